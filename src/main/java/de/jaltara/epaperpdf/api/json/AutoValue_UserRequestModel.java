/*
 * Converts login request objects to and from JSON objects with the keys username and password. It
 * does this through a Gson TypeAdapter nested in a final subclass of $AutoValue_UserRequestModel.
 * The adapter holds one String adapter from the Gson instance plus chained default setters. read
 * fills each field from its default, overwrites it with the non-null JSON value, skips unknown
 * keys, and then builds the object.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserRequestModel extends $AutoValue_UserRequestModel {
    AutoValue_UserRequestModel(String username, String password) {
        super(username, password);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserRequestModel> {
        private final TypeAdapter<String> stringAdapter;
        /**
         * Used by read when username or password is missing or JSON null; both stay null unless a
         * setter is called first.
         */
        private String defaultUsername = null;
        private String defaultPassword = null;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultUsername(String defaultUsername) {
            this.defaultUsername = defaultUsername;
            return this;
        }

        public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
            this.defaultPassword = defaultPassword;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserRequestModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("username");
            // Both credentials are written as plain JSON string values in the order username, then
            // password.
            stringAdapter.write(jsonWriter, object.username());
            jsonWriter.name("password");
            stringAdapter.write(jsonWriter, object.password());
            jsonWriter.endObject();
        }

        @Override
        public UserRequestModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String username = defaultUsername;
            String password = defaultPassword;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and ignored, leaving the field at its default rather
                // than setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "username": {
                        username = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "password": {
                        password = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other key is skipped with its whole value so that only the two known
                        // fields are kept.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Either field may still be null if it was absent and had no default; no check is made
            // before construction.
            return new AutoValue_UserRequestModel(username, password);
        }
    }

}
