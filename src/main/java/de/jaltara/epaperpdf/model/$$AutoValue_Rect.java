package de.jaltara.epaperpdf.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Rect extends Rect {

  private final int x;
  private final int y;
  private final int width;
  private final int height;

  $$AutoValue_Rect(
      int x,
      int y,
      int width,
      int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  @Override
  public int getX() {
    return x;
  }

  @Override
  public int getY() {
    return y;
  }

  @SerializedName("w")
  @Override
  public int getWidth() {
    return width;
  }

  @SerializedName("h")
  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return "Rect{"
        + "x=" + x + ", "
        + "y=" + y + ", "
        + "width=" + width + ", "
        + "height=" + height
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rect) {
      Rect that = (Rect) o;
      return (this.x == that.getX())
           && (this.y == that.getY())
           && (this.width == that.getWidth())
           && (this.height == that.getHeight());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.x;
    h *= 1000003;
    h ^= this.y;
    h *= 1000003;
    h ^= this.width;
    h *= 1000003;
    h ^= this.height;
    return h;
  }

  static final class Builder extends Rect.Builder {
    private Integer x;
    private Integer y;
    private Integer width;
    private Integer height;
    Builder() {
    }
    @Override
    public Rect.Builder x(int x) {
      this.x = x;
      return this;
    }
    @Override
    public Rect.Builder y(int y) {
      this.y = y;
      return this;
    }
    @Override
    public Rect.Builder width(int width) {
      this.width = width;
      return this;
    }
    @Override
    public Rect.Builder height(int height) {
      this.height = height;
      return this;
    }
    @Override
    public Rect build() {
      String missing = "";
      if (x == null) {
        missing += " x";
      }
      if (y == null) {
        missing += " y";
      }
      if (width == null) {
        missing += " width";
      }
      if (height == null) {
        missing += " height";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Rect(
          x,
          y,
          width,
          height);
    }
  }

}
