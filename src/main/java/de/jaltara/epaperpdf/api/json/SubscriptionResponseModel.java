package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SubscriptionResponseModel {

    public static TypeAdapter<SubscriptionResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionResponseModel.GsonTypeAdapter(gson);
    }

    public abstract long id();

    @NonNull
    public abstract SuseDate startDate();

    @NonNull
    public abstract SuseDate endDate();

    @NonNull
    public abstract String subscriptionId();

    @NonNull
    public abstract String subscriptionName();

    @NonNull
    public abstract String type();

    @Nullable
    public abstract String editionId();
}
