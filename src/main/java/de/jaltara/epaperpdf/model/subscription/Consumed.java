/*
 * Carries only a numeric id, with a one-setter builder and a Gson adapter for reading and writing
 * it as JSON.
 */
package de.jaltara.epaperpdf.model.subscription;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Consumed {
    /**
     * A primitive long, so it is never null.
     */
    public abstract long getId();

    public static TypeAdapter<Consumed> typeAdapter(Gson gson) {
        return new AutoValue_Consumed.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_Consumed.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Consumed build();
    }
}
