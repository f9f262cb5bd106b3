/*
 * Holds a single consumed entry identified by a long id, and converts it to and from a one-key
 * JSON object with Gson. The adapter gets the Long adapter from Gson once and uses it in both
 * directions.
 */
package de.jaltara.epaperpdf.model.subscription;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Consumed extends $AutoValue_Consumed {

    AutoValue_Consumed(long id) {
        super(id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Consumed> {

        private final TypeAdapter<Long> longAdapter;
        /**
         * A missing or null "id" reads as this value, which is 0 unless setDefaultId changed it.
         * An id of 0 in the result can therefore mean the key was absent.
         */
        private long defaultId = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.longAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Consumed object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // The long id is boxed for the Long adapter.
            longAdapter.write(jsonWriter, object.getId());
            jsonWriter.endObject();
        }

        @Override
        public Consumed read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long id = defaultId;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // Nulls were skipped above, so the Long read here is never null before it
                        // is unboxed into id.
                        id = longAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Consumed(id);
        }
    }

}
