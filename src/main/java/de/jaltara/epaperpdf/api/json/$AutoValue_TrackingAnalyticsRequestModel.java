/*
 * Bundles a batch of tracking events with the instance id and API key they belong to. Values enter
 * through the nested Builder, whose setters for the two required strings throw on null at once,
 * while events may stay null. build() then checks that both required setters were called at all
 * and, if so, creates the concrete subclass, whose constructor runs the same null checks again.
 * Equality and hashing cover all three fields.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_TrackingAnalyticsRequestModel extends TrackingAnalyticsRequestModel {

  private final String instanceId;

  private final String apiKey;

  private final List<TrackingEventRequestModel> events;

  $AutoValue_TrackingAnalyticsRequestModel(
      String instanceId,
      String apiKey,
      @Nullable List<TrackingEventRequestModel> events) {
    if (instanceId == null) {
      throw new NullPointerException("Null instanceId");
    }
    this.instanceId = instanceId;
    if (apiKey == null) {
      throw new NullPointerException("Null apiKey");
    }
    this.apiKey = apiKey;
    // events is kept by reference and may be null; a null list and an empty list are not equal.
    this.events = events;
  }

  @NonNull
  @Override
  public String getInstanceId() {
    return instanceId;
  }

  @NonNull
  @Override
  public String getApiKey() {
    return apiKey;
  }

  @Nullable
  @Override
  public List<TrackingEventRequestModel> getEvents() {
    return events;
  }

  @Override
  public String toString() {
    return "TrackingAnalyticsRequestModel{"
        + "instanceId=" + instanceId + ", "
        + "apiKey=" + apiKey + ", "
        + "events=" + events
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackingAnalyticsRequestModel) {
      TrackingAnalyticsRequestModel that = (TrackingAnalyticsRequestModel) o;
      return (this.instanceId.equals(that.getInstanceId()))
           && (this.apiKey.equals(that.getApiKey()))
           && ((this.events == null) ? (that.getEvents() == null) : this.events.equals(that.getEvents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.instanceId.hashCode();
    h$ *= 1000003;
    h$ ^= this.apiKey.hashCode();
    h$ *= 1000003;
    h$ ^= (events == null) ? 0 : this.events.hashCode();
    return h$;
  }

  static final class Builder extends TrackingAnalyticsRequestModel.Builder {
    private String instanceId;
    private String apiKey;
    private List<TrackingEventRequestModel> events;
    @Override
    public TrackingAnalyticsRequestModel.Builder instanceId(String instanceId) {
      // Rejecting null here means a null builder field can only mean the setter was never called,
      // which build() relies on.
      if (instanceId == null) {
        throw new NullPointerException("Null instanceId");
      }
      this.instanceId = instanceId;
      return this;
    }
    @Override
    public TrackingAnalyticsRequestModel.Builder apiKey(String apiKey) {
      if (apiKey == null) {
        throw new NullPointerException("Null apiKey");
      }
      this.apiKey = apiKey;
      return this;
    }
    /**
     * Events may be replaced with null at any time; the last call wins.
     */
    @Override
    public TrackingAnalyticsRequestModel.Builder events(@Nullable List<TrackingEventRequestModel> events) {
      this.events = events;
      return this;
    }
    @Override
    public TrackingAnalyticsRequestModel build() {
      // Collects every missing name before failing, e.g. with neither set the message is "Missing
      // required properties: instanceId apiKey"; each name carries its own leading space.
      String missing = "";
      if (instanceId == null) {
        missing += " instanceId";
      }
      if (apiKey == null) {
        missing += " apiKey";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TrackingAnalyticsRequestModel(
          this.instanceId,
          this.apiKey,
          this.events);
    }
  }

}
