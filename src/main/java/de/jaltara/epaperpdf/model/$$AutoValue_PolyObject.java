/*
 * Holds an immutable point with two int coordinates, x and y. It is built through a Builder that
 * requires both to be set.
 */
package de.jaltara.epaperpdf.model;

abstract class $$AutoValue_PolyObject extends PolyObject {

  private final int x;
  private final int y;

  $$AutoValue_PolyObject(
      int x,
      int y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public int getX() {
    return x;
  }

  @Override
  public int getY() {
    return y;
  }

  @Override
  public String toString() {
    return "PolyObject{"
        + "x=" + x + ", "
        + "y=" + y
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PolyObject) {
      PolyObject that = (PolyObject) o;
      return (this.x == that.getX())
           && (this.y == that.getY());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Coordinates are XORed in directly. For x=1, y=2 the value goes 1000003, then 1000002, then
    // wraps on the multiply to -722379962, and ends at -722379964.
    int h = 1000003 * 1;
    h ^= x;
    h *= 1000003;
    h ^= y;
    return h;
  }

  static final class Builder extends PolyObject.Builder {
    /**
     * The boxed Integer fields start as null, which is how build() tells an unset coordinate apart
     * from one set to 0.
     */
    private Integer x;
    private Integer y;
    Builder() {
    }
    @Override
    public PolyObject.Builder x(int x) {
      this.x = x;
      return this;
    }
    @Override
    public PolyObject.Builder y(int y) {
      this.y = y;
      return this;
    }
    @Override
    public PolyObject build() {
      // If neither coordinate is set, the message reads Missing required properties: x y.
      String missing = "";
      if (this.x == null) {
        missing += " x";
      }
      if (this.y == null) {
        missing += " y";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PolyObject(
          this.x,
          this.y);
    }
  }

}
