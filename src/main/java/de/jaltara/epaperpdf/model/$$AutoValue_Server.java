package de.jaltara.epaperpdf.model;

abstract class $$AutoValue_Server extends Server {

  private final String id;
  private final String url;

  $$AutoValue_Server(
      String id,
      String url) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "Server{"
        + "id=" + id + ", "
        + "url=" + url
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Server) {
      Server that = (Server) o;
      return (this.id.equals(that.getId()))
           && (this.url.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

  static final class Builder extends Server.Builder {
    private String id;
    private String url;
    Builder() {
    }
    @Override
    public Server.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Server.Builder url(String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public Server build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (url == null) {
        missing += " url";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Server(
          id,
          url);
    }
  }

}
