/*
 * Converts EditionResponseModel values, made of an id and a name that are both strings, to and
 * from JSON objects keyed id and name. Its GsonTypeAdapter uses one String adapter for both keys.
 * read seeds each field from its default, replaces it for each matching non-null key and
 * constructs the model once the object ends.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EditionResponseModel
    extends $AutoValue_EditionResponseModel {

  AutoValue_EditionResponseModel(
      String id,
      String name) {
    super(id, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditionResponseModel> {

    private final TypeAdapter<String> string_adapter;

    /**
     * Both defaults begin as null and can be replaced through the chained setters; they stay on
     * the adapter for every later read.
     */
    private String defaultId = null;
    private String defaultName = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EditionResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id goes through the String adapter, so it is written as a JSON string, not a number.
      string_adapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      string_adapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }

    @Override
    public EditionResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      String name = this.defaultName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored; for example {"id":"7","name":null,"extra":1}
        // yields id "7", with name equal to defaultName and extra skipped.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            id = string_adapter.read(jsonReader);
            continue;
          case "name":
            name = string_adapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditionResponseModel(id, name);
    }
  }

}
