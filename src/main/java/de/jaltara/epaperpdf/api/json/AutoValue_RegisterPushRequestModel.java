/*
 * Maps a push registration request with one string token to and from a JSON object keyed
 * "fcmToken". Reading starts at a default token kept on the adapter, replaces it only with a
 * non-null "fcmToken" value, and skips other keys. Writing names just that key. A null model
 * becomes JSON null, and JSON null becomes a null model.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RegisterPushRequestModel extends $AutoValue_RegisterPushRequestModel {

  AutoValue_RegisterPushRequestModel(
      String fcmToken) {
    super(fcmToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegisterPushRequestModel> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Stays null until setDefaultFcmToken is called, so input lacking the key yields a null token.
     */
    private String defaultFcmToken = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultFcmToken(String defaultFcmToken) {
      this.defaultFcmToken = defaultFcmToken;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterPushRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("fcmToken");
      stringAdapter.write(jsonWriter, object.getFcmToken());
      jsonWriter.endObject();
    }

    @Override
    public RegisterPushRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String fcmToken = defaultFcmToken;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "fcmToken": {
            fcmToken = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // skipValue consumes a whole nested value, so unknown keys holding objects or arrays
            // do not disturb the loop.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RegisterPushRequestModel(fcmToken);
    }
  }
}
