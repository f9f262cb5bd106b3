package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import java.util.Date;

abstract class $AutoValue_BillingIssue extends BillingIssue {

  private final long id;
  private final String name;
  private final String description;
  private final Date date;
  private final int price;

  $AutoValue_BillingIssue(
      long id,
      String name,
      String description,
      Date date,
      int price) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.price = price;
  }

  @Override
  public long getId() {
    return id;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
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

  @Override
  public int getPrice() {
    return price;
  }

  @Override
  public String toString() {
    return "BillingIssue{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "date=" + date + ", "
        + "price=" + price
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BillingIssue) {
      BillingIssue that = (BillingIssue) o;
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.description.equals(that.getDescription()))
           && (this.date.equals(that.getDate()))
           && (this.price == that.getPrice());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    h *= 1000003;
    h ^= this.price;
    return h;
  }

  static final class Builder extends BillingIssue.Builder {
    private Long id;
    private String name;
    private String description;
    private Date date;
    private Integer price;
    Builder() {
    }
    @Override
    public BillingIssue.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public BillingIssue.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public BillingIssue.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public BillingIssue.Builder date(Date date) {
      if (date == null) {
        throw new NullPointerException("Null date");
      }
      this.date = date;
      return this;
    }
    @Override
    public BillingIssue.Builder price(int price) {
      this.price = price;
      return this;
    }
    @Override
    public BillingIssue build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (description == null) {
        missing += " description";
      }
      if (date == null) {
        missing += " date";
      }
      if (price == null) {
        missing += " price";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BillingIssue(
          id,
          name,
          description,
          date,
          price);
    }
  }

}
