/*
 * Holds one feed entry with eight string fields, where id, title, summary, published and category
 * are required and image, linkJson and linkAmp may be null, plus value-based toString, equals and
 * hashCode. The constructor rejects a null required field with a NullPointerException, so every
 * instance, whether made through the nested Builder or by the Gson adapter in AutoValue_RssItem,
 * has all five required fields set. The Builder enforces the same rule on its own side: required
 * setters refuse null at once, and build reports every required field never set before it calls
 * the AutoValue_RssItem constructor.
 */
package de.jaltara.epaperpdf.model.rss;

import android.support.annotation.Nullable;

abstract class $AutoValue_RssItem extends RssItem {

  private final String id;
  private final String title;
  private final String summary;
  private final String image;
  private final String linkJson;
  private final String linkAmp;
  private final String published;
  private final String category;

  /**
   * The null checks run in parameter order, so when several required values are null the exception
   * names only the first of them, id before title, title before summary, and so on.
   */
  $AutoValue_RssItem(
      String id,
      String title,
      String summary,
      @Nullable String image,
      @Nullable String linkJson,
      @Nullable String linkAmp,
      String published,
      String category) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (summary == null) {
      throw new NullPointerException("Null summary");
    }
    this.summary = summary;
    this.image = image;
    this.linkJson = linkJson;
    this.linkAmp = linkAmp;
    if (published == null) {
      throw new NullPointerException("Null published");
    }
    this.published = published;
    if (category == null) {
      throw new NullPointerException("Null category");
    }
    this.category = category;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getSummary() {
    return summary;
  }

  @Nullable
  @Override
  public String getImage() {
    return image;
  }

  @Nullable
  @Override
  public String getLinkJson() {
    return linkJson;
  }

  @Nullable
  @Override
  public String getLinkAmp() {
    return linkAmp;
  }

  @Override
  public String getPublished() {
    return published;
  }

  @Override
  public String getCategory() {
    return category;
  }

  @Override
  public String toString() {
    return "RssItem{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "summary=" + summary + ", "
        + "image=" + image + ", "
        + "linkJson=" + linkJson + ", "
        + "linkAmp=" + linkAmp + ", "
        + "published=" + published + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RssItem) {
      RssItem that = (RssItem) o;
      // Required fields are compared with equals directly because the constructor guarantees they
      // are non-null; only image, linkJson and linkAmp need the null-aware form. Any RssItem
      // holding the same eight values counts as equal, read through its getters.
      return this.id.equals(that.getId())
           && this.title.equals(that.getTitle())
           && this.summary.equals(that.getSummary())
           && ((this.image == null) ? (that.getImage() == null) : this.image.equals(that.getImage()))
           && ((this.linkJson == null) ? (that.getLinkJson() == null) : this.linkJson.equals(that.getLinkJson()))
           && ((this.linkAmp == null) ? (that.getLinkAmp() == null) : this.linkAmp.equals(that.getLinkAmp()))
           && this.published.equals(that.getPublished())
           && this.category.equals(that.getCategory());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as Rss: multiply by 1000003, then XOR in each field's hash in declaration order,
    // with int overflow wrapping. Only the optional fields need a null check, and they add 0 when
    // absent.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= summary.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (linkJson == null) ? 0 : linkJson.hashCode();
    h *= 1000003;
    h ^= (linkAmp == null) ? 0 : linkAmp.hashCode();
    h *= 1000003;
    h ^= published.hashCode();
    h *= 1000003;
    h ^= category.hashCode();
    return h;
  }

  /**
   * Unlike the constructor, the builder lets required fields stay unset until build; the required
   * setters throw NullPointerException as soon as they get null, so such a field can be left unset
   * but never cleared back to null once set.
   */
  static final class Builder extends RssItem.Builder {
    private String id;
    private String title;
    private String summary;
    private String image;
    private String linkJson;
    private String linkAmp;
    private String published;
    private String category;
    Builder() {
    }
    @Override
    public RssItem.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public RssItem.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public RssItem.Builder summary(String summary) {
      if (summary == null) {
        throw new NullPointerException("Null summary");
      }
      this.summary = summary;
      return this;
    }
    @Override
    public RssItem.Builder image(@Nullable String image) {
      this.image = image;
      return this;
    }
    @Override
    public RssItem.Builder linkJson(@Nullable String linkJson) {
      this.linkJson = linkJson;
      return this;
    }
    @Override
    public RssItem.Builder linkAmp(@Nullable String linkAmp) {
      this.linkAmp = linkAmp;
      return this;
    }
    @Override
    public RssItem.Builder published(String published) {
      if (published == null) {
        throw new NullPointerException("Null published");
      }
      this.published = published;
      return this;
    }
    @Override
    public RssItem.Builder category(String category) {
      if (category == null) {
        throw new NullPointerException("Null category");
      }
      this.category = category;
      return this;
    }
    @Override
    public RssItem build() {
      // Collects the name of every unset required field, each with a leading space, so one failure
      // lists all of them; if id and category were never set the message reads Missing required
      // properties: id category.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.summary == null) {
        missing += " summary";
      }
      if (this.published == null) {
        missing += " published";
      }
      if (this.category == null) {
        missing += " category";
      }
      // Throws IllegalStateException only when at least one name was appended above.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only with all five required fields set, so the constructor's null checks cannot
      // fail here.
      return new AutoValue_RssItem(
          this.id,
          this.title,
          this.summary,
          this.image,
          this.linkJson,
          this.linkAmp,
          this.published,
          this.category);
    }
  }

}
