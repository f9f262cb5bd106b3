/*
 * Pairs two subscription lists, those tied to the device and those tied to a login, into one
 * value. Both lists are required: the constructor throws NullPointerException naming the first one
 * that is null, though either may be empty. Equality and hashing delegate to the lists' own equals
 * and hashCode, so the order of entries matters.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_SubscriptionsResponseModel extends SubscriptionsResponseModel {

  private final List<SubscriptionResponseModel> deviceSubscriptions;

  private final List<SubscriptionResponseModel> loginSubscriptions;

  $AutoValue_SubscriptionsResponseModel(
      List<SubscriptionResponseModel> deviceSubscriptions,
      List<SubscriptionResponseModel> loginSubscriptions) {
    if (deviceSubscriptions == null) {
      throw new NullPointerException("Null deviceSubscriptions");
    }
    // Stored by reference, so this value changes whenever the list passed in is changed.
    this.deviceSubscriptions = deviceSubscriptions;
    if (loginSubscriptions == null) {
      throw new NullPointerException("Null loginSubscriptions");
    }
    this.loginSubscriptions = loginSubscriptions;
  }

  @SerializedName("device_subscriptions")
  @NonNull
  @Override
  public List<SubscriptionResponseModel> deviceSubscriptions() {
    return deviceSubscriptions;
  }

  @SerializedName("login_subscriptions")
  @NonNull
  @Override
  public List<SubscriptionResponseModel> loginSubscriptions() {
    return loginSubscriptions;
  }

  @Override
  public String toString() {
    return "SubscriptionsResponseModel{"
        + "deviceSubscriptions=" + deviceSubscriptions + ", "
        + "loginSubscriptions=" + loginSubscriptions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubscriptionsResponseModel) {
      SubscriptionsResponseModel that = (SubscriptionsResponseModel) o;
      return (this.deviceSubscriptions.equals(that.deviceSubscriptions()))
           && (this.loginSubscriptions.equals(that.loginSubscriptions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Neither list can be null here, so their hashCodes are mixed in directly with the same
    // multiply-then-XOR steps.
    h$ ^= this.deviceSubscriptions.hashCode();
    h$ *= 1000003;
    h$ ^= this.loginSubscriptions.hashCode();
    return h$;
  }

}
