package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TokenRequestModel {

    public static TokenRequestModel.Builder builder() {
        return new $AutoValue_TokenRequestModel.Builder();
    }

    public static TypeAdapter<TokenRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_TokenRequestModel.GsonTypeAdapter(gson);
    }

    @SerializedName("device_id")
    @Nullable
    public abstract String deviceId();

    @SerializedName("refresh_token")
    @Nullable
    public abstract String refreshToken();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder deviceId(@Nullable String deviceId);

        public abstract Builder refreshToken(@Nullable String refreshToken);

        abstract TokenRequestModel autoBuild();

        public TokenRequestModel build() {
            return autoBuild();
        }
    }
}
