package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RegUserResponseModel {

    public static RegUserResponseModel.Builder builder() {
        return new $AutoValue_RegUserResponseModel.Builder();
    }

    public static TypeAdapter<RegUserResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_RegUserResponseModel.GsonTypeAdapter(gson);
    }

    public abstract int getStatus();

    public abstract boolean getIsSharable();

    @Nullable
    public abstract String getAnswer();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder status(int status);

        public abstract Builder isSharable(boolean isSharable);

        public abstract Builder answer(@Nullable String answer);

        public abstract RegUserResponseModel build();
    }
}
