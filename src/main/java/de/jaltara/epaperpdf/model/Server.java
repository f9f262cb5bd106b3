/*
 * Names a server by id and URL as an immutable AutoValue value that can be parceled and read by
 * Gson through the generated adapter.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Server implements Parcelable {

    public static Builder builder() {
        return new AutoValue_Server.Builder();
    }

    public static TypeAdapter<Server> typeAdapter(Gson gson) {
        return new AutoValue_Server.GsonTypeAdapter(gson);
    }

    public abstract String getId();
    public abstract String getUrl();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);
        public abstract Builder url(String url);
        /**
         * Throws if id or url was not set, since neither property is nullable.
         */
        public abstract Server build();
    }
}
