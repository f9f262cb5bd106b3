/*
 * Converts ErrorResponseModel values, made of an int status and an optional message, to and from
 * JSON objects keyed status and message. Its GsonTypeAdapter writes both keys in that order. read
 * begins with defaultStatus and defaultMessage, overwrites them from matching non-null keys, skips
 * all other keys and builds the model from the result.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ErrorResponseModel
    extends $AutoValue_ErrorResponseModel {

  AutoValue_ErrorResponseModel(
      int status,
      @Nullable String message) {
    super(status, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ErrorResponseModel> {

    private final TypeAdapter<Integer> int__adapter;
    private final TypeAdapter<String> string_adapter;

    private int defaultStatus = 0;
    private String defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
      this.string_adapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ErrorResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // status is boxed to an Integer before Gson's adapter writes it.
      int__adapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("message");
      string_adapter.write(jsonWriter, object.getMessage());
      jsonWriter.endObject();
    }

    @Override
    public ErrorResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = this.defaultStatus;
      String message = this.defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status":
            // Gson's Integer adapter reads the number and the result is unboxed. A value that
            // cannot be read as an int makes the adapter throw instead of falling back to the
            // default.
            status = int__adapter.read(jsonReader);
            continue;
          case "message":
            message = string_adapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ErrorResponseModel(status, message);
    }
  }

}
