/*
 * Holds an immutable RSS item response with seven required strings and an optional image. The
 * constructor is the only way to create one: it checks the required fields in parameter order and
 * throws NullPointerException naming the first null. toString, equals and hashCode each walk all
 * eight fields in declaration order. published is kept as a raw string and is not parsed here.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

abstract class $AutoValue_RssItemResponseModel extends RssItemResponseModel {

  private final String id;
  private final String title;
  private final String summary;
  private final String image;
  private final String link;
  private final String linkJson;
  private final String published;
  private final String category;

  /**
   * Every parameter is a String and they are positional. Swapping two arguments, such as link and
   * linkJson, still compiles but stores the values in the wrong fields.
   */
  $AutoValue_RssItemResponseModel(
      final String id,
      final String title,
      final String summary,
      @Nullable final String image,
      final String link,
      final String linkJson,
      final String published,
      final String category) {
    // When several required values are null, only the first in this order is reported. With title
    // and link both null the message is "Null title".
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
    // image is the only field allowed to be null. A feed item without an image is stored with null
    // here.
    this.image = image;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    if (linkJson == null) {
      throw new NullPointerException("Null linkJson");
    }
    this.linkJson = linkJson;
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

  @Override
  @Nullable
  public String getImage() {
    return image;
  }

  @Override
  public String getLink() {
    return link;
  }

  @Override
  public String getLinkJson() {
    return linkJson;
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
    return "RssItemResponseModel{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "summary=" + summary + ", "
        + "image=" + image + ", "
        + "link=" + link + ", "
        + "linkJson=" + linkJson + ", "
        + "published=" + published + ", "
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RssItemResponseModel) {
      final RssItemResponseModel that = (RssItemResponseModel) o;
      // Required fields are compared directly. Only image goes through the null-aware check.
      return id.equals(that.getId())
          && title.equals(that.getTitle())
          && summary.equals(that.getSummary())
          && (image == null ? that.getImage() == null : image.equals(that.getImage()))
          && link.equals(that.getLink())
          && linkJson.equals(that.getLinkJson())
          && published.equals(that.getPublished())
          && category.equals(that.getCategory());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the eight fields is folded in as h = (h * 1000003) ^ fieldHash, wrapping on
    // overflow, with a null image contributing 0.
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
    h ^= link.hashCode();
    h *= 1000003;
    h ^= linkJson.hashCode();
    h *= 1000003;
    h ^= published.hashCode();
    h *= 1000003;
    h ^= category.hashCode();
    return h;
  }

}
