package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Resource extends Resource {

  private final String jsonRelativeUrl;
  private final String tarRelativeUrl;
  private final int tarSize;

  $$AutoValue_Resource(
      @Nullable String jsonRelativeUrl,
      @Nullable String tarRelativeUrl,
      int tarSize) {
    this.jsonRelativeUrl = jsonRelativeUrl;
    this.tarRelativeUrl = tarRelativeUrl;
    this.tarSize = tarSize;
  }

  @SerializedName("json")
  @Nullable
  @Override
  public String getJsonRelativeUrl() {
    return jsonRelativeUrl;
  }

  @SerializedName("tar")
  @Nullable
  @Override
  public String getTarRelativeUrl() {
    return tarRelativeUrl;
  }

  @SerializedName("size")
  @Override
  public int getTarSize() {
    return tarSize;
  }

  @Override
  public String toString() {
    return "Resource{"
        + "jsonRelativeUrl=" + jsonRelativeUrl + ", "
        + "tarRelativeUrl=" + tarRelativeUrl + ", "
        + "tarSize=" + tarSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Resource) {
      Resource that = (Resource) o;
      return ((this.jsonRelativeUrl == null) ? (that.getJsonRelativeUrl() == null) : this.jsonRelativeUrl.equals(that.getJsonRelativeUrl()))
           && ((this.tarRelativeUrl == null) ? (that.getTarRelativeUrl() == null) : this.tarRelativeUrl.equals(that.getTarRelativeUrl()))
           && (this.tarSize == that.getTarSize());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (jsonRelativeUrl == null) ? 0 : this.jsonRelativeUrl.hashCode();
    h *= 1000003;
    h ^= (tarRelativeUrl == null) ? 0 : this.tarRelativeUrl.hashCode();
    h *= 1000003;
    h ^= this.tarSize;
    return h;
  }

  static final class Builder extends Resource.Builder {
    private String jsonRelativeUrl;
    private String tarRelativeUrl;
    private Integer tarSize;
    Builder() {
    }
    @Override
    public Resource.Builder jsonRelativeUrl(@Nullable String jsonRelativeUrl) {
      this.jsonRelativeUrl = jsonRelativeUrl;
      return this;
    }
    @Override
    public Resource.Builder tarRelativeUrl(@Nullable String tarRelativeUrl) {
      this.tarRelativeUrl = tarRelativeUrl;
      return this;
    }
    @Override
    public Resource.Builder tarSize(int tarSize) {
      this.tarSize = tarSize;
      return this;
    }
    @Override
    public Resource build() {
      String missing = "";
      if (tarSize == null) {
        missing += " tarSize";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Resource(
          jsonRelativeUrl,
          tarRelativeUrl,
          tarSize);
    }
  }

}
