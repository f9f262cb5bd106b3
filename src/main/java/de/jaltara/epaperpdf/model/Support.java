/*
 * Immutable, parcelable set of contact details (phone, email, subject and body), any of which may
 * be missing, built with a builder or read from JSON through Gson.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Support implements Parcelable {
    @Nullable
    public abstract String getPhone();

    @Nullable
    public abstract String getEmail();

    @Nullable
    public abstract String getSubject();

    @Nullable
    public abstract String getBody();

    public static TypeAdapter<Support> typeAdapter(Gson gson) {
        return new $AutoValue_Support.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder phone(String phone);

        public abstract Builder email(String email);

        public abstract Builder subject(String subject);

        public abstract Builder body(String body);

        public abstract Support build();
    }

    public static Builder builder() {
        return new $$AutoValue_Support.Builder();
    }
}
