package de.jaltara.epaperpdf.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Style extends Style {

  private final String name;
  private final String tarRelativeUrl;

  $$AutoValue_Style(
      String name,
      String tarRelativeUrl) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (tarRelativeUrl == null) {
      throw new NullPointerException("Null tarRelativeUrl");
    }
    this.tarRelativeUrl = tarRelativeUrl;
  }

  @Override
  public String getName() {
    return name;
  }

  @SerializedName("path")
  @Override
  public String getTarRelativeUrl() {
    return tarRelativeUrl;
  }

  @Override
  public String toString() {
    return "Style{"
        + "name=" + name + ", "
        + "tarRelativeUrl=" + tarRelativeUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Style) {
      Style that = (Style) o;
      return (this.name.equals(that.getName()))
           && (this.tarRelativeUrl.equals(that.getTarRelativeUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.tarRelativeUrl.hashCode();
    return h;
  }

  static final class Builder extends Style.Builder {
    private String name;
    private String tarRelativeUrl;
    Builder() {
    }
    @Override
    public Style.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Style.Builder tarRelativeUrl(String tarRelativeUrl) {
      if (tarRelativeUrl == null) {
        throw new NullPointerException("Null tarRelativeUrl");
      }
      this.tarRelativeUrl = tarRelativeUrl;
      return this;
    }
    @Override
    public Style build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (tarRelativeUrl == null) {
        missing += " tarRelativeUrl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Style(
          name,
          tarRelativeUrl);
    }
  }

}
