/*
 * Converts Version values to and from JSON objects that hold two nested Resource objects under the
 * keys highRes and lowRes. These keys differ from the getter names getHighResolution and
 * getLowResolution. Each nested value is handled by the Resource adapter that Gson supplies, so
 * its shape is defined by that adapter. read keeps per-field defaults for missing or null keys and
 * skips unknown keys.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Version extends $$AutoValue_Version {

  $AutoValue_Version(
      @Nullable Resource highResolution,
      @Nullable Resource lowResolution) {
    super(highResolution, lowResolution);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Version> {
    /**
     * Obtained from the Gson instance in the constructor, so it reflects whatever adapter that
     * Gson has registered for Resource.
     */
    private final TypeAdapter<Resource> resource_adapter;
    private Resource defaultHighResolution = null;
    private Resource defaultLowResolution = null;

    public GsonTypeAdapter(final Gson gson) {
      resource_adapter = gson.getAdapter(Resource.class);
    }

    @Override
    public void write(final JsonWriter writer, final Version object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      // These JSON keys are what read matches on, so renaming them here requires the same change
      // in the switch below.
      writer.name("highRes");
      resource_adapter.write(writer, object.getHighResolution());
      writer.name("lowRes");
      resource_adapter.write(writer, object.getLowResolution());
      writer.endObject();
    }

    @Override
    public Version read(final JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      Resource highResolution_ = defaultHighResolution;
      Resource lowResolution_ = defaultLowResolution;
      while (reader.hasNext()) {
        final String _name = reader.nextName();
        // A null resource leaves the default in place. For example, {"highRes":null} with no
        // default gives a null high resolution.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "highRes": {
            // Delegates the whole nested object to the Resource adapter, which must consume
            // exactly one value.
            highResolution_ = resource_adapter.read(reader);
            break;
          }
          case "lowRes": {
            lowResolution_ = resource_adapter.read(reader);
            break;
          }
          default: {
            // Skips unrecognised keys together with their full nested value.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_Version(
          highResolution_,
          lowResolution_);
    }

    public GsonTypeAdapter setDefaultHighResolution(@Nullable Resource defaultHighResolution) {
      this.defaultHighResolution = defaultHighResolution;
      return this;
    }

    public GsonTypeAdapter setDefaultLowResolution(@Nullable Resource defaultLowResolution) {
      this.defaultLowResolution = defaultLowResolution;
      return this;
    }

  }

}
