/*
 * Holds one edition as an immutable value with a required id and three optional strings. It gives
 * value-based equality and a chained Builder whose build refuses a missing id.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Edition extends Edition {

  private final String id;
  private final String name;
  private final String firstMonth;
  private final String notificationTopic;

  /**
   * Only id is checked; name, firstMonth and notificationTopic may be null.
   */
  $$AutoValue_Edition(
      String id,
      @Nullable String name,
      @Nullable String firstMonth,
      @Nullable String notificationTopic) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this.firstMonth = firstMonth;
    this.notificationTopic = notificationTopic;
  }

  @NonNull
  @Override
  public String getId() {
    return id;
  }

  /**
   * The serialized key for this property is displayName, not name.
   */
  @SerializedName("displayName")
  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getFirstMonth() {
    return firstMonth;
  }

  @Nullable
  @Override
  public String getNotificationTopic() {
    return notificationTopic;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Edition is accepted and read through its getters. id is compared directly since the
    // constructor keeps it non-null, and the other three are compared null-safely.
    if (o instanceof Edition) {
      Edition that = (Edition) o;
      return (this.id.equals(that.getId()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.firstMonth == null) ? (that.getFirstMonth() == null) : this.firstMonth.equals(that.getFirstMonth()))
           && ((this.notificationTopic == null) ? (that.getNotificationTopic() == null) : this.notificationTopic.equals(that.getNotificationTopic()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeded with 1, then each property is folded in as multiply by 1000003 and XOR its hash. For
    // an Edition whose id is "a", the first step gives 1000003 ^ 97 = 999970, and each later null
    // field multiplies by 1000003 and XORs 0.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (firstMonth == null) ? 0 : this.firstMonth.hashCode();
    h *= 1000003;
    h ^= (notificationTopic == null) ? 0 : this.notificationTopic.hashCode();
    return h;
  }

  static final class Builder extends Edition.Builder {
    private String id;
    private String name;
    private String firstMonth;
    private String notificationTopic;
    Builder() {
    }
    @Override
    public Edition.Builder id(String id) {
      // Fails at once on null, so the error points at the caller rather than at build.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Edition.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public Edition.Builder firstMonth(@Nullable String firstMonth) {
      this.firstMonth = firstMonth;
      return this;
    }
    @Override
    public Edition.Builder notificationTopic(@Nullable String notificationTopic) {
      this.notificationTopic = notificationTopic;
      return this;
    }
    @Override
    public Edition build() {
      // Catches build being called without ever setting id; the message is then "Missing required
      // properties: id".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Edition(
          id,
          name,
          firstMonth,
          notificationTopic);
    }
  }

}
