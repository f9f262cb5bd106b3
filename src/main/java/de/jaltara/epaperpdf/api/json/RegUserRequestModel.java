package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RegUserRequestModel {

    public static RegUserRequestModel.Builder builder() {
        return new $AutoValue_RegUserRequestModel.Builder();
    }

    public static TypeAdapter<RegUserRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_RegUserRequestModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getEmail();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder email(String email);

        public abstract RegUserRequestModel build();
    }
}
