/*
 * Converts Resource values to and from JSON objects with the keys "json", "tar" and "size", which
 * carry the JSON relative URL, the tar relative URL and the tar size. Writing emits all three
 * keys. Reading starts from the adapter's defaults (null, null and 0 unless a setter changed
 * them), replaces each with the value found, skips nulls and unknown keys, and builds an
 * AutoValue_Resource.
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
abstract class $AutoValue_Resource extends $$AutoValue_Resource {

  $AutoValue_Resource(@Nullable String jsonRelativeUrl, @Nullable String tarRelativeUrl, int tarSize) {
    super(jsonRelativeUrl, tarRelativeUrl, tarSize);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Resource> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * The int size goes through the boxed Integer adapter, so getTarSize is autoboxed on write and
     * the read result is unboxed.
     */
    private final TypeAdapter<Integer> intAdapter;
    private String defaultJsonRelativeUrl;
    private String defaultTarRelativeUrl;
    /**
     * Unlike the two URLs this default cannot be null, so a missing "size" yields 0.
     */
    private int defaultTarSize;

    public GsonTypeAdapter(Gson gson) {
        this.defaultJsonRelativeUrl = null;
        this.defaultTarRelativeUrl = null;
        this.defaultTarSize = 0;
      this.stringAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultJsonRelativeUrl(String defaultJsonRelativeUrl) {
      this.defaultJsonRelativeUrl = defaultJsonRelativeUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultTarRelativeUrl(String defaultTarRelativeUrl) {
      this.defaultTarRelativeUrl = defaultTarRelativeUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultTarSize(int defaultTarSize) {
      this.defaultTarSize = defaultTarSize;
      return this;
    }

    @Override
    public void write(JsonWriter out, Resource object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
        out.beginObject();
        // These JSON keys differ from the accessor names. The cases in read map "json", "tar" and
        // "size" back to the same fields, so the two sets of keys must change together.
        out.name("json");
        stringAdapter.write(out, object.getJsonRelativeUrl());
        out.name("tar");
        stringAdapter.write(out, object.getTarRelativeUrl());
        out.name("size");
        intAdapter.write(out, object.getTarSize());
        out.endObject();
    }

    @Override
    public Resource read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String jsonRelativeUrl = this.defaultJsonRelativeUrl;
      String tarRelativeUrl = this.defaultTarRelativeUrl;
      int tarSize = this.defaultTarSize;
      while (in.hasNext()) {
        String _name = in.nextName();
          // Nulls are skipped: {"tar": null} leaves tarRelativeUrl at its default, and {"size":
          // null} leaves tarSize at 0 instead of unboxing a null.
          if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              continue;
          }
            switch (_name) {
                case "json": {
                    jsonRelativeUrl = stringAdapter.read(in);
                    break;
                }
                case "tar": {
                    tarRelativeUrl = stringAdapter.read(in);
                    break;
                }
                case "size": {
                    tarSize = intAdapter.read(in);
                    break;
                }
                default: {
                    // An unknown key's whole value is consumed so the loop stays aligned with the
                    // stream.
                    in.skipValue();
                    break;
                }
            }
      }
      in.endObject();
      // The fields are passed in constructor order: JSON URL, tar URL, size.
      return new AutoValue_Resource(jsonRelativeUrl, tarRelativeUrl, tarSize);
    }
  }
}
