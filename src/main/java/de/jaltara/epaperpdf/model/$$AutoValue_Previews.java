/*
 * Holds an immutable pair of Preview values, lowResolution and tumbnail, and both are required.
 * Nulls are rejected in three places: the constructor, each builder setter, and build() when a
 * setter was never called. Every instance therefore has both values, and equals and hashCode skip
 * null checks.
 */
package de.jaltara.epaperpdf.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Previews extends Previews {

  private final Preview lowResolution;
  private final Preview tumbnail;

  $$AutoValue_Previews(
      Preview lowResolution,
      Preview tumbnail) {
    if (lowResolution == null) {
      throw new NullPointerException("Null lowResolution");
    }
    this.lowResolution = lowResolution;
    if (tumbnail == null) {
      throw new NullPointerException("Null tumbnail");
    }
    this.tumbnail = tumbnail;
  }

  /**
   * The annotations name the JSON key i-lowRes for this property and i-tn for tumbnail.
   */
  @SerializedName(value="i-lowRes")
  @Override
  public Preview getLowResolution() {
    return lowResolution;
  }

  @SerializedName(value="i-tn")
  @Override
  public Preview getTumbnail() {
    return tumbnail;
  }

  @Override
  public String toString() {
    return "Previews{"
        + "lowResolution=" + lowResolution + ", "
        + "tumbnail=" + tumbnail
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Previews) {
      Previews that = (Previews) o;
      // Each side defers to Preview.equals, so two Previews match when path, width and height
      // agree in both of their previews.
      return (this.lowResolution.equals(that.getLowResolution()))
           && (this.tumbnail.equals(that.getTumbnail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003 * 1;
    h ^= lowResolution.hashCode();
    h *= 1000003;
    h ^= tumbnail.hashCode();
    return h;
  }

  static final class Builder extends Previews.Builder {
    private Preview lowResolution;
    private Preview tumbnail;
    Builder() {
    }
    @Override
    public Previews.Builder lowResolution(Preview lowResolution) {
      // A null argument throws here instead of leaving the field unset, so the failure points at
      // the caller that passed it.
      if (lowResolution == null) {
        throw new NullPointerException("Null lowResolution");
      }
      this.lowResolution = lowResolution;
      return this;
    }
    @Override
    public Previews.Builder tumbnail(Preview tumbnail) {
      if (tumbnail == null) {
        throw new NullPointerException("Null tumbnail");
      }
      this.tumbnail = tumbnail;
      return this;
    }
    @Override
    public Previews build() {
      // This check fires only when a setter was never called. Setting neither gives Missing
      // required properties: lowResolution tumbnail.
      String missing = "";
      if (this.lowResolution == null) {
        missing += " lowResolution";
      }
      if (this.tumbnail == null) {
        missing += " tumbnail";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Previews(
          this.lowResolution,
          this.tumbnail);
    }
  }

}
