/*
 * Holds an immutable request carrying one required device identifier, exposed through iAppDeviceId
 * and annotated with the JSON name iappdeviceId. Null is rejected by the Builder setter, by the
 * constructor, and by build() when the setter was never called. Equality and hashing depend only
 * on this identifier.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RestoreOldSubscriptionsRequestModel extends RestoreOldSubscriptionsRequestModel {

  private final String iAppDeviceId;

  $AutoValue_RestoreOldSubscriptionsRequestModel(
      final String iAppDeviceId) {
    if (iAppDeviceId == null) {
      throw new NullPointerException("Null iAppDeviceId");
    }
    this.iAppDeviceId = iAppDeviceId;
  }

  /**
   * The annotated name has a different letter case from the accessor. JSON keys are
   * case-sensitive, so this exact spelling must be kept for the key to match.
   */
  @Override
  @SerializedName("iappdeviceId")
  @NonNull
  public String iAppDeviceId() {
    return iAppDeviceId;
  }

  @Override
  public String toString() {
    return "RestoreOldSubscriptionsRequestModel{"
        + "iAppDeviceId=" + iAppDeviceId
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RestoreOldSubscriptionsRequestModel) {
      final RestoreOldSubscriptionsRequestModel that = (RestoreOldSubscriptionsRequestModel) o;
      // The identifier is non-null by construction, so it is compared without a null guard.
      return iAppDeviceId.equals(that.iAppDeviceId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The result is 1000003 XOR the identifier's String hash.
    h ^= iAppDeviceId.hashCode();
    return h;
  }

  static final class Builder extends RestoreOldSubscriptionsRequestModel.Builder {

    private String iAppDeviceId;

    @Override
    public RestoreOldSubscriptionsRequestModel.Builder iAppDeviceId(final String iAppDeviceId) {
      if (iAppDeviceId == null) {
        throw new NullPointerException("Null iAppDeviceId");
      }
      this.iAppDeviceId = iAppDeviceId;
      return this;
    }

    @Override
    public RestoreOldSubscriptionsRequestModel build() {
      // If the setter was never called, build() throws IllegalStateException with "Missing
      // required properties: iAppDeviceId".
      String missing = "";
      if (iAppDeviceId == null) {
        missing += " iAppDeviceId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RestoreOldSubscriptionsRequestModel(iAppDeviceId);
    }
  }

}
