/*
 * Describes one tracking event: when it happened, what happened, which issue it belongs to, and
 * optionally an element and a duration. The nested Builder collects values through chainable
 * setters, refusing null for time, event and issue immediately; build() then reports every one of
 * those three that was never set in a single IllegalStateException before creating the concrete
 * subclass. That subclass reaches this constructor, which checks the same three fields again, so a
 * constructed event always has them. Equality, hashing and toString use all five fields in
 * declaration order.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_TrackingEventRequestModel extends TrackingEventRequestModel {

  private final String time;

  private final String event;

  private final String issue;

  private final String elem;

  /**
   * Boxed Long rather than long so an absent duration can be null.
   */
  private final Long duration;

  $AutoValue_TrackingEventRequestModel(
      String time,
      String event,
      String issue,
      @Nullable String elem,
      @Nullable Long duration) {
    if (time == null) {
      throw new NullPointerException("Null time");
    }
    this.time = time;
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
    if (issue == null) {
      throw new NullPointerException("Null issue");
    }
    this.issue = issue;
    this.elem = elem;
    // elem and duration are stored without checks and may be null.
    this.duration = duration;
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
    return "TrackingEventRequestModel{"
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
    if (o instanceof TrackingEventRequestModel) {
      TrackingEventRequestModel that = (TrackingEventRequestModel) o;
      // elem and duration use the null-aware form, so a null duration equals only another null,
      // never 0L.
      return (this.time.equals(that.getTime()))
           && (this.event.equals(that.getEvent()))
           && (this.issue.equals(that.getIssue()))
           && ((this.elem == null) ? (that.getElem() == null) : this.elem.equals(that.getElem()))
           && ((this.duration == null) ? (that.getDuration() == null) : this.duration.equals(that.getDuration()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.time.hashCode();
    h$ *= 1000003;
    h$ ^= this.event.hashCode();
    h$ *= 1000003;
    h$ ^= this.issue.hashCode();
    h$ *= 1000003;
    h$ ^= (elem == null) ? 0 : this.elem.hashCode();
    h$ *= 1000003;
    // Long.hashCode folds the value into 32 bits; a null duration counts as 0, the same as a
    // duration of 0L, so those two hash alike while staying unequal.
    h$ ^= (duration == null) ? 0 : this.duration.hashCode();
    return h$;
  }

  static final class Builder extends TrackingEventRequestModel.Builder {
    private String time;
    private String event;
    private String issue;
    private String elem;
    private Long duration;
    @Override
    public TrackingEventRequestModel.Builder time(String time) {
      if (time == null) {
        throw new NullPointerException("Null time");
      }
      this.time = time;
      return this;
    }
    @Override
    public TrackingEventRequestModel.Builder event(String event) {
      if (event == null) {
        throw new NullPointerException("Null event");
      }
      this.event = event;
      return this;
    }
    @Override
    public TrackingEventRequestModel.Builder issue(String issue) {
      if (issue == null) {
        throw new NullPointerException("Null issue");
      }
      this.issue = issue;
      return this;
    }
    @Override
    public TrackingEventRequestModel.Builder elem(@Nullable String elem) {
      this.elem = elem;
      return this;
    }
    @Override
    public TrackingEventRequestModel.Builder duration(@Nullable Long duration) {
      // Passing null clears a previously set duration.
      this.duration = duration;
      return this;
    }
    @Override
    public TrackingEventRequestModel build() {
      // Each missing required name is appended with a leading space, e.g. with only issue unset
      // the message is "Missing required properties: issue".
      String missing = "";
      if (time == null) {
        missing += " time";
      }
      if (event == null) {
        missing += " event";
      }
      if (issue == null) {
        missing += " issue";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TrackingEventRequestModel(
          this.time,
          this.event,
          this.issue,
          this.elem,
          this.duration);
    }
  }

}
