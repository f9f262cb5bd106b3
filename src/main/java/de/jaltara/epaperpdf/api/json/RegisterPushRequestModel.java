package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RegisterPushRequestModel {

    public static RegisterPushRequestModel.Builder builder() {
        return new $AutoValue_RegisterPushRequestModel.Builder();
    }

    public static TypeAdapter<RegisterPushRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_RegisterPushRequestModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getFcmToken();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder fcmToken(String fcmToken);

        public abstract RegisterPushRequestModel build();
    }
}
