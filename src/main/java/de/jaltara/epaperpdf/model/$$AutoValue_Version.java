package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Version extends Version {

  private final Resource highResolution;
  private final Resource lowResolution;

  $$AutoValue_Version(
      @Nullable Resource highResolution,
      @Nullable Resource lowResolution) {
    this.highResolution = highResolution;
    this.lowResolution = lowResolution;
  }

  @SerializedName("highRes")
  @Nullable
  @Override
  public Resource getHighResolution() {
    return highResolution;
  }

  @SerializedName("lowRes")
  @Nullable
  @Override
  public Resource getLowResolution() {
    return lowResolution;
  }

  @Override
  public String toString() {
    return "Version{"
        + "highResolution=" + highResolution + ", "
        + "lowResolution=" + lowResolution
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Version) {
      Version that = (Version) o;
      return ((this.highResolution == null) ? (that.getHighResolution() == null) : this.highResolution.equals(that.getHighResolution()))
           && ((this.lowResolution == null) ? (that.getLowResolution() == null) : this.lowResolution.equals(that.getLowResolution()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (highResolution == null) ? 0 : this.highResolution.hashCode();
    h *= 1000003;
    h ^= (lowResolution == null) ? 0 : this.lowResolution.hashCode();
    return h;
  }

  static final class Builder extends Version.Builder {
    private Resource highResolution;
    private Resource lowResolution;
    Builder() {
    }
    @Override
    public Version.Builder highResolution(@Nullable Resource highResolution) {
      this.highResolution = highResolution;
      return this;
    }
    @Override
    public Version.Builder lowResolution(@Nullable Resource lowResolution) {
      this.lowResolution = lowResolution;
      return this;
    }
    @Override
    public Version build() {
      return new AutoValue_Version(
          highResolution,
          lowResolution);
    }
  }

}
