package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

abstract class $AutoValue_Subscription extends Subscription {

  private final long id;
  private final Date startDate;
  private final Date endDate;
  private final String subscriptionId;
  private final String subscriptionName;
  private final String type;
  private final String editionId;

  $AutoValue_Subscription(
      long id,
      Date startDate,
      Date endDate,
      String subscriptionId,
      String subscriptionName,
      String type,
      @Nullable String editionId) {
    this.id = id;
    if (startDate == null) {
      throw new NullPointerException("Null startDate");
    }
    this.startDate = startDate;
    if (endDate == null) {
      throw new NullPointerException("Null endDate");
    }
    this.endDate = endDate;
    if (subscriptionId == null) {
      throw new NullPointerException("Null subscriptionId");
    }
    this.subscriptionId = subscriptionId;
    if (subscriptionName == null) {
      throw new NullPointerException("Null subscriptionName");
    }
    this.subscriptionName = subscriptionName;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.editionId = editionId;
  }

  @Override
  public long id() {
    return id;
  }

  @NonNull
  @Override
  public Date startDate() {
    return startDate;
  }

  @NonNull
  @Override
  public Date endDate() {
    return endDate;
  }

  @NonNull
  @Override
  public String subscriptionId() {
    return subscriptionId;
  }

  @NonNull
  @Override
  public String subscriptionName() {
    return subscriptionName;
  }

  @NonNull
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String editionId() {
    return editionId;
  }

  @Override
  public String toString() {
    return "Subscription{"
        + "id=" + id + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "subscriptionId=" + subscriptionId + ", "
        + "subscriptionName=" + subscriptionName + ", "
        + "type=" + type + ", "
        + "editionId=" + editionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Subscription) {
      Subscription that = (Subscription) o;
      return (this.id == that.id())
           && (this.startDate.equals(that.startDate()))
           && (this.endDate.equals(that.endDate()))
           && (this.subscriptionId.equals(that.subscriptionId()))
           && (this.subscriptionName.equals(that.subscriptionName()))
           && (this.type.equals(that.type()))
           && ((this.editionId == null) ? (that.editionId() == null) : this.editionId.equals(that.editionId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.startDate.hashCode();
    h *= 1000003;
    h ^= this.endDate.hashCode();
    h *= 1000003;
    h ^= this.subscriptionId.hashCode();
    h *= 1000003;
    h ^= this.subscriptionName.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (editionId == null) ? 0 : this.editionId.hashCode();
    return h;
  }

  static final class Builder extends Subscription.Builder {
    private Long id;
    private Date startDate;
    private Date endDate;
    private String subscriptionId;
    private String subscriptionName;
    private String type;
    private String editionId;
    Builder() {
    }
    @Override
    public Subscription.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Subscription.Builder startDate(Date startDate) {
      if (startDate == null) {
        throw new NullPointerException("Null startDate");
      }
      this.startDate = startDate;
      return this;
    }
    @Override
    public Subscription.Builder endDate(Date endDate) {
      if (endDate == null) {
        throw new NullPointerException("Null endDate");
      }
      this.endDate = endDate;
      return this;
    }
    @Override
    public Subscription.Builder subscriptionId(String subscriptionId) {
      if (subscriptionId == null) {
        throw new NullPointerException("Null subscriptionId");
      }
      this.subscriptionId = subscriptionId;
      return this;
    }
    @Override
    public Subscription.Builder subscriptionName(String subscriptionName) {
      if (subscriptionName == null) {
        throw new NullPointerException("Null subscriptionName");
      }
      this.subscriptionName = subscriptionName;
      return this;
    }
    @Override
    public Subscription.Builder type(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Subscription.Builder editionId(@Nullable String editionId) {
      this.editionId = editionId;
      return this;
    }
    @Override
    public Subscription build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (startDate == null) {
        missing += " startDate";
      }
      if (endDate == null) {
        missing += " endDate";
      }
      if (subscriptionId == null) {
        missing += " subscriptionId";
      }
      if (subscriptionName == null) {
        missing += " subscriptionName";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Subscription(
          id,
          startDate,
          endDate,
          subscriptionId,
          subscriptionName,
          type,
          editionId);
    }
  }

}
