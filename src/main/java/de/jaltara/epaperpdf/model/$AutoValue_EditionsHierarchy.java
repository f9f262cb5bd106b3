/*
 * Converts EditionsHierarchy values to and from JSON objects with keys groupName and
 * groupEditions. The nested GsonTypeAdapter writes both properties in a fixed order. When reading,
 * it starts each property from a configurable default and keeps that default whenever the key is
 * missing or holds JSON null. The constructor only passes both values to the superclass.
 */
package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

abstract class $AutoValue_EditionsHierarchy extends $$AutoValue_EditionsHierarchy {

  $AutoValue_EditionsHierarchy(
      String groupName,
      List<String> groupEditions) {
    super(groupName, groupEditions);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EditionsHierarchy> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<List<String>> list__string_adapter;
    private String defaultGroupName = null;
    /**
     * An input with no groupEditions, or with null for it, therefore reads as an empty list rather
     * than null. Every such result shares the same Collections.emptyList instance, which rejects
     * modification.
     */
    private List<String> defaultGroupEditions = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      // getParameterized returns a wildcard TypeToken, so the adapter must be cast to the
      // List<String> type. It is resolved once here and reused by both read and write.
      this.list__string_adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    /**
     * Defaults are state of this adapter, so a call here affects every later read on this
     * instance. Each setter returns this so calls can chain.
     */
    public GsonTypeAdapter setDefaultGroupName(String defaultGroupName) {
      this.defaultGroupName = defaultGroupName;
      return this;
    }

    public GsonTypeAdapter setDefaultGroupEditions(List<String> defaultGroupEditions) {
      this.defaultGroupEditions = defaultGroupEditions;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, EditionsHierarchy object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("groupName");
      string_adapter.write(jsonWriter, object.getGroupName());
      jsonWriter.name("groupEditions");
      list__string_adapter.write(jsonWriter, object.getGroupEditions());
      jsonWriter.endObject();
    }

    @Override
    public EditionsHierarchy read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String groupName = this.defaultGroupName;
      List<String> groupEditions = this.defaultGroupEditions;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and ignored, so {"groupName":null} leaves groupName at
        // defaultGroupName instead of overwriting it. If a key repeats, its last non-null value
        // wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "groupName": {
            groupName = string_adapter.read(jsonReader);
            break;
          }
          case "groupEditions": {
            groupEditions = list__string_adapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EditionsHierarchy(
          groupName,
          groupEditions);
    }
  }
}
