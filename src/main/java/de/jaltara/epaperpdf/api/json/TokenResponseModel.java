package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TokenResponseModel {

    public static TypeAdapter<TokenResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_TokenResponseModel.GsonTypeAdapter(gson);
    }

    @SerializedName("access_token")
    @NonNull
    public abstract String accessToken();

    @SerializedName("token_type")
    @NonNull
    public abstract String tokenType();

    @SerializedName("refresh_token")
    @Nullable
    public abstract String refreshToken();

    @SerializedName("expires_in")
    public abstract int expiresIn();
}
