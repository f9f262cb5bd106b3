/*
 * Holds an immutable push registration request with a single required fcmToken string. Null is
 * rejected in three places: the Builder setter, the constructor, and build() when the setter was
 * never called. equals and hashCode depend on the token alone. build() passes the token to
 * AutoValue_RegisterPushRequestModel.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

abstract class $AutoValue_RegisterPushRequestModel extends RegisterPushRequestModel {

  private final String fcmToken;

  $AutoValue_RegisterPushRequestModel(
      final String fcmToken) {
    if (fcmToken == null) {
      throw new NullPointerException("Null fcmToken");
    }
    this.fcmToken = fcmToken;
  }

  @Override
  @NonNull
  public String getFcmToken() {
    return fcmToken;
  }

  @Override
  public String toString() {
    return "RegisterPushRequestModel{"
        + "fcmToken=" + fcmToken
        + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegisterPushRequestModel) {
      final RegisterPushRequestModel that = (RegisterPushRequestModel) o;
      // The token is non-null by construction, so it can be dereferenced without a null guard.
      return fcmToken.equals(that.getFcmToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The result is 1000003 XOR the token's String hash, so tokens with equal String hashes get
    // equal model hashes.
    h ^= fcmToken.hashCode();
    return h;
  }

  static final class Builder extends RegisterPushRequestModel.Builder {

    private String fcmToken;

    @Override
    public RegisterPushRequestModel.Builder fcmToken(final String fcmToken) {
      if (fcmToken == null) {
        throw new NullPointerException("Null fcmToken");
      }
      this.fcmToken = fcmToken;
      return this;
    }

    @Override
    public RegisterPushRequestModel build() {
      // The two failure modes raise different exceptions. Passing null to the setter throws
      // NullPointerException, while never calling it throws IllegalStateException with "Missing
      // required properties: fcmToken".
      String missing = "";
      if (fcmToken == null) {
        missing += " fcmToken";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RegisterPushRequestModel(fcmToken);
    }
  }

}
