package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class RegisterAnalyticsRequestModel {

    public static RegisterAnalyticsRequestModel.Builder builder() {
        return new $AutoValue_RegisterAnalyticsRequestModel.Builder();
    }

    public static TypeAdapter<RegisterAnalyticsRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_RegisterAnalyticsRequestModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getInstanceId();

    public abstract int getAppBuild();

    @NonNull
    public abstract String getPlatform();

    @Nullable
    public abstract String getPlatformVersion();

    @NonNull
    public abstract String getApiKey();

    @Nullable
    public abstract List<String> getPushEditionIds();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder instanceId(String instanceId);

        public abstract Builder appBuild(int appBuild);

        public abstract Builder platform(String platform);

        public abstract Builder platformVersion(@Nullable String platformVersion);

        public abstract Builder apiKey(String apiKey);

        public abstract Builder pushEditionIds(@Nullable List<String> pushEditionIds);

        public abstract RegisterAnalyticsRequestModel build();
    }
}
