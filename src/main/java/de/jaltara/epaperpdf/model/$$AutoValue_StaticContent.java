package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_StaticContent extends StaticContent {

  private final String name;
  private final String tarRelativeUrl;
  private final String indexRelativePath;

  $$AutoValue_StaticContent(
      String name,
      @Nullable String tarRelativeUrl,
      String indexRelativePath) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.tarRelativeUrl = tarRelativeUrl;
    if (indexRelativePath == null) {
      throw new NullPointerException("Null indexRelativePath");
    }
    this.indexRelativePath = indexRelativePath;
  }

  @Override
  public String getName() {
    return name;
  }

  @SerializedName("path")
  @Nullable
  @Override
  public String getTarRelativeUrl() {
    return tarRelativeUrl;
  }

  @SerializedName("index")
  @Override
  public String getIndexRelativePath() {
    return indexRelativePath;
  }

  @Override
  public String toString() {
    return "StaticContent{"
        + "name=" + name + ", "
        + "tarRelativeUrl=" + tarRelativeUrl + ", "
        + "indexRelativePath=" + indexRelativePath
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StaticContent) {
      StaticContent that = (StaticContent) o;
      return (this.name.equals(that.getName()))
           && ((this.tarRelativeUrl == null) ? (that.getTarRelativeUrl() == null) : this.tarRelativeUrl.equals(that.getTarRelativeUrl()))
           && (this.indexRelativePath.equals(that.getIndexRelativePath()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= (tarRelativeUrl == null) ? 0 : this.tarRelativeUrl.hashCode();
    h *= 1000003;
    h ^= this.indexRelativePath.hashCode();
    return h;
  }

  static final class Builder extends StaticContent.Builder {
    private String name;
    private String tarRelativeUrl;
    private String indexRelativePath;
    Builder() {
    }
    @Override
    public StaticContent.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public StaticContent.Builder tarRelativeUrl(@Nullable String tarRelativeUrl) {
      this.tarRelativeUrl = tarRelativeUrl;
      return this;
    }
    @Override
    public StaticContent.Builder indexRelativePath(String indexRelativePath) {
      if (indexRelativePath == null) {
        throw new NullPointerException("Null indexRelativePath");
      }
      this.indexRelativePath = indexRelativePath;
      return this;
    }
    @Override
    public StaticContent build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (indexRelativePath == null) {
        missing += " indexRelativePath";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StaticContent(
          name,
          tarRelativeUrl,
          indexRelativePath);
    }
  }

}
