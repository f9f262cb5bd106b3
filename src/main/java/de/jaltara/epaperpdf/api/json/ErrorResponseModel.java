package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ErrorResponseModel {

    public static ErrorResponseModel.Builder builder() {
        return new $AutoValue_ErrorResponseModel.Builder();
    }

    public static TypeAdapter<ErrorResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_ErrorResponseModel.GsonTypeAdapter(gson);
    }

    public abstract int getStatus();

    @Nullable
    public abstract String getMessage();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder status(int status);

        public abstract Builder message(@Nullable String message);

        public abstract ErrorResponseModel build();
    }
}
