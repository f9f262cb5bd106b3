/*
 * Converts Edition values to and from JSON objects for Gson, and forwards an edition's id, name,
 * first month and notification topic to the superclass. GsonTypeAdapter uses one String adapter
 * for all four fields. write emits them under fixed keys, storing name as "displayName". read
 * fills each field from a per-adapter default, overwrites it from matching keys, and builds an
 * AutoValue_Edition. The setters change those defaults for later reads and return the adapter for
 * chaining.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Edition extends $$AutoValue_Edition {

  $AutoValue_Edition(
      String id,
      @Nullable String name,
      @Nullable String firstMonth,
      @Nullable String notificationTopic) {
    super(id, name, firstMonth, notificationTopic);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Edition> {
    private final TypeAdapter<String> string_adapter;

    private String defaultId = null;
    private String defaultName = null;
    private String defaultFirstMonth = null;
    private String defaultNotificationTopic = null;

    public GsonTypeAdapter(Gson gson) {
      // All four fields are Strings, so a single delegate adapter handles every key.
      this.string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Edition object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      string_adapter.write(jsonWriter, object.getId());
      // name is written under "displayName", and read expects the same key. A JSON key called
      // "name" would therefore be skipped as unknown.
      jsonWriter.name("displayName");
      string_adapter.write(jsonWriter, object.getName());
      jsonWriter.name("firstMonth");
      string_adapter.write(jsonWriter, object.getFirstMonth());
      jsonWriter.name("notificationTopic");
      string_adapter.write(jsonWriter, object.getNotificationTopic());
      jsonWriter.endObject();
    }

    @Override
    public Edition read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Edition, the counterpart of write emitting nullValue for a null
      // object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws IllegalStateException when the next token is not an object.
      jsonReader.beginObject();
      String id = this.defaultId;
      String name = this.defaultName;
      String firstMonth = this.defaultFirstMonth;
      String notificationTopic = this.defaultNotificationTopic;
      // Keys may arrive in any order. If one repeats, the later value replaces the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null leaves the default untouched. After setDefaultFirstMonth("m"),
        // {"firstMonth":null} reads as m.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = string_adapter.read(jsonReader);
            break;
          }
          case "displayName": {
            name = string_adapter.read(jsonReader);
            break;
          }
          case "firstMonth": {
            firstMonth = string_adapter.read(jsonReader);
            break;
          }
          case "notificationTopic": {
            notificationTopic = string_adapter.read(jsonReader);
            break;
          }
          default: {
            // The values of unknown keys are skipped in full so the reader stays aligned on the
            // next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // The values are passed positionally in constructor order. Because all four are Strings,
      // swapping two would still compile.
      return new AutoValue_Edition(
          id,
          name,
          firstMonth,
          notificationTopic);
    }

    /**
     * Affects only read calls made afterwards.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultFirstMonth(String defaultFirstMonth) {
      this.defaultFirstMonth = defaultFirstMonth;
      return this;
    }

    public GsonTypeAdapter setDefaultNotificationTopic(String defaultNotificationTopic) {
      this.defaultNotificationTopic = defaultNotificationTopic;
      return this;
    }
  }
}
