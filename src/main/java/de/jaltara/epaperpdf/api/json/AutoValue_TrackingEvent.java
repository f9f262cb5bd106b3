/*
 * Immutable value type for a stored tracking event, holding a numeric database id, three required
 * strings and two optional fields. Instances are created only through the nested Builder. Its
 * setters for required strings reject null at once, and build reports every required field still
 * unset in one exception. equals and hashCode cover all six fields, treating elem and duration as
 * nullable.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_TrackingEvent extends TrackingEvent {

  /**
   * Primitive, so a built event always has an id; whether it was set is checked in the builder,
   * not here.
   */
  private final long dbId;
  private final String time;
  private final String event;
  private final String issue;
  private final String elem;
  private final Long duration;

  /**
   * Private, so the only path to an instance is Builder.build, which has already rejected a
   * missing dbId, time, event or issue.
   */
  private AutoValue_TrackingEvent(
      long dbId,
      String time,
      String event,
      String issue,
      @Nullable String elem,
      @Nullable Long duration) {
    this.dbId = dbId;
    this.time = time;
    this.event = event;
    this.issue = issue;
    this.elem = elem;
    this.duration = duration;
  }

  @Override
  public long getDbId() {
    return dbId;
  }

  @NonNull
  @Override
  public String getTime() {
    return time;
  }

  @NonNull
  @Override
  public String getEvent() {
    return event;
  }

  @NonNull
  @Override
  public String getIssue() {
    return issue;
  }

  @Nullable
  @Override
  public String getElem() {
    return elem;
  }

  @Nullable
  @Override
  public Long getDuration() {
    return duration;
  }

  @Override
  public String toString() {
    return "TrackingEvent{"
        + "dbId=" + dbId + ", "
        + "time=" + time + ", "
        + "event=" + event + ", "
        + "issue=" + issue + ", "
        + "elem=" + elem + ", "
        + "duration=" + duration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TrackingEvent and compares through its getters, so an instance of another
    // subclass with the same values is equal to this one.
    if (o instanceof TrackingEvent) {
      TrackingEvent that = (TrackingEvent) o;
      // time, event and issue are compared with equals directly because build never lets them be
      // null; elem and duration are compared null-safely.
      return (this.dbId == that.getDbId())
          && (this.time.equals(that.getTime()))
          && (this.event.equals(that.getEvent()))
          && (this.issue.equals(that.getIssue()))
          && ((this.elem == null) ? (that.getElem() == null) : this.elem.equals(that.getElem()))
          && ((this.duration == null) ? (that.getDuration() == null) : this.duration.equals(that.getDuration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field's hash, in field order; overflow simply
    // wraps. dbId folds its high and low halves: for dbId (1L << 32) | 5, 1 ^ 5 gives 4. A null
    // elem or duration contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((dbId >>> 32) ^ dbId);
    h *= 1000003;
    h ^= time.hashCode();
    h *= 1000003;
    h ^= event.hashCode();
    h *= 1000003;
    h ^= issue.hashCode();
    h *= 1000003;
    h ^= (elem == null) ? 0 : elem.hashCode();
    h *= 1000003;
    h ^= (duration == null) ? 0 : duration.hashCode();
    return h;
  }

  static final class Builder extends TrackingEvent.Builder {
    /**
     * Boxed so build can tell a dbId that was never set (null) from one explicitly set to 0.
     */
    private Long dbId;
    private String time;
    private String event;
    private String issue;
    private String elem;
    private Long duration;
    Builder() {
    }
    @Override
    public TrackingEvent.Builder dbId(long dbId) {
      this.dbId = dbId;
      return this;
    }
    @Override
    public TrackingEvent.Builder time(String time) {
      // Required strings fail fast at the setter with a message naming the field, instead of
      // waiting for build.
      if (time == null) {
        throw new NullPointerException("Null time");
      }
      this.time = time;
      return this;
    }
    @Override
    public TrackingEvent.Builder event(String event) {
      if (event == null) {
        throw new NullPointerException("Null event");
      }
      this.event = event;
      return this;
    }
    @Override
    public TrackingEvent.Builder issue(String issue) {
      if (issue == null) {
        throw new NullPointerException("Null issue");
      }
      this.issue = issue;
      return this;
    }
    @Override
    public TrackingEvent.Builder elem(@Nullable String elem) {
      this.elem = elem;
      return this;
    }
    @Override
    public TrackingEvent.Builder duration(@Nullable Long duration) {
      this.duration = duration;
      return this;
    }
    @Override
    public TrackingEvent build() {
      // Collects the names of all unset required fields before throwing. For example, setting only
      // dbId and time gives "Missing required properties: event issue".
      String missing = "";
      if (this.dbId == null) {
        missing += " dbId";
      }
      if (this.time == null) {
        missing += " time";
      }
      if (this.event == null) {
        missing += " event";
      }
      if (this.issue == null) {
        missing += " issue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.dbId is unboxed here; the check above guarantees it is non-null.
      return new AutoValue_TrackingEvent(
          this.dbId,
          this.time,
          this.event,
          this.issue,
          this.elem,
          this.duration);
    }
  }

}
