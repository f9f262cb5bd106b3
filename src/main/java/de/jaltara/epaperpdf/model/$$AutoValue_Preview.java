/*
 * Holds an immutable preview image description: an optional path plus a required int width and
 * height. The Builder collects them, and build() refuses to proceed until both dimensions are set.
 * equals and hashCode compare all three values.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Preview extends Preview {

  private final   String path;
  private final   int width;
  private final   int height;

  $$AutoValue_Preview(
      @Nullable String path,
      int width,
      int height) {
    this.path = path;
    this.width = width;
    this.height = height;
  }
  @Nullable
  @Override
  public String getPath() {
    return path;
  }
  /**
   * The annotations here and on getHeight give width and height the JSON names w and h.
   */
  @SerializedName(value="w")
  @Override
  public int getWidth() {
    return width;
  }
  @SerializedName(value="h")
  @Override
  public int getHeight() {
    return height;
  }
  @Override
  public String toString() {
    return "Preview{"
        + "path=" + path + ", "
        + "width=" + width + ", "
        + "height=" + height
        + "}";
  }
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Preview) {
      Preview that = (Preview) o;
      // Path is compared null-aware, while the dimensions are compared with == as plain ints.
      return ((this.path == null) ? (that.getPath() == null) : this.path.equals(that.getPath()))
           && (this.width == that.getWidth())
           && (this.height == that.getHeight());
    }
    return false;
  }
  @Override
  public int hashCode() {
    int h = 1000003 * 1;
    h ^= ((path == null) ? 0 : path.hashCode());
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    return h;
  }
  static final class Builder extends Preview.Builder {
    private   String path;
    /**
     * Dimensions are held boxed so that null marks one that was never set. A width of 0 counts as
     * set.
     */
    private   Integer width;
    private   Integer height;
    Builder() {
    }
    @Override
    public Preview.Builder path(@Nullable String path) {
      this.path = path;
      return this;
    }
    @Override
    public Preview.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public Preview.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public Preview build() {
      // If only path is set, the message lists both missing names: Missing required properties:
      // width height.
      String missing = "";
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing to int here cannot hit null, because the check above has already thrown for any
      // unset dimension.
      return new AutoValue_Preview(
          this.path,
          this.width,
          this.height);
    }
  }

}
