/*
 * Serializes a response with an integer status, a sharable flag and an optional answer string to
 * and from a JSON object keyed "status", "isSharable" and "answer". Three Gson adapters, one per
 * value type, are fetched once in the constructor and reused for every call. On read, each field
 * begins at a default held by the adapter and is replaced only by a non-null JSON value. Those
 * defaults are 0, false and null unless changed by the setters, and unknown keys are skipped.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RegUserResponseModel extends $AutoValue_RegUserResponseModel {

  AutoValue_RegUserResponseModel(
      final int status,
      final boolean isSharable,
      @Nullable final String answer) {
    super(status, isSharable, answer);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegUserResponseModel> {
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> stringAdapter;
    /**
     * Primitive defaults mean a missing status or flag reads as 0 or false, never null.
     */
    private int defaultStatus = 0;
    private boolean defaultIsSharable = false;
    private String defaultAnswer = null;

    public GsonTypeAdapter(Gson gson) {
      this.intAdapter = gson.getAdapter(Integer.class);
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultStatus(int defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultIsSharable(boolean defaultIsSharable) {
      this.defaultIsSharable = defaultIsSharable;
      return this;
    }

    public GsonTypeAdapter setDefaultAnswer(String defaultAnswer) {
      this.defaultAnswer = defaultAnswer;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegUserResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // The int and boolean are boxed here so they can pass through the boxed-type adapters.
      intAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("isSharable");
      booleanAdapter.write(jsonWriter, object.getIsSharable());
      jsonWriter.name("answer");
      stringAdapter.write(jsonWriter, object.getAnswer());
      jsonWriter.endObject();
    }

    @Override
    public RegUserResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = defaultStatus;
      boolean isSharable = defaultIsSharable;
      String answer = defaultAnswer;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch also keeps intAdapter.read and booleanAdapter.read from
        // returning null, which would fail when unboxed into the primitive locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status": {
            status = intAdapter.read(jsonReader);
            break;
          }
          case "isSharable": {
            isSharable = booleanAdapter.read(jsonReader);
            break;
          }
          case "answer": {
            answer = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"status":2,"answer":null,"x":1} gives status 2, isSharable false from the
      // default, and answer null from the default, with "x" ignored.
      return new AutoValue_RegUserResponseModel(status, isSharable, answer);
    }
  }
}
