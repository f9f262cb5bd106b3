package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RestoreOldSubscriptionsRequestModel {

    public static RestoreOldSubscriptionsRequestModel.Builder builder() {
        return new $AutoValue_RestoreOldSubscriptionsRequestModel.Builder();
    }

    public static TypeAdapter<RestoreOldSubscriptionsRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_RestoreOldSubscriptionsRequestModel.GsonTypeAdapter(gson);
    }

    @SerializedName("iappdeviceId")
    @NonNull
    public abstract String iAppDeviceId();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder iAppDeviceId(String iAppDeviceId);

        public abstract RestoreOldSubscriptionsRequestModel build();
    }
}
