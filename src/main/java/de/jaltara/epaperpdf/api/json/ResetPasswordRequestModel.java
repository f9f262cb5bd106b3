package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ResetPasswordRequestModel {

    public static ResetPasswordRequestModel.Builder builder() {
        return new $AutoValue_ResetPasswordRequestModel.Builder();
    }

    public static TypeAdapter<ResetPasswordRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_ResetPasswordRequestModel.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String getUsername();

    @Nullable
    public abstract String getEmail();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder username(@Nullable String username);

        public abstract Builder email(@Nullable String email);

        public abstract ResetPasswordRequestModel build();
    }
}
