/*
 * Converts StaticContent values to and from JSON objects with the keys "name", "path" and "index".
 * These carry the name, the tar relative URL and the index relative path. All three values are
 * strings and go through Gson's String adapter. Reading starts from defaults that stay null until
 * a setter changes them. It replaces each default with a non-null value found in the JSON, skips
 * unknown keys, and passes the three strings to AutoValue_StaticContent.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_StaticContent extends $$AutoValue_StaticContent {

  $AutoValue_StaticContent(String name, @Nullable String tarRelativeUrl, String indexRelativePath) {
    super(name, tarRelativeUrl, indexRelativePath);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<StaticContent> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultName;
    private String defaultTarRelativeUrl;
    /**
     * Like the other defaults this is per adapter instance and is read at the start of each read
     * call.
     */
    private String defaultIndexRelativePath;

    public GsonTypeAdapter(Gson gson) {
        this.defaultName = null;
        this.defaultTarRelativeUrl = null;
        this.defaultIndexRelativePath = null;
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultTarRelativeUrl(String defaultTarRelativeUrl) {
      this.defaultTarRelativeUrl = defaultTarRelativeUrl;
      return this;
    }

    /**
     * Returns this for chaining; it affects only reads made after the call.
     */
    public GsonTypeAdapter setDefaultIndexRelativePath(String defaultIndexRelativePath) {
      this.defaultIndexRelativePath = defaultIndexRelativePath;
      return this;
    }

    @Override
    public void write(JsonWriter out, StaticContent object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
        out.beginObject();
        out.name("name");
        stringAdapter.write(out, object.getName());
        // The tar relative URL is stored under "path" and the index path under "index". The cases
        // in read must use the same keys, or those fields would keep their defaults.
        out.name("path");
        stringAdapter.write(out, object.getTarRelativeUrl());
        out.name("index");
        stringAdapter.write(out, object.getIndexRelativePath());
        out.endObject();
    }

    @Override
    public StaticContent read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String name = this.defaultName;
      String tarRelativeUrl = this.defaultTarRelativeUrl;
      String indexRelativePath = this.defaultIndexRelativePath;
      while (in.hasNext()) {
        String _name = in.nextName();
          // Nulls are skipped, so {"path": null} leaves tarRelativeUrl at its default rather than
          // explicitly setting it.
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
                case "index": {
                    indexRelativePath = stringAdapter.read(in);
                    break;
                }
                default: {
                    // An unknown key's value is consumed whole so the loop resumes at the next
                    // key.
                    in.skipValue();
                    break;
                }
            }
      }
      in.endObject();
      // The arguments follow the constructor's order: name, tar URL, index path.
      return new AutoValue_StaticContent(name, tarRelativeUrl, indexRelativePath);
    }
  }
}
