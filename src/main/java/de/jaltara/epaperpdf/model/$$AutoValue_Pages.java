/*
 * Holds an immutable pair of PagePart values, left and right, either of which may be null.
 * Instances are built through the nested Builder and compared by value.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

abstract class $$AutoValue_Pages extends Pages {

  private final PagePart left;
  private final PagePart right;

  $$AutoValue_Pages(
      @Nullable PagePart left,
      @Nullable PagePart right) {
    this.left = left;
    this.right = right;
  }

  @Nullable
  @Override
  public PagePart getLeft() {
    return left;
  }

  @Nullable
  @Override
  public PagePart getRight() {
    return right;
  }

  @Override
  public String toString() {
    return "Pages{"
        + "left=" + left + ", "
        + "right=" + right
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Pages) {
      Pages that = (Pages) o;
      // Comparison defers to PagePart.equals, so two Pages are equal when their left parts and
      // their right parts hold matching ressort and title values.
      return ((this.left == null) ? (that.getLeft() == null) : this.left.equals(that.getLeft()))
           && ((this.right == null) ? (that.getRight() == null) : this.right.equals(that.getRight()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Left is mixed in before the multiply and right after it, so swapping the two parts usually
    // gives a different hash.
    int h = 1000003 * 1;
    h ^= ((left == null) ? 0 : left.hashCode());
    h *= 1000003;
    h ^= ((right == null) ? 0 : right.hashCode());
    return h;
  }

  static final class Builder extends Pages.Builder {
    private PagePart left;
    private PagePart right;
    Builder() {
    }
    @Override
    public Pages.Builder left(@Nullable PagePart left) {
      this.left = left;
      return this;
    }
    @Override
    public Pages.Builder right(@Nullable PagePart right) {
      this.right = right;
      return this;
    }
    /**
     * No property is required, so an untouched builder yields Pages with both sides null.
     */
    @Override
    public Pages build() {
      return new AutoValue_Pages(
          this.left,
          this.right);
    }
  }

}
