package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;

abstract class $AutoValue_PageIdsWithType extends PageIdsWithType {

  private final String id;
  private final Page.PageType type;

  $AutoValue_PageIdsWithType(
      String id,
      Page.PageType type) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @NonNull
  @Override
  public String getId() {
    return id;
  }

  @NonNull
  @Override
  public Page.PageType getType() {
    return type;
  }

  @Override
  public String toString() {
    return "PageIdsWithType{"
        + "id=" + id + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PageIdsWithType) {
      PageIdsWithType that = (PageIdsWithType) o;
      return (this.id.equals(that.getId()))
           && (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  static final class Builder extends PageIdsWithType.Builder {
    private String id;
    private Page.PageType type;
    Builder() {
    }
    @Override
    public PageIdsWithType.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public PageIdsWithType.Builder type(Page.PageType type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public PageIdsWithType build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PageIdsWithType(
          id,
          type);
    }
  }

}
