package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class SubscriptionsResponseModel {

    public static TypeAdapter<SubscriptionsResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionsResponseModel.GsonTypeAdapter(gson);
    }

    @SerializedName("device_subscriptions")
    @NonNull
    public abstract List<SubscriptionResponseModel> deviceSubscriptions();

    @SerializedName("login_subscriptions")
    @NonNull
    public abstract List<SubscriptionResponseModel> loginSubscriptions();
}
