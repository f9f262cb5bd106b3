/*
 * Converts a request model holding one device identifier to and from a JSON object with the single
 * key "iappdeviceId". write emits that key from the model's accessor. read starts from a
 * configurable default and replaces it only when the key carries a non-null value. The string
 * adapter is looked up once from the Gson instance given to the constructor and reused on every
 * call.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RestoreOldSubscriptionsRequestModel extends $AutoValue_RestoreOldSubscriptionsRequestModel {

  AutoValue_RestoreOldSubscriptionsRequestModel(String iAppDeviceId) {
    super(iAppDeviceId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RestoreOldSubscriptionsRequestModel> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Starting value for each read; read copies it into a local at every call, so a later setter
     * call affects only later reads.
     */
    private String defaultIAppDeviceId = null;
    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultIAppDeviceId(String defaultIAppDeviceId) {
      this.defaultIAppDeviceId = defaultIAppDeviceId;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, RestoreOldSubscriptionsRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The JSON key is spelled "iappdeviceId", unlike the property name; read's switch matches
      // this exact spelling case-sensitively, so both places must change together.
      jsonWriter.name("iappdeviceId");
      stringAdapter.write(jsonWriter, object.iAppDeviceId());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public RestoreOldSubscriptionsRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String iAppDeviceId = this.defaultIAppDeviceId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so {"iappdeviceId":null} yields the default rather
        // than an explicit null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "iappdeviceId": {
            iAppDeviceId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RestoreOldSubscriptionsRequestModel(iAppDeviceId);
    }
  }

}
