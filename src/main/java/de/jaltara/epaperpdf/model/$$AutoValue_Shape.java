package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Shape extends Shape {

  private final String id;
  private final String type;
  private final Rect rect;
  private final List<List<PolyObject>> poly;

  $$AutoValue_Shape(
      @Nullable String id,
      @Nullable String type,
      @Nullable Rect rect,
      @Nullable List<List<PolyObject>> poly) {
    this.id = id;
    this.type = type;
    this.rect = rect;
    this.poly = poly;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getType() {
    return type;
  }

  @Nullable
  @Override
  public Rect getRect() {
    return rect;
  }

  @SerializedName("poly")
  @Nullable
  @Override
  public List<List<PolyObject>> getPoly() {
    return poly;
  }

  @Override
  public String toString() {
    return "Shape{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "rect=" + rect + ", "
        + "poly=" + poly
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Shape) {
      Shape that = (Shape) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
           && ((this.rect == null) ? (that.getRect() == null) : this.rect.equals(that.getRect()))
           && ((this.poly == null) ? (that.getPoly() == null) : this.poly.equals(that.getPoly()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (rect == null) ? 0 : this.rect.hashCode();
    h *= 1000003;
    h ^= (poly == null) ? 0 : this.poly.hashCode();
    return h;
  }

  static final class Builder extends Shape.Builder {
    private String id;
    private String type;
    private Rect rect;
    private List<List<PolyObject>> poly;
    Builder() {
    }
    @Override
    public Shape.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public Shape.Builder type(@Nullable String type) {
      this.type = type;
      return this;
    }
    @Override
    public Shape.Builder rect(@Nullable Rect rect) {
      this.rect = rect;
      return this;
    }
    @Override
    public Shape.Builder poly(@Nullable List<List<PolyObject>> poly) {
      this.poly = poly;
      return this;
    }
    @Override
    public Shape build() {
      return new AutoValue_Shape(
          id,
          type,
          rect,
          poly);
    }
  }

}
