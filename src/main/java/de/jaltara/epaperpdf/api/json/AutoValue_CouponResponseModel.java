/*
 * Converts CouponResponseModel values, which hold an int status, a boolean isSharable and a
 * nullable answer string, to and from JSON objects keyed status, isSharable and answer. Its
 * GsonTypeAdapter writes the three keys in that order. read fills locals seeded from configurable
 * defaults, so absent, null or unknown keys never stop a model from being built.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CouponResponseModel
    extends $AutoValue_CouponResponseModel {

  AutoValue_CouponResponseModel(
      int status,
      boolean isSharable,
      @Nullable String answer) {
    super(status, isSharable, answer);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CouponResponseModel> {

    private final TypeAdapter<Integer> int__adapter;
    private final TypeAdapter<Boolean> boolean__adapter;
    private final TypeAdapter<String> string_adapter;

    /**
     * read starts from these values: 0, false and null, unless the chained setters change them for
     * this adapter instance.
     */
    private int defaultStatus = 0;
    private boolean defaultIsSharable = false;
    private String defaultAnswer = null;

    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
      this.string_adapter = gson.getAdapter(String.class);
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
    public void write(JsonWriter jsonWriter, CouponResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // The primitive getters are boxed into Integer and Boolean for Gson's adapters.
      int__adapter.write(jsonWriter, object.getStatus());
      jsonWriter.name("isSharable");
      boolean__adapter.write(jsonWriter, object.getIsSharable());
      jsonWriter.name("answer");
      string_adapter.write(jsonWriter, object.getAnswer());
      jsonWriter.endObject();
    }

    @Override
    public CouponResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int status = this.defaultStatus;
      boolean isSharable = this.defaultIsSharable;
      String answer = this.defaultAnswer;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are dropped, which for the primitive fields also avoids unboxing null. For
        // example, {"status":null,"answer":"ok"} gives status 0, isSharable false and answer "ok"
        // while the defaults are unchanged.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "status":
            status = int__adapter.read(jsonReader);
            continue;
          case "isSharable":
            isSharable = boolean__adapter.read(jsonReader);
            continue;
          case "answer":
            answer = string_adapter.read(jsonReader);
            continue;
          // The value of any other key is skipped whole; if a key is repeated, its last non-null
          // value wins.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CouponResponseModel(status, isSharable, answer);
    }
  }

}
