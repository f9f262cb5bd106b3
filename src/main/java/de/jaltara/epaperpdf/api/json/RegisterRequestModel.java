package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RegisterRequestModel {

    /**
     * device_os sent with every registration
     */
    private static final String DEVICE_OS = "android";

    public static RegisterRequestModel.Builder builder() {
        return new $AutoValue_RegisterRequestModel.Builder()
                .os(DEVICE_OS);
    }

    public static TypeAdapter<RegisterRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_RegisterRequestModel.GsonTypeAdapter(gson);
    }

    @SerializedName("device_id")
    @NonNull
    public abstract String id();

    @SerializedName("device_os")
    @NonNull
    public abstract String os();

    @SerializedName("device_model")
    @Nullable
    public abstract String model();

    @SerializedName("device_name")
    @Nullable
    public abstract String name();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder os(String os);

        public abstract Builder model(@Nullable String model);

        public abstract Builder name(@Nullable String name);

        public abstract RegisterRequestModel build();
    }
}
