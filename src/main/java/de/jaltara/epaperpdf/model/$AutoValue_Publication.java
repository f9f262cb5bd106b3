/*
 * Converts Publication values to and from JSON objects with the keys "id", "name" and "editions",
 * passing each value to an adapter taken from the Gson instance given to the nested adapter. The
 * abstract class only forwards its constructor arguments to its superclass, and the nested adapter
 * does the work. A read starts from the adapter's defaults, replaces each one with a non-null
 * value found in the JSON, ignores unknown keys and builds an AutoValue_Publication from the
 * result.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * This also silences the unchecked cast made when the list adapter is fetched.
 */
@SuppressWarnings("ALL")
abstract class $AutoValue_Publication extends $$AutoValue_Publication {

  $AutoValue_Publication(String id, @Nullable String name, List<Edition> editions) {
    super(id, name, editions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Publication> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<List<Edition>> listEditionAdapter;
    private String defaultId;
    private String defaultName;
    /**
     * Defaults belong to the adapter instance, so a setter call changes the starting values of
     * every later read made through this adapter.
     */
    private List<Edition> defaultEditions;

    public GsonTypeAdapter(Gson gson) {
        this.defaultId = null;
        this.defaultName = null;
        // A missing "editions" key yields this shared empty list, while a missing id or name
        // yields null.
        this.defaultEditions = Collections.emptyList();
      this.stringAdapter = gson.getAdapter(String.class);
      // The parameterized token makes Gson return an adapter for List<Edition>, which decodes each
      // element as an Edition. The cast is needed because getAdapter on a built token returns a
      // wildcard-typed adapter.
      this.listEditionAdapter = (TypeAdapter<List<Edition>>) gson.getAdapter(TypeToken.getParameterized(List.class, Edition.class));
    }

    /**
     * Returns this so that setters can be chained, for example
     * setDefaultId("a").setDefaultName("b"). A new default only affects reads that start after the
     * call.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultEditions(List<Edition> defaultEditions) {
      this.defaultEditions = defaultEditions;
      return this;
    }

    @Override
    public void write(JsonWriter out, Publication object) throws IOException {
      // A null Publication is written as JSON null, not as an empty object.
      if (object == null) {
        out.nullValue();
        return;
      }
        // All three keys are written every time; a null id or name is still handed to the string
        // adapter.
        out.beginObject();
        out.name("id");
        stringAdapter.write(out, object.getId());
        out.name("name");
        stringAdapter.write(out, object.getName());
        out.name("editions");
        listEditionAdapter.write(out, object.getEditions());
        out.endObject();
    }

    @Override
    public Publication read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // The locals start from the defaults, so a key that is absent from the JSON keeps its
      // default value.
      String id = this.defaultId;
      String name = this.defaultName;
      List<Edition> editions = this.defaultEditions;
      while (in.hasNext()) {
        String _name = in.nextName();
          // A JSON null under any key is consumed and skipped, so the default stays in place. For
          // example, {"editions": null} still gives the empty list.
          if (in.peek() == JsonToken.NULL) {
              in.nextNull();
              continue;
          }
            // When a key appears twice, the later value overwrites the earlier one.
            switch (_name) {
                case "id": {
                    id = stringAdapter.read(in);
                    break;
                }
                case "name": {
                    name = stringAdapter.read(in);
                    break;
                }
                case "editions": {
                    editions = listEditionAdapter.read(in);
                    break;
                }
                default: {
                    // An unknown key's value is consumed whole, including any nested object or
                    // array, so the reader stays positioned at the next key.
                    in.skipValue();
                    break;
                }
            }
      }
      in.endObject();
      return new AutoValue_Publication(id, name, editions);
    }
  }
}
