package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_Subscriptions extends Subscriptions {

  private final List<Subscription> deviceSubscriptions;
  private final List<Subscription> loginSubscriptions;

  $AutoValue_Subscriptions(
      List<Subscription> deviceSubscriptions,
      List<Subscription> loginSubscriptions) {
    if (deviceSubscriptions == null) {
      throw new NullPointerException("Null deviceSubscriptions");
    }
    this.deviceSubscriptions = deviceSubscriptions;
    if (loginSubscriptions == null) {
      throw new NullPointerException("Null loginSubscriptions");
    }
    this.loginSubscriptions = loginSubscriptions;
  }

  @SerializedName("device_subscriptions")
  @NonNull
  @Override
  public List<Subscription> deviceSubscriptions() {
    return deviceSubscriptions;
  }

  @SerializedName("login_subscriptions")
  @NonNull
  @Override
  public List<Subscription> loginSubscriptions() {
    return loginSubscriptions;
  }

  @Override
  public String toString() {
    return "Subscriptions{"
        + "deviceSubscriptions=" + deviceSubscriptions + ", "
        + "loginSubscriptions=" + loginSubscriptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Subscriptions) {
      Subscriptions that = (Subscriptions) o;
      return (this.deviceSubscriptions.equals(that.deviceSubscriptions()))
           && (this.loginSubscriptions.equals(that.loginSubscriptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.deviceSubscriptions.hashCode();
    h *= 1000003;
    h ^= this.loginSubscriptions.hashCode();
    return h;
  }

  static final class Builder extends Subscriptions.Builder {
    private List<Subscription> deviceSubscriptions;
    private List<Subscription> loginSubscriptions;
    Builder() {
    }
    @Override
    public Subscriptions.Builder deviceSubscriptions(List<Subscription> deviceSubscriptions) {
      if (deviceSubscriptions == null) {
        throw new NullPointerException("Null deviceSubscriptions");
      }
      this.deviceSubscriptions = deviceSubscriptions;
      return this;
    }
    @Override
    public Subscriptions.Builder loginSubscriptions(List<Subscription> loginSubscriptions) {
      if (loginSubscriptions == null) {
        throw new NullPointerException("Null loginSubscriptions");
      }
      this.loginSubscriptions = loginSubscriptions;
      return this;
    }
    @Override
    public Subscriptions build() {
      String missing = "";
      if (deviceSubscriptions == null) {
        missing += " deviceSubscriptions";
      }
      if (loginSubscriptions == null) {
        missing += " loginSubscriptions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Subscriptions(
          deviceSubscriptions,
          loginSubscriptions);
    }
  }

}
