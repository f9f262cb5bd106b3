package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PolyObject extends $$AutoValue_PolyObject {

  $AutoValue_PolyObject(
      int x,
      int y) {
    super(x, y);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PolyObject> {
    private final TypeAdapter<Integer> int__adapter;

    private int defaultX = 0;
    private int defaultY = 0;

    public GsonTypeAdapter(Gson gson) {
      this.int__adapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PolyObject object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("x");
      int__adapter.write(jsonWriter, object.getX());
      jsonWriter.name("y");
      int__adapter.write(jsonWriter, object.getY());
      jsonWriter.endObject();
    }

    @Override
    public PolyObject read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int x = this.defaultX;
      int y = this.defaultY;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "x": {
            x = int__adapter.read(jsonReader);
            break;
          }
          case "y": {
            y = int__adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PolyObject(
          x,
          y);
    }

    public GsonTypeAdapter setDefaultX(int defaultX) {
      this.defaultX = defaultX;
      return this;
    }

    public GsonTypeAdapter setDefaultY(int defaultY) {
      this.defaultY = defaultY;
      return this;
    }
  }
}
