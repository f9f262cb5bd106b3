/*
 * Converts Style values to and from JSON objects with the keys "name" and "path", where "path"
 * carries the tar relative URL. The nested adapter writes both strings through Gson's String
 * adapter. It reads them back starting from defaults that are null until a setter changes them,
 * skipping null values and unknown keys, and builds an AutoValue_Style.
 */
package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_Style extends $$AutoValue_Style {

  $AutoValue_Style(String name, String tarRelativeUrl) {
    super(name, tarRelativeUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Style> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultName;
    /**
     * The default lives on the adapter instance and is copied into a local at the start of every
     * read.
     */
    private String defaultTarRelativeUrl;

    public GsonTypeAdapter(Gson gson) {
        this.defaultName = null;
        this.defaultTarRelativeUrl = null;
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    /**
     * Returns this for chaining; it affects only reads that start later.
     */
    public GsonTypeAdapter setDefaultTarRelativeUrl(String defaultTarRelativeUrl) {
      this.defaultTarRelativeUrl = defaultTarRelativeUrl;
      return this;
    }

    @Override
    public void write(JsonWriter out, Style object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
        out.beginObject();
        out.name("name");
        stringAdapter.write(out, object.getName());
        // The JSON key "path" maps to tarRelativeUrl; the matching case in read must use the same
        // key.
        out.name("path");
        stringAdapter.write(out, object.getTarRelativeUrl());
        out.endObject();
    }

    @Override
    public Style read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String name = this.defaultName;
      String tarRelativeUrl = this.defaultTarRelativeUrl;
      while (in.hasNext()) {
        String _name = in.nextName();
          // A null value is skipped, so {"name": null} keeps the default name, which is null
          // unless set.
          if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              continue;
          }
            switch (_name) {
                case "name": {
                    name = stringAdapter.read(in);
                    break;
                }
                case "path": {
                    tarRelativeUrl = stringAdapter.read(in);
                    break;
                }
                default: {
                    // An unknown key's whole value is skipped so that the next nextName call reads
                    // a key.
                    in.skipValue();
                    break;
                }
            }
      }
      in.endObject();
      return new AutoValue_Style(name, tarRelativeUrl);
    }
  }
}
