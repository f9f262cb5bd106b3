/*
 * Wraps a list of editions and maps it to and from a JSON object with the single key "editions".
 * The list adapter is resolved from Gson for List<Edition>, so each element goes through the
 * Edition adapter that Gson instance provides. Unknown keys are ignored.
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

final class AutoValue_Editions extends $AutoValue_Editions {

    AutoValue_Editions(
            List<de.jaltara.epaperpdf.model.subscription.Edition> editions) {
        super(editions);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Editions> {

        private final TypeAdapter<List<Edition>> listEditionAdapter;
        /**
         * A missing or null "editions" key reads as this default, which starts as an immutable
         * empty list. setDefaultEditions replaces it for later reads only.
         */
        private List<Edition> defaultEditions = Collections.emptyList();

        public GsonTypeAdapter(Gson gson) {
            this.listEditionAdapter = (TypeAdapter<List<Edition>>) gson.getAdapter(TypeToken.getParameterized(List.class, Edition.class));
        }

        public GsonTypeAdapter setDefaultEditions(List<Edition> defaultEditions) {
            this.defaultEditions = defaultEditions;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Editions object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("editions");
            listEditionAdapter.write(jsonWriter, object.getEditions());
            jsonWriter.endObject();
        }

        @Override
        public Editions read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object returns null rather than an empty Editions.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            List<Edition> editions = defaultEditions;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped, so the default stays in place.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "editions": {
                        editions = listEditionAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other key has its value skipped whole.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Editions(editions);
        }
    }

}
