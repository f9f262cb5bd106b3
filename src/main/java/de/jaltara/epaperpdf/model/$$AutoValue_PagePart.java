/*
 * Holds an immutable pair of optional strings, ressort and title, with a Builder to set them and
 * value-based equals and hashCode.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

abstract class $$AutoValue_PagePart extends PagePart {

  private final   String ressort;
  private final   String title;

  /**
   * Both values may be null and are stored without checks.
   */
  $$AutoValue_PagePart(
      @Nullable String ressort,
      @Nullable String title) {
    this.ressort = ressort;
    this.title = title;
  }
  @Nullable
  @Override
  public String getRessort() {
    return ressort;
  }
  @Nullable
  @Override
  public String getTitle() {
    return title;
  }
  @Override
  public String toString() {
    return "PagePart{"
        + "ressort=" + ressort + ", "
        + "title=" + title
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PagePart) {
      PagePart that = (PagePart) o;
      // Two parts match when each property is null on both sides or equal by String.equals. The
      // other part's values are read through its getters.
      return ((this.ressort == null) ? (that.getRessort() == null) : this.ressort.equals(that.getRessort()))
           && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()));
    }
    return false;
  }
  @Override
  public int hashCode() {
    // The hash is ((1000003 ^ h(ressort)) * 1000003) ^ h(title), with int wrapping, where a null
    // property contributes 0.
    int h = 1000003 * 1;
    h ^= ((ressort == null) ? 0 : ressort.hashCode());
    h *= 1000003;
    h ^= ((title == null) ? 0 : title.hashCode());
    return h;
  }
  static final class Builder extends PagePart.Builder {
    private   String ressort;
    private   String title;
    Builder() {
    }
    @Override
    public PagePart.Builder ressort(@Nullable String ressort) {
      this.ressort = ressort;
      return this;
    }
    @Override
    public PagePart.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    /**
     * Neither property is required, so build() always succeeds, even on an untouched builder.
     */
    @Override
    public PagePart build() {
      return new AutoValue_PagePart(
          this.ressort,
          this.title);
    }
  }

}
