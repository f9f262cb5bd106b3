package de.jaltara.epaperpdf.model;

abstract class $$AutoValue_AppRequirement extends AppRequirement {

  private final String os;
  private final int minBuildNumber;
  private final String description;
  private final String updateLink;

  $$AutoValue_AppRequirement(
      String os,
      int minBuildNumber,
      String description,
      String updateLink) {
    if (os == null) {
      throw new NullPointerException("Null os");
    }
    this.os = os;
    this.minBuildNumber = minBuildNumber;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (updateLink == null) {
      throw new NullPointerException("Null updateLink");
    }
    this.updateLink = updateLink;
  }

  @Override
  public String getOs() {
    return os;
  }

  @Override
  public int getMinBuildNumber() {
    return minBuildNumber;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getUpdateLink() {
    return updateLink;
  }

  @Override
  public String toString() {
    return "AppRequirement{"
        + "os=" + os + ", "
        + "minBuildNumber=" + minBuildNumber + ", "
        + "description=" + description + ", "
        + "updateLink=" + updateLink
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppRequirement) {
      AppRequirement that = (AppRequirement) o;
      return (this.os.equals(that.getOs()))
           && (this.minBuildNumber == that.getMinBuildNumber())
           && (this.description.equals(that.getDescription()))
           && (this.updateLink.equals(that.getUpdateLink()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.os.hashCode();
    h *= 1000003;
    h ^= this.minBuildNumber;
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.updateLink.hashCode();
    return h;
  }

  static final class Builder extends AppRequirement.Builder {
    private String os;
    private Integer minBuildNumber;
    private String description;
    private String updateLink;
    Builder() {
    }
    @Override
    public AppRequirement.Builder os(String os) {
      if (os == null) {
        throw new NullPointerException("Null os");
      }
      this.os = os;
      return this;
    }
    @Override
    public AppRequirement.Builder minBuildNumber(int minBuildNumber) {
      this.minBuildNumber = minBuildNumber;
      return this;
    }
    @Override
    public AppRequirement.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public AppRequirement.Builder updateLink(String updateLink) {
      if (updateLink == null) {
        throw new NullPointerException("Null updateLink");
      }
      this.updateLink = updateLink;
      return this;
    }
    @Override
    public AppRequirement build() {
      String missing = "";
      if (os == null) {
        missing += " os";
      }
      if (minBuildNumber == null) {
        missing += " minBuildNumber";
      }
      if (description == null) {
        missing += " description";
      }
      if (updateLink == null) {
        missing += " updateLink";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppRequirement(
          os,
          minBuildNumber,
          description,
          updateLink);
    }
  }

}
