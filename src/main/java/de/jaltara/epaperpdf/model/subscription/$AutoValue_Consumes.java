package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import java.util.List;

abstract class $AutoValue_Consumes extends Consumes {

  private final List<Consumed> consumes;

  $AutoValue_Consumes(
      List<Consumed> consumes) {
    if (consumes == null) {
      throw new NullPointerException("Null consumes");
    }
    this.consumes = consumes;
  }

  @NonNull
  @Override
  public List<Consumed> getConsumes() {
    return consumes;
  }

  @Override
  public String toString() {
    return "Consumes{"
        + "consumes=" + consumes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Consumes) {
      Consumes that = (Consumes) o;
      return (this.consumes.equals(that.getConsumes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.consumes.hashCode();
    return h;
  }

  static final class Builder extends Consumes.Builder {
    private List<Consumed> consumes;
    Builder() {
    }
    @Override
    public Consumes.Builder consumes(List<Consumed> consumes) {
      if (consumes == null) {
        throw new NullPointerException("Null consumes");
      }
      this.consumes = consumes;
      return this;
    }
    @Override
    public Consumes build() {
      String missing = "";
      if (consumes == null) {
        missing += " consumes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Consumes(
          consumes);
    }
  }

}
