/*
 * Immutable, parcelable device id with a registration flag, made through the builder or read from
 * JSON by the Gson adapter.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Device implements Parcelable {

    @NonNull
    public abstract String deviceId();

    public abstract boolean registered();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder deviceId(String deviceId);

        public abstract Builder registered(boolean registered);

        public abstract Device build();
    }

    public static Builder builder() {
        return new AutoValue_Device.Builder();
    }

    public static TypeAdapter<Device> typeAdapter(Gson gson) {
        return new AutoValue_Device.GsonTypeAdapter(gson);
    }

    /**
     * Implemented by generated code; the value is immutable, so the result is a separate Device
     * with the given flag and the same id.
     */
    public abstract Device withRegistered(boolean registered);
}
