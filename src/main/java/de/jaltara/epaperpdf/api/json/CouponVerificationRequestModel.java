package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Payload object with the coupon code to verify
 */
@AutoValue
public abstract class CouponVerificationRequestModel {

    public static CouponVerificationRequestModel.Builder builder() {
        return new $AutoValue_CouponVerificationRequestModel.Builder();
    }

    public static TypeAdapter<CouponVerificationRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_CouponVerificationRequestModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getCode();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder code(String code);

        public abstract CouponVerificationRequestModel build();
    }
}
