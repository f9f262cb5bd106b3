/*
 * Maps a single-field model to and from a JSON object keyed "access", using a Gson Boolean adapter
 * for the value. Reading starts from a configurable default and overwrites it only when a non-null
 * "access" appears. Every other key is ignored, and writing names only that one key. A null model
 * is written as JSON null, and a JSON null is read back as a null model.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NewsAccessResponseModel extends $AutoValue_NewsAccessResponseModel {

  AutoValue_NewsAccessResponseModel(
      @Nullable Boolean access) {
    super(access);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NewsAccessResponseModel> {
    private final TypeAdapter<Boolean> accessAdapter;
    /**
     * Starting value for each read. It stays null unless setDefaultAccess is called, so an object
     * without "access" yields a null flag.
     */
    private Boolean defaultAccess = null;

    public GsonTypeAdapter(Gson gson) {
      this.accessAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultAccess(Boolean defaultAccess) {
      this.defaultAccess = defaultAccess;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, NewsAccessResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("access");
      accessAdapter.write(jsonWriter, object.getAccess());
      jsonWriter.endObject();
    }

    @Override
    public NewsAccessResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Boolean access = defaultAccess;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, so {"access":null} keeps the default rather than
        // setting null explicitly.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "access": {
            access = accessAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_NewsAccessResponseModel(access);
    }
  }
}
