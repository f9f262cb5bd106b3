/*
 * Holds one consume record made of name, editionName, appName, description, date and type, and
 * converts it to and from a JSON object with Gson. Five of the six properties are strings and
 * share one delegate string adapter. The date uses the Date adapter taken from the Gson instance,
 * so its JSON form follows that instance's configuration. Reading begins from per-property
 * defaults, replaces each with matching non-null JSON values and ignores unknown keys. Writing
 * emits the same six keys in a fixed order.
 */
package de.jaltara.epaperpdf.model.subscription;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

final class AutoValue_Consume extends $AutoValue_Consume {

    AutoValue_Consume(
            String name,
            String editionName,
            String appName,
            String description,
            Date date,
            String type) {
        super(name, editionName, appName, description, date, type);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Consume> {

        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Date> dateAdapter;
        /**
         * All defaults start null, so a missing key gives a null property unless a setDefault
         * method was called first. The setters return the adapter for chaining.
         */
        private String defaultName = null;
        private String defaultEditionName = null;
        private String defaultAppName = null;
        private String defaultDescription = null;
        private Date defaultDate = null;
        private String defaultType = null;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.dateAdapter = gson.getAdapter(Date.class);
        }

        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultEditionName(String defaultEditionName) {
            this.defaultEditionName = defaultEditionName;
            return this;
        }

        public GsonTypeAdapter setDefaultAppName(String defaultAppName) {
            this.defaultAppName = defaultAppName;
            return this;
        }

        public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public GsonTypeAdapter setDefaultDate(Date defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public GsonTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * A null object is written as JSON null. Otherwise the six keys go out in the same order
         * the reader's switch lists them, although the reader does not depend on key order.
         */
        @Override
        public void write(JsonWriter jsonWriter, Consume object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            stringAdapter.write(jsonWriter, object.getName());
            jsonWriter.name("editionName");
            stringAdapter.write(jsonWriter, object.getEditionName());
            jsonWriter.name("appName");
            stringAdapter.write(jsonWriter, object.getAppName());
            jsonWriter.name("description");
            stringAdapter.write(jsonWriter, object.getDescription());
            jsonWriter.name("date");
            dateAdapter.write(jsonWriter, object.getDate());
            jsonWriter.name("type");
            stringAdapter.write(jsonWriter, object.getType());
            jsonWriter.endObject();
        }

        @Override
        public Consume read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields null, not an instance filled with
            // defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String name = defaultName;
            String editionName = defaultEditionName;
            String appName = defaultAppName;
            String description = defaultDescription;
            Date date = defaultDate;
            String type = defaultType;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped, so a key sent as null keeps its default.
                // For example, {"name":null,"type":"x"} read with no defaults set gives name null
                // and type "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case hands the value to its delegate adapter, which consumes exactly that
                // value, so the loop resumes at the next key.
                switch (_name) {
                    case "name": {
                        name = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "editionName": {
                        editionName = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "appName": {
                        appName = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "date": {
                        date = dateAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        type = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unrecognised key has its value skipped whole, nested or not, so extra
                        // keys never halt the read. A repeated known key keeps its last non-null
                        // value.
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject expects the closing brace, so the loop must have consumed every key before
            // this call.
            jsonReader.endObject();
            return new AutoValue_Consume(name, editionName, appName, description, date, type);
        }
    }

}
