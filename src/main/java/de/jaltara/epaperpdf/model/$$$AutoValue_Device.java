package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;

abstract class $$$AutoValue_Device extends Device {

  private final String deviceId;
  private final boolean registered;

  $$$AutoValue_Device(
      String deviceId,
      boolean registered) {
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    this.registered = registered;
  }

  @NonNull
  @Override
  public String deviceId() {
    return deviceId;
  }

  @Override
  public boolean registered() {
    return registered;
  }

  @Override
  public String toString() {
    return "Device{"
        + "deviceId=" + deviceId + ", "
        + "registered=" + registered
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Device) {
      Device that = (Device) o;
      return (this.deviceId.equals(that.deviceId()))
           && (this.registered == that.registered());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.deviceId.hashCode();
    h *= 1000003;
    h ^= this.registered ? 1231 : 1237;
    return h;
  }

  static final class Builder extends Device.Builder {
    private String deviceId;
    private Boolean registered;
    Builder() {
    }
    @Override
    public Device.Builder deviceId(String deviceId) {
      if (deviceId == null) {
        throw new NullPointerException("Null deviceId");
      }
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public Device.Builder registered(boolean registered) {
      this.registered = registered;
      return this;
    }
    @Override
    public Device build() {
      String missing = "";
      if (deviceId == null) {
        missing += " deviceId";
      }
      if (registered == null) {
        missing += " registered";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Device(
          deviceId,
          registered);
    }
  }

}
