/*
 * Converts ConsumedResponseModel values, which hold a single long id, to and from a JSON object
 * with the one key id. The nested GsonTypeAdapter writes the id through Gson's Long adapter and
 * reads it back starting from defaultId, which is 0 unless setDefaultId is called.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConsumedResponseModel
    extends $AutoValue_ConsumedResponseModel {

  AutoValue_ConsumedResponseModel(
      long id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ConsumedResponseModel> {

    private final TypeAdapter<Long> long__adapter;

    private long defaultId = 0L;

    public GsonTypeAdapter(Gson gson) {
      this.long__adapter = gson.getAdapter(Long.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ConsumedResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive id is boxed to a Long before the adapter writes it.
      long__adapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    @Override
    public ConsumedResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null or missing id leaves the default in place, so {"id":null} and {} both give 0
        // while the default is unchanged.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            // The Long result is unboxed here; it cannot be null, because null tokens are skipped
            // above.
            id = long__adapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ConsumedResponseModel(id);
    }
  }

}
