package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_Publication extends Publication {

  private final String id;
  private final String name;
  private final List<Edition> editions;

  $$AutoValue_Publication(
      String id,
      @Nullable String name,
      List<Edition> editions) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    if (editions == null) {
      throw new NullPointerException("Null editions");
    }
    this.editions = editions;
  }

  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<Edition> getEditions() {
    return editions;
  }

  @Override
  public String toString() {
    return "Publication{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "editions=" + editions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Publication) {
      Publication that = (Publication) o;
      return (this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && (this.editions.equals(that.getEditions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= this.editions.hashCode();
    return h;
  }

  static final class Builder extends Publication.Builder {
    private String id;
    private String name;
    private List<Edition> editions;
    Builder() {
    }
    @Override
    public Publication.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Publication.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Publication.Builder editions(List<Edition> editions) {
      if (editions == null) {
        throw new NullPointerException("Null editions");
      }
      this.editions = editions;
      return this;
    }
    @Override
    public Publication build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (editions == null) {
        missing += " editions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Publication(
          id,
          name,
          editions);
    }
  }

}
