package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $$AutoValue_SubCategory extends SubCategory {

  private final String name;
  private final String id;
  private final String path;

  $$AutoValue_SubCategory(
      String name,
      @Nullable String id,
      @Nullable String path) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.id = id;
    this.path = path;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getPath() {
    return path;
  }

  @Override
  public String toString() {
    return "SubCategory{"
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "path=" + path
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubCategory) {
      SubCategory that = (SubCategory) o;
      return (this.name.equals(that.getName()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.path == null) ? (that.getPath() == null) : this.path.equals(that.getPath()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (path == null) ? 0 : this.path.hashCode();
    return h;
  }

}
