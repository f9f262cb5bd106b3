package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Previews extends $$AutoValue_Previews {

  $AutoValue_Previews(
      Preview lowResolution,
      Preview tumbnail) {
    super(lowResolution, tumbnail);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Previews> {
    private final TypeAdapter<Preview> preview_adapter;

    private Preview defaultLowResolution = null;
    private Preview defaultTumbnail = null;

    public GsonTypeAdapter(Gson gson) {
      this.preview_adapter = gson.getAdapter(Preview.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Previews object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("i-lowRes");
      preview_adapter.write(jsonWriter, object.getLowResolution());
      jsonWriter.name("i-tn");
      preview_adapter.write(jsonWriter, object.getTumbnail());
      jsonWriter.endObject();
    }

    @Override
    public Previews read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Preview lowResolution = this.defaultLowResolution;
      Preview tumbnail = this.defaultTumbnail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "i-lowRes": {
            lowResolution = preview_adapter.read(jsonReader);
            break;
          }
          case "i-tn": {
            tumbnail = preview_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Previews(
          lowResolution,
          tumbnail);
    }

    public GsonTypeAdapter setDefaultLowResolution(Preview defaultLowResolution) {
      this.defaultLowResolution = defaultLowResolution;
      return this;
    }

    public GsonTypeAdapter setDefaultTumbnail(Preview defaultTumbnail) {
      this.defaultTumbnail = defaultTumbnail;
      return this;
    }
  }
}
