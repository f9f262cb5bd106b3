package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PagePart extends $$AutoValue_PagePart {

  $AutoValue_PagePart(
      @Nullable String ressort,
      @Nullable String title) {
    super(ressort, title);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PagePart> {
    private final TypeAdapter<String> string_adapter;

    private String defaultRessort = null;
    private String defaultTitle = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PagePart object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ressort");
      string_adapter.write(jsonWriter, object.getRessort());
      jsonWriter.name("title");
      string_adapter.write(jsonWriter, object.getTitle());
      jsonWriter.endObject();
    }

    @Override
    public PagePart read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String ressort = this.defaultRessort;
      String title = this.defaultTitle;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ressort": {
            ressort = string_adapter.read(jsonReader);
            break;
          }
          case "title": {
            title = string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PagePart(
          ressort,
          title);
    }

    public GsonTypeAdapter setDefaultRessort(String defaultRessort) {
      this.defaultRessort = defaultRessort;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }
  }
}
