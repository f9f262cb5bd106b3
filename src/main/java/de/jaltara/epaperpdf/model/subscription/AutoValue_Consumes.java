/*
 * Wraps a list of Consumed entries and maps it to and from a JSON object under the single key
 * "consumes". The list adapter comes from Gson for List<Consumed>, so each element is handled by
 * the Consumed adapter that the Gson instance resolves.
 */
package de.jaltara.epaperpdf.model.subscription;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_Consumes extends $AutoValue_Consumes {

    AutoValue_Consumes(
            List<de.jaltara.epaperpdf.model.subscription.Consumed> consumes) {
        super(consumes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Consumes> {

        private final TypeAdapter<List<Consumed>> listConsumedAdapter;
        /**
         * An absent or null "consumes" key yields this default. It starts as an immutable empty
         * list shared across reads, so callers get an empty list rather than null unless a null
         * default is set.
         */
        private List<Consumed> defaultConsumes = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.listConsumedAdapter = (TypeAdapter<List<Consumed>>) gson.getAdapter(TypeToken.getParameterized(List.class, Consumed.class));
        }

        public GsonTypeAdapter setDefaultConsumes(List<Consumed> defaultConsumes) {
            this.defaultConsumes = defaultConsumes;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Consumes object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("consumes");
            // Writes the list with the element-aware adapter. A null object is written as JSON
            // null before any key is emitted.
            listConsumedAdapter.write(jsonWriter, object.getConsumes());
            jsonWriter.endObject();
        }

        @Override
        public Consumes read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<Consumed> consumes = defaultConsumes;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so it can't replace the default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "consumes": {
                        consumes = listConsumedAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Other keys have their values skipped whole.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Consumes(consumes);
        }
    }

}
