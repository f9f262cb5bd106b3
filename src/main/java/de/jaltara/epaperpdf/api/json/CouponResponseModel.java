/*
 * Abstract value type for a coupon reply that carries a shareable flag, an optional answer text
 * and an integer status. Instances come either from the Gson adapter returned by typeAdapter or
 * from the builder, which sets all three values.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CouponResponseModel {

    public static TypeAdapter<CouponResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_CouponResponseModel.GsonTypeAdapter(gson);
    }

    /**
     * Each call returns a new builder; isSharable and status are primitives, and answer may be
     * left null.
     */
    public static Builder builder() {
        return new $AutoValue_CouponResponseModel.Builder();
    }

    /**
     * The getter is named getIsSharable while the matching builder setter is isSharable; both
     * refer to the same boolean property.
     */
    public abstract boolean getIsSharable();
    @Nullable
    public abstract String getAnswer();
    public abstract int getStatus();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder isSharable(boolean isSharable);

        public abstract Builder answer(@Nullable String answer);

        public abstract Builder status(int status);

        public abstract CouponResponseModel build();
    }
}
