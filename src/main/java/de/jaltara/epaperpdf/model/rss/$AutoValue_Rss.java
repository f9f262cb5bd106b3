/*
 * Holds a feed value made of logo, description, title, entries and path, any of which may be null,
 * and supplies the value-based toString, equals and hashCode that Rss leaves abstract. Instances
 * come either from the nested Builder, which collects fields through chained setters and hands
 * them to the AutoValue_Rss constructor in build, or from the Gson adapter in AutoValue_Rss. Every
 * field is final and assigned once, but the entries list is stored exactly as passed in, so later
 * changes to that list show through getEntries.
 */
package de.jaltara.epaperpdf.model.rss;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_Rss extends Rss {

  private final String logo;
  private final String description;
  private final String title;
  private final List<RssItem> entries;
  private final String path;

  $AutoValue_Rss(
      @Nullable String logo,
      @Nullable String description,
      @Nullable String title,
      @Nullable List<RssItem> entries,
      @Nullable String path) {
    this.logo = logo;
    this.description = description;
    this.title = title;
    this.entries = entries;
    this.path = path;
  }

  @Nullable
  @Override
  public String getLogo() {
    return logo;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public List<RssItem> getEntries() {
    return entries;
  }

  @Nullable
  @Override
  public String getPath() {
    return path;
  }

  @Override
  public String toString() {
    return "Rss{"
        + "logo=" + logo + ", "
        + "description=" + description + ", "
        + "title=" + title + ", "
        + "entries=" + entries + ", "
        + "path=" + path
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Rss, not only this class, and reads the other side through its getters; a field
    // matches when both are null or equals holds, and entries uses List equality, so element order
    // matters.
    if (o instanceof Rss) {
      Rss that = (Rss) o;
      return ((this.logo == null) ? (that.getLogo() == null) : this.logo.equals(that.getLogo()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.entries == null) ? (that.getEntries() == null) : this.entries.equals(that.getEntries()))
           && ((this.path == null) ? (that.getPath() == null) : this.path.equals(that.getPath()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and for each field multiplies by 1000003, then XORs in that field's hash, with
    // null adding 0; int overflow simply wraps. For example, a null logo leaves h at 1 * 1000003 =
    // 1000003 after the first pair of steps. Because the same five fields feed both equals and
    // this method, equal objects always hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (logo == null) ? 0 : logo.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (entries == null) ? 0 : entries.hashCode();
    h *= 1000003;
    h ^= (path == null) ? 0 : path.hashCode();
    return h;
  }

  /**
   * Mutable collector for Rss fields: every setter accepts null and returns this for chaining, and
   * build checks nothing, so an untouched builder yields an Rss with all five fields null.
   */
  static final class Builder extends Rss.Builder {
    private String logo;
    private String description;
    private String title;
    private List<RssItem> entries;
    private String path;
    Builder() {
    }
    @Override
    public Rss.Builder logo(@Nullable String logo) {
      this.logo = logo;
      return this;
    }
    @Override
    public Rss.Builder description(@Nullable String description) {
      this.description = description;
      return this;
    }
    @Override
    public Rss.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public Rss.Builder entries(@Nullable List<RssItem> entries) {
      this.entries = entries;
      return this;
    }
    @Override
    public Rss.Builder path(@Nullable String path) {
      this.path = path;
      return this;
    }
    @Override
    public Rss build() {
      return new AutoValue_Rss(
          this.logo,
          this.description,
          this.title,
          this.entries,
          this.path);
    }
  }

}
