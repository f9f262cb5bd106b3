/*
 * Converts SubCategory values to and from JSON objects with the keys name, id and path, each
 * passed through Gson's String adapter. read starts every field at its configured default and
 * overwrites it only when the key appears with a non-null value. It skips unknown keys and then
 * builds an AutoValue_SubCategory from the three values. Defaults set through the chained setters
 * apply to every later read on the same adapter instance.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SubCategory extends $$AutoValue_SubCategory {

  $AutoValue_SubCategory(
      String name,
      @Nullable String id,
      @Nullable String path) {
    super(name, id, path);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubCategory> {
    private final TypeAdapter<String> string_adapter;
    /**
     * Fallbacks for read: a key that is missing or null keeps this value. For example, {"id":null}
     * with defaultId "a" yields id "a".
     */
    private String defaultName = null;
    private String defaultId = null;
    private String defaultPath = null;

    /**
     * The String adapter is looked up once here and reused for every field on every call.
     */
    public GsonTypeAdapter(final Gson gson) {
      string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(final JsonWriter writer, final SubCategory object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("name");
      string_adapter.write(writer, object.getName());
      writer.name("id");
      string_adapter.write(writer, object.getId());
      writer.name("path");
      string_adapter.write(writer, object.getPath());
      writer.endObject();
    }

    @Override
    public SubCategory read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String name_ = defaultName;
      String id_ = defaultId;
      String path_ = defaultPath;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // The null is consumed rather than read, so the field keeps its default instead of
        // becoming null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "name": {
            name_ = string_adapter.read(reader);
            break;
          }
          case "id": {
            id_ = string_adapter.read(reader);
            break;
          }
          case "path": {
            path_ = string_adapter.read(reader);
            break;
          }
          default: {
            // Skips the whole value, including nested objects or arrays, so extra keys in the
            // payload leave parsing intact.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_SubCategory(
          name_,
          id_,
          path_);
    }

    /**
     * Returns this so that several defaults can be chained on one adapter before it is used.
     */
    public GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultId(@Nullable final String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultPath(@Nullable final String defaultPath) {
      this.defaultPath = defaultPath;
      return this;
    }

  }

}
