/*
 * Converts a device registration request to and from JSON, storing the model's id, os, model and
 * name under "device_id", "device_os", "device_model" and "device_name". One Gson String adapter
 * handles all four values. read begins each local at its adapter-held default and takes a new
 * value only from a non-null entry under the matching snake_case key, ignoring the rest. write
 * names all four keys in a fixed order.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RegisterRequestModel extends $AutoValue_RegisterRequestModel {

  AutoValue_RegisterRequestModel(
      String id,
      String os,
      @Nullable String model,
      @Nullable String name) {
    super(id, os, model, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegisterRequestModel> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultId = null;
    private String defaultOs = null;
    /**
     * These defaults fill in any field the input omits or sends as null, for every read made after
     * they are set.
     */
    private String defaultModel = null;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultOs(String defaultOs) {
      this.defaultOs = defaultOs;
      return this;
    }

    public GsonTypeAdapter setDefaultModel(String defaultModel) {
      this.defaultModel = defaultModel;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegisterRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // These key names must match the case labels in read, or values written by this adapter
      // would be skipped when read back.
      jsonWriter.name("device_id");
      stringAdapter.write(jsonWriter, object.id());
      jsonWriter.name("device_os");
      stringAdapter.write(jsonWriter, object.os());
      jsonWriter.name("device_model");
      stringAdapter.write(jsonWriter, object.model());
      jsonWriter.name("device_name");
      stringAdapter.write(jsonWriter, object.name());
      jsonWriter.endObject();
    }

    @Override
    public RegisterRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      String os = defaultOs;
      String model = defaultModel;
      String name = defaultName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact, so a key such as "id" or "deviceId" falls to the default branch and
        // is discarded.
        switch (_name) {
          case "device_id": {
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "device_os": {
            os = stringAdapter.read(jsonReader);
            break;
          }
          case "device_model": {
            model = stringAdapter.read(jsonReader);
            break;
          }
          case "device_name": {
            name = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"device_id":"a","device_os":"b","device_model":null} gives id "a" and os "b",
      // with model and name taken from their defaults.
      return new AutoValue_RegisterRequestModel(id, os, model, name);
    }
  }
}
