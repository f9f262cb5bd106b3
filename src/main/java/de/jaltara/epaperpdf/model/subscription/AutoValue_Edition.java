/*
 * Holds an edition's string id and name, and converts it to and from a two-key JSON object with
 * Gson; both properties share one delegate string adapter. Reading starts from the defaults, takes
 * each matching non-null value and ignores other keys. Writing emits "id" then "name".
 */
package de.jaltara.epaperpdf.model.subscription;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Edition extends $AutoValue_Edition {

    AutoValue_Edition(
            String id,
            String name) {
        super(id, name);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Edition> {

        private final TypeAdapter<String> stringAdapter;
        /**
         * Both defaults start null, so {} reads as an edition with null id and null name. The
         * setters return the adapter for chaining and affect only later reads.
         */
        private String defaultId = null;
        private String defaultName = null;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Edition object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            stringAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("name");
            stringAdapter.write(jsonWriter, object.getName());
            jsonWriter.endObject();
        }

        @Override
        public Edition read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = defaultId;
            String name = defaultName;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null field value is skipped, keeping the default. For duplicate keys the later
                // value wins: with {"id":"a","id":"b"} the id is "b".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "name": {
                        name = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys have their values skipped whole.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace once every key has been read.
            jsonReader.endObject();
            return new AutoValue_Edition(id, name);
        }
    }

}
