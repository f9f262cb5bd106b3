package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

abstract class $AutoValue_EditionResponseModel extends EditionResponseModel {

  private final String id;
  private final String name;

  $AutoValue_EditionResponseModel(
      String id,
      String name) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @NonNull
  @Override
  public String getId() {
    return id;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "EditionResponseModel{"
         + "id=" + id + ", "
         + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EditionResponseModel) {
      EditionResponseModel that = (EditionResponseModel) o;
      return (this.id.equals(that.getId()))
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
