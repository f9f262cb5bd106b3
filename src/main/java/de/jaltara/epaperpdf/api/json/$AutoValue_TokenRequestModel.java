/*
 * Carries a device id and a refresh token, both optional, as one request value. Instances come
 * from the nested Builder: its setters record values and return the same builder for chaining, and
 * autoBuild passes whatever was set, possibly null, to the concrete subclass constructor. equals
 * and hashCode treat null as a value of its own, equal only to null.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TokenRequestModel extends TokenRequestModel {

  private final String deviceId;

  private final String refreshToken;

  $AutoValue_TokenRequestModel(
      @Nullable String deviceId,
      @Nullable String refreshToken) {
    this.deviceId = deviceId;
    this.refreshToken = refreshToken;
  }

  @SerializedName("device_id")
  @Nullable
  @Override
  public String deviceId() {
    return deviceId;
  }

  @SerializedName("refresh_token")
  @Nullable
  @Override
  public String refreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "TokenRequestModel{"
        + "deviceId=" + deviceId + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenRequestModel) {
      TokenRequestModel that = (TokenRequestModel) o;
      return ((this.deviceId == null) ? (that.deviceId() == null) : this.deviceId.equals(that.deviceId()))
           && ((this.refreshToken == null) ? (that.refreshToken() == null) : this.refreshToken.equals(that.refreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (deviceId == null) ? 0 : this.deviceId.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    // With both fields null the result is 1000003 squared wrapped to an int, -721379959, so every
    // empty request hashes alike.
    return h$;
  }

  static final class Builder extends TokenRequestModel.Builder {
    private String deviceId;
    private String refreshToken;
    @Override
    public TokenRequestModel.Builder deviceId(@Nullable String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public TokenRequestModel.Builder refreshToken(@Nullable String refreshToken) {
      this.refreshToken = refreshToken;
      return this;
    }
    /**
     * There is no required-property check: a builder whose setters were never called yields a
     * model with both fields null.
     */
    @Override
    TokenRequestModel autoBuild() {
      return new AutoValue_TokenRequestModel(
          this.deviceId,
          this.refreshToken);
    }
  }

}
