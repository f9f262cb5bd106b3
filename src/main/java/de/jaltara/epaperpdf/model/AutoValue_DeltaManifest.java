/*
 * Reads and writes a delta manifest as JSON with Gson. The manifest's only field is a list of
 * strings stored under the name "delete". GsonTypeAdapter asks the Gson instance once, in its
 * constructor, for an adapter for List<String>, and reuses it for every read and write. Reading
 * starts from a default list set through setDefaultDelete and replaces it only when the JSON holds
 * a non-null "delete" value.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_DeltaManifest extends $AutoValue_DeltaManifest {

    AutoValue_DeltaManifest(@Nullable List<String> delete) {
        super(delete);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<DeltaManifest> {

        private final TypeAdapter<List<String>> list__string_adapter;
        /**
         * This stays null unless setDefaultDelete is called, so a manifest whose JSON lacks
         * "delete" then gets a null list.
         */
        private List<String> defaultDelete = null;

        public GsonTypeAdapter(Gson gson) {
            this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(
                    TypeToken.getParameterized(
                            List.class,
                            String.class
                    )
            );
        }

        /**
         * Returns this adapter so the call can be chained after the constructor. The list given
         * here is used as is for each manifest read without a "delete" value.
         */
        public GsonTypeAdapter setDefaultDelete(List<String> defaultDelete) {
            this.defaultDelete = defaultDelete;
            return this;
        }

        /**
         * A null manifest is written as JSON null. Any other manifest becomes an object with the
         * single "delete" member.
         */
        @Override public void write(JsonWriter jsonWriter, DeltaManifest object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("delete");
            list__string_adapter.write(jsonWriter, object.getDelete());
            jsonWriter.endObject();
        }

        @Override
        public DeltaManifest read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object yields a null manifest rather than an empty
            // one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<String> delete = defaultDelete;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A member whose value is null is consumed and skipped. For example, {"delete":
                // null} keeps the default list instead of setting the field to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "delete": {
                        delete = list__string_adapter.read(jsonReader);
                        break;
                    }
                    // Values of unknown members are skipped, so extra fields in the JSON are
                    // ignored and do not break reading.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_DeltaManifest(delete);
        }
    }
}
