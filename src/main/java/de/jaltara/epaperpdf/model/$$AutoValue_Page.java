/*
 * Holds one immutable page: id, shapes, type, title, share type, share url and components, any of
 * which may be null. The nested Builder collects these through chained setters, and build() passes
 * them on with no check. An untouched builder therefore yields a page whose properties are all
 * null. Equality and hashing are by value across all seven properties.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_Page extends Page {

  private final String id;
  private final List<Shape> shapes;
  private final PageType type;
  private final String title;
  private final ShareType shareType;
  private final String shareUrl;
  private final List<Component> components;

  /**
   * No argument is validated. A null is stored as it is and is handled later by the null-aware
   * branches in equals and hashCode.
   */
  $$AutoValue_Page(
      @Nullable String id,
      @Nullable List<Shape> shapes,
      @Nullable PageType type,
      @Nullable String title,
      @Nullable ShareType shareType,
      @Nullable String shareUrl,
      @Nullable List<Component> components) {
    this.id = id;
    this.shapes = shapes;
    this.type = type;
    this.title = title;
    this.shareType = shareType;
    this.shareUrl = shareUrl;
    // Both lists are stored by reference, so a list changed after construction changes what this
    // page reports and how it compares.
    this.components = components;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public List<Shape> getShapes() {
    return shapes;
  }

  @Nullable
  @Override
  public PageType getType() {
    return type;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @Nullable
  @Override
  public ShareType getShareType() {
    return shareType;
  }

  @Nullable
  @Override
  public String getShareUrl() {
    return shareUrl;
  }

  @Nullable
  @Override
  public List<Component> getComponents() {
    return components;
  }

  @Override
  public String toString() {
    return "Page{"
        + "id=" + id + ", "
        + "shapes=" + shapes + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "shareType=" + shareType + ", "
        + "shareUrl=" + shareUrl + ", "
        + "components=" + components
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Page) {
      Page that = (Page) o;
      // The other page is read through its getters, so any Page with matching values is equal. Two
      // lists match when both are null or when they hold equal elements in the same order.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.shapes == null) ? (that.getShapes() == null) : this.shapes.equals(that.getShapes()))
           && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.shareType == null) ? (that.getShareType() == null) : this.shareType.equals(that.getShareType()))
           && ((this.shareUrl == null) ? (that.getShareUrl() == null) : this.shareUrl.equals(that.getShareUrl()))
           && ((this.components == null) ? (that.getComponents() == null) : this.components.equals(that.getComponents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the seven values is XORed in, with null counting as 0, and the running value is
    // multiplied by 1000003 between steps. A page with every property null hashes to 1000003 to
    // the seventh power, wrapped to int.
    int h = 1000003 * 1;
    h ^= ((id == null) ? 0 : id.hashCode());
    h *= 1000003;
    h ^= ((shapes == null) ? 0 : shapes.hashCode());
    h *= 1000003;
    h ^= ((type == null) ? 0 : type.hashCode());
    h *= 1000003;
    h ^= ((title == null) ? 0 : title.hashCode());
    h *= 1000003;
    h ^= ((shareType == null) ? 0 : shareType.hashCode());
    h *= 1000003;
    h ^= ((shareUrl == null) ? 0 : shareUrl.hashCode());
    h *= 1000003;
    h ^= ((components == null) ? 0 : components.hashCode());
    return h;
  }

  /**
   * Setters accept null and overwrite any earlier value, and the builder stays usable after
   * build().
   */
  static final class Builder extends Page.Builder {
    private String id;
    private List<Shape> shapes;
    private PageType type;
    private String title;
    private ShareType shareType;
    private String shareUrl;
    private List<Component> components;
    Builder() {
    }
    @Override
    public Page.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public Page.Builder shapes(@Nullable List<Shape> shapes) {
      this.shapes = shapes;
      return this;
    }
    @Override
    public Page.Builder type(@Nullable PageType type) {
      this.type = type;
      return this;
    }
    @Override
    public Page.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public Page.Builder shareType(@Nullable ShareType shareType) {
      this.shareType = shareType;
      return this;
    }
    @Override
    public Page.Builder shareUrl(@Nullable String shareUrl) {
      this.shareUrl = shareUrl;
      return this;
    }
    @Override
    public Page.Builder components(@Nullable List<Component> components) {
      this.components = components;
      return this;
    }
    @Override
    public Page build() {
      // No property is required, so build() never throws. Each call returns a new page built from
      // the builder's current values.
      return new AutoValue_Page(
          this.id,
          this.shapes,
          this.type,
          this.title,
          this.shareType,
          this.shareUrl,
          this.components);
    }
  }

}
