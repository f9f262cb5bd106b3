package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Pages extends $$AutoValue_Pages {

  $AutoValue_Pages(
      @Nullable PagePart left,
      @Nullable PagePart right) {
    super(left, right);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Pages> {
    private final TypeAdapter<PagePart> pagePart_adapter;

    private PagePart defaultLeft = null;
    private PagePart defaultRight = null;

    public GsonTypeAdapter(Gson gson) {
      this.pagePart_adapter = gson.getAdapter(PagePart.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Pages object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("left");
      pagePart_adapter.write(jsonWriter, object.getLeft());
      jsonWriter.name("right");
      pagePart_adapter.write(jsonWriter, object.getRight());
      jsonWriter.endObject();
    }

    @Override
    public Pages read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      PagePart left = this.defaultLeft;
      PagePart right = this.defaultRight;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "left": {
            left = pagePart_adapter.read(jsonReader);
            break;
          }
          case "right": {
            right = pagePart_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Pages(
          left,
          right);
    }

    public GsonTypeAdapter setDefaultLeft(PagePart defaultLeft) {
      this.defaultLeft = defaultLeft;
      return this;
    }

    public GsonTypeAdapter setDefaultRight(PagePart defaultRight) {
      this.defaultRight = defaultRight;
      return this;
    }
  }
}
