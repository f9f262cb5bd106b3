package de.jaltara.epaperpdf.model.subscription;

abstract class $AutoValue_Consumed extends Consumed {

  private final long id;

  $AutoValue_Consumed(
      long id) {
    this.id = id;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "Consumed{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Consumed) {
      Consumed that = (Consumed) o;
      return (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.id >>> 32) ^ this.id);
    return h;
  }

  static final class Builder extends Consumed.Builder {
    private Long id;
    Builder() {
    }
    @Override
    public Consumed.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Consumed build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Consumed(
          id);
    }
  }

}
