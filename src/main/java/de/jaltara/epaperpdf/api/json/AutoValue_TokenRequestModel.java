/*
 * Converts token request objects to and from JSON objects with the keys device_id and
 * refresh_token. It does this through a Gson TypeAdapter nested in a final subclass of
 * $AutoValue_TokenRequestModel. The adapter takes one String adapter from the Gson instance it is
 * built with and keeps a default for each field. read starts each field at its default, replaces
 * it with every non-null JSON value found, then calls the constructor. The default setters return
 * the adapter so they can be chained, and they affect only reads made after they are called.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TokenRequestModel extends $AutoValue_TokenRequestModel {
    AutoValue_TokenRequestModel(@Nullable String deviceId, @Nullable String refreshToken) {
        super(deviceId, refreshToken);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TokenRequestModel> {
        private final TypeAdapter<String> stringAdapter;
        /**
         * Both defaults stay null unless a setter is called; read falls back to them when a key is
         * absent or explicitly null.
         */
        private String defaultDeviceId = null;
        private String defaultRefreshToken = null;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultDeviceId(String defaultDeviceId) {
            this.defaultDeviceId = defaultDeviceId;
            return this;
        }

        public GsonTypeAdapter setDefaultRefreshToken(String defaultRefreshToken) {
            this.defaultRefreshToken = defaultRefreshToken;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TokenRequestModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("device_id");
            // Null field values go to the String adapter unchanged, so a request without a device
            // id is written with a null value rather than rejected.
            stringAdapter.write(jsonWriter, object.deviceId());
            jsonWriter.name("refresh_token");
            stringAdapter.write(jsonWriter, object.refreshToken());
            jsonWriter.endObject();
        }

        @Override
        public TokenRequestModel read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String deviceId = defaultDeviceId;
            String refreshToken = defaultRefreshToken;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so the field keeps its default; for example
                // {"device_id":null} with a default device id of "a" reads as deviceId "a".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "device_id": {
                        deviceId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "refresh_token": {
                        refreshToken = stringAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields in the input do not break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace once hasNext reports no more members, leaving the reader
            // just past this object for whatever the caller reads next.
            jsonReader.endObject();
            return new AutoValue_TokenRequestModel(deviceId, refreshToken);
        }
    }

}
