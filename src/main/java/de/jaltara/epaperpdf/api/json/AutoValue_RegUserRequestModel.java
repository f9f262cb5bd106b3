/*
 * Reads and writes a one-field request as a JSON object holding only "email", with a Gson String
 * adapter doing the value conversion. A missing or null "email" leaves the configured default in
 * place, extra keys are skipped, and a null model is written as JSON null.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RegUserRequestModel extends $AutoValue_RegUserRequestModel {

  AutoValue_RegUserRequestModel(
      String email) {
    super(email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RegUserRequestModel> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultEmail = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this so defaults can be chained. The value applies to all reads made afterwards with
     * this adapter.
     */
    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RegUserRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("email");
      stringAdapter.write(jsonWriter, object.getEmail());
      jsonWriter.endObject();
    }

    @Override
    public RegUserRequestModel read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null model instead of one with an empty email.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String email = defaultEmail;
      // If "email" appears more than once, each non-null occurrence overwrites the previous one,
      // so the last one wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "email": {
            email = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RegUserRequestModel(email);
    }
  }
}
