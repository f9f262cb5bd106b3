/*
 * Groups subscriptions into two non-null lists, one for the device and one for the login, which
 * can be read from and written to JSON through typeAdapter.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Subscriptions {

    @SerializedName("device_subscriptions")
    @NonNull
    public abstract List<Subscription> deviceSubscriptions();

    @SerializedName("login_subscriptions")
    @NonNull
    public abstract List<Subscription> loginSubscriptions();

    public static Builder builder() {
        return new $AutoValue_Subscriptions.Builder();
    }

    public static TypeAdapter<Subscriptions> typeAdapter(final Gson gson) {
        return new AutoValue_Subscriptions.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder deviceSubscriptions(List<Subscription> value);

        public abstract Builder loginSubscriptions(List<Subscription> value);

        public abstract Subscriptions build();
    }
}
