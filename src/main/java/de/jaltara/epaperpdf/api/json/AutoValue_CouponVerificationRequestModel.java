/*
 * Converts CouponVerificationRequestModel values, which carry one code string, to and from a JSON
 * object of the form {"code": ...}. The GsonTypeAdapter writes code through Gson's String adapter
 * and reads it back, falling back to defaultCode when the key is absent or null.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CouponVerificationRequestModel
    extends $AutoValue_CouponVerificationRequestModel {

  AutoValue_CouponVerificationRequestModel(
      String code) {
    super(code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CouponVerificationRequestModel> {

    private final TypeAdapter<String> string_adapter;

    /**
     * Stays null unless setDefaultCode is called, so an empty object reads as a model whose code
     * is null.
     */
    private String defaultCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, CouponVerificationRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // A null code is handed to the String adapter, which writes a JSON null; whether the pair
      // then appears in the output depends on the writer's null setting.
      string_adapter.write(jsonWriter, object.getCode());
      jsonWriter.endObject();
    }

    @Override
    public CouponVerificationRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String code = this.defaultCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "code":
            // When the key is repeated, its last non-null value wins.
            code = string_adapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CouponVerificationRequestModel(code);
    }
  }

}
