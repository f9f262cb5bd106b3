package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import java.util.Date;

abstract class $AutoValue_Consume extends Consume {

  private final String name;
  private final String editionName;
  private final String appName;
  private final String description;
  private final Date date;
  private final String type;

  $AutoValue_Consume(
      String name,
      String editionName,
      String appName,
      String description,
      Date date,
      String type) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (editionName == null) {
      throw new NullPointerException("Null editionName");
    }
    this.editionName = editionName;
    if (appName == null) {
      throw new NullPointerException("Null appName");
    }
    this.appName = appName;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @NonNull
  @Override
  public String getEditionName() {
    return editionName;
  }

  @NonNull
  @Override
  public String getAppName() {
    return appName;
  }

  @NonNull
  @Override
  public String getDescription() {
    return description;
  }

  @NonNull
  @Override
  public Date getDate() {
    return date;
  }

  @NonNull
  @Override
  public String getType() {
    return type;
  }

  @Override
  public String toString() {
    return "Consume{"
        + "name=" + name + ", "
        + "editionName=" + editionName + ", "
        + "appName=" + appName + ", "
        + "description=" + description + ", "
        + "date=" + date + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Consume) {
      Consume that = (Consume) o;
      return (this.name.equals(that.getName()))
           && (this.editionName.equals(that.getEditionName()))
           && (this.appName.equals(that.getAppName()))
           && (this.description.equals(that.getDescription()))
           && (this.date.equals(that.getDate()))
           && (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.editionName.hashCode();
    h *= 1000003;
    h ^= this.appName.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  static final class Builder extends Consume.Builder {
    private String name;
    private String editionName;
    private String appName;
    private String description;
    private Date date;
    private String type;
    Builder() {
    }
    @Override
    public Consume.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Consume.Builder editionName(String editionName) {
      if (editionName == null) {
        throw new NullPointerException("Null editionName");
      }
      this.editionName = editionName;
      return this;
    }
    @Override
    public Consume.Builder appName(String appName) {
      if (appName == null) {
        throw new NullPointerException("Null appName");
      }
      this.appName = appName;
      return this;
    }
    @Override
    public Consume.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public Consume.Builder date(Date date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public Consume.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Consume build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (editionName == null) {
        missing += " editionName";
      }
      if (appName == null) {
        missing += " appName";
      }
      if (description == null) {
        missing += " description";
      }
      if (date == null) {
        missing += " date";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Consume(
          name,
          editionName,
          appName,
          description,
          date,
          type);
    }
  }

}
