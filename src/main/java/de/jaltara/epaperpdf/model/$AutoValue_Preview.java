package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Preview extends $$AutoValue_Preview {

  $AutoValue_Preview(
      @Nullable String path,
      int width,
      int height) {
    super(path, width, height);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Preview> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Integer> int__adapter;

    private String defaultPath = null;
    private int defaultWidth = 0;
    private int defaultHeight = 0;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.int__adapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Preview object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("path");
      string_adapter.write(jsonWriter, object.getPath());
      jsonWriter.name("w");
      int__adapter.write(jsonWriter, object.getWidth());
      jsonWriter.name("h");
      int__adapter.write(jsonWriter, object.getHeight());
      jsonWriter.endObject();
    }

    @Override
    public Preview read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String path = this.defaultPath;
      int width = this.defaultWidth;
      int height = this.defaultHeight;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "path": {
            path = string_adapter.read(jsonReader);
            break;
          }
          case "w": {
            width = int__adapter.read(jsonReader);
            break;
          }
          case "h": {
            height = int__adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Preview(
          path,
          width,
          height);
    }

    public GsonTypeAdapter setDefaultPath(String defaultPath) {
      this.defaultPath = defaultPath;
      return this;
    }

    public GsonTypeAdapter setDefaultWidth(int defaultWidth) {
      this.defaultWidth = defaultWidth;
      return this;
    }

    public GsonTypeAdapter setDefaultHeight(int defaultHeight) {
      this.defaultHeight = defaultHeight;
      return this;
    }
  }
}
