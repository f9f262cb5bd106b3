/*
 * Converts Server values to and from JSON objects with the two string keys "id" and "url". The
 * nested adapter writes both through Gson's String adapter. It reads by starting from its defaults
 * (null until set), taking each non-null value it finds, skipping unknown keys and passing the
 * pair to AutoValue_Server.
 */
package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("ALL")
abstract class $AutoValue_Server extends $$AutoValue_Server {

  $AutoValue_Server(String id, String url) {
    super(id, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Server> {
    private final TypeAdapter<String> stringAdapter;
    private String defaultId;
    /**
     * The defaults are per adapter instance and are copied into locals at the start of every read.
     */
    private String defaultUrl;

    public GsonTypeAdapter(Gson gson) {
        this.defaultId = null;
        this.defaultUrl = null;
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    /**
     * Returns this for chaining; the new value only affects reads made afterwards.
     */
    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    @Override
    public void write(JsonWriter out, Server object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
        // Both keys are always written, even when a value is null.
        out.beginObject();
        out.name("id");
        stringAdapter.write(out, object.getId());
        out.name("url");
        stringAdapter.write(out, object.getUrl());
        out.endObject();
    }

    @Override
    public Server read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String id = this.defaultId;
      String url = this.defaultUrl;
      while (in.hasNext()) {
        String _name = in.nextName();
          // A null value and an absent key both leave id or url at its default, so reading {}
          // gives two nulls unless defaults were set.
          if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              continue;
          }
            switch (_name) {
                case "id": {
                    id = stringAdapter.read(in);
                    break;
                }
                case "url": {
                    url = stringAdapter.read(in);
                    break;
                }
                default: {
                    // An unknown key's value is skipped whole so that the next nextName call lands
                    // on a key.
                    in.skipValue();
                    break;
                }
            }
      }
      in.endObject();
      return new AutoValue_Server(id, url);
    }
  }
}
