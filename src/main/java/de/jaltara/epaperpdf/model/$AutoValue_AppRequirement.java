/*
 * Reads and writes the app requirement model as a JSON object with the keys os, minBuildNumber,
 * description and updateLink, using the nested Gson adapter. read starts each field at a default
 * held by the adapter, replaces it with any present non-null value, ignores other keys and builds
 * AutoValue_AppRequirement. write emits all four keys in that order.
 */
package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AppRequirement extends $$AutoValue_AppRequirement {
  /**
   * Argument order must match the super call and read's constructor call; three of the four are
   * strings, so a swap would still compile.
   */
  $AutoValue_AppRequirement(
      String os,
      int minBuildNumber,
      String description,
      String updateLink) {
    super(os, minBuildNumber, description, updateLink);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AppRequirement> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Integer> int__adapter;

    /**
     * Defaults apply when a key is missing or null, e.g. {"os":"android"} reads with
     * minBuildNumber 0 unless setDefaultMinBuildNumber was called first.
     */
    private String defaultOs = null;
    private int defaultMinBuildNumber = 0;
    private String defaultDescription = null;
    private String defaultUpdateLink = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.int__adapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultOs(String defaultOs) {
      this.defaultOs = defaultOs;
      return this;
    }

    public GsonTypeAdapter setDefaultMinBuildNumber(int defaultMinBuildNumber) {
      this.defaultMinBuildNumber = defaultMinBuildNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultUpdateLink(String defaultUpdateLink) {
      this.defaultUpdateLink = defaultUpdateLink;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AppRequirement object) throws IOException {
      // A null model becomes JSON null, mirrored by read's first branch.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Here the JSON keys match the getter names, camel case included, and read's cases use the
      // same spellings.
      jsonWriter.name("os");
      string_adapter.write(jsonWriter, object.getOs());
      jsonWriter.name("minBuildNumber");
      int__adapter.write(jsonWriter, object.getMinBuildNumber());
      jsonWriter.name("description");
      string_adapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("updateLink");
      string_adapter.write(jsonWriter, object.getUpdateLink());
      jsonWriter.endObject();
    }

    @Override
    public AppRequirement read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String os = defaultOs;
      int minBuildNumber = defaultMinBuildNumber;
      String description = defaultDescription;
      String updateLink = defaultUpdateLink;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so minBuildNumber is never unboxed from null and
        // keeps its default instead.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "os": {
            os = string_adapter.read(jsonReader);
            break;
          }
          case "minBuildNumber": {
            minBuildNumber = int__adapter.read(jsonReader);
            break;
          }
          case "description": {
            description = string_adapter.read(jsonReader);
            break;
          }
          case "updateLink": {
            updateLink = string_adapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are discarded whole, so the input can carry extra fields.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AppRequirement(
          os,
          minBuildNumber,
          description,
          updateLink);
    }
  }
}
