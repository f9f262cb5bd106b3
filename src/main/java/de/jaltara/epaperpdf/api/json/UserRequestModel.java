/*
 * Request body carrying a username and password, built with an AutoValue builder and serialized to
 * JSON through the generated Gson adapter under the keys username and password.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Payload object with user credentials
 */
@AutoValue
public abstract class UserRequestModel {

    public static UserRequestModel.Builder builder() {
        return new $AutoValue_UserRequestModel.Builder();
    }

    public static TypeAdapter<UserRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_UserRequestModel.GsonTypeAdapter(gson);
    }

    /**
     * The JSON keys are pinned here, so renaming the accessor does not change the payload.
     */
    @SerializedName("username")
    public abstract @NonNull
    String username();

    @SerializedName("password")
    public abstract @NonNull
    String password();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder username(String newUsername);
        public abstract Builder password(String newPassword);

        /**
         * Both values are marked NonNull, so both need setting before build.
         */
        public abstract UserRequestModel build();
    }

}
