package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $AutoValue_Editions extends Editions {

  private final List<Edition> editions;

  $AutoValue_Editions(
      List<Edition> editions) {
    if (editions == null) {
      throw new NullPointerException("Null editions");
    }
    this.editions = editions;
  }

  @NonNull
  @Override
  public List<Edition> getEditions() {
    return editions;
  }

  @Override
  public String toString() {
    return "Editions{"
        + "editions=" + editions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Editions) {
      Editions that = (Editions) o;
      return (this.editions.equals(that.getEditions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.editions.hashCode();
    return h;
  }

  static final class Builder extends Editions.Builder {
    private List<Edition> editions;
    Builder() {
    }
    @Override
    public Editions.Builder editions(List<Edition> editions) {
      if (editions == null) {
        throw new NullPointerException("Null editions");
      }
      this.editions = editions;
      return this;
    }
    @Override
    public Editions build() {
      String missing = "";
      if (editions == null) {
        missing += " editions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Editions(
          editions);
    }
  }

}
