/*
 * Converts Device values to and from JSON objects for Gson, and forwards the device id and
 * registration flag to the superclass. GsonTypeAdapter writes both fields under keys that match
 * their accessor names. read starts from per-adapter defaults, overwrites them from the keys it
 * finds, and builds an AutoValue_Device; the two setters change those defaults for later reads.
 */
package de.jaltara.epaperpdf.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Device extends $$AutoValue_Device {

  $AutoValue_Device(
      String deviceId,
      boolean registered) {
    super(deviceId, registered);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Device> {
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Boolean> boolean__adapter;

    private String defaultDeviceId = null;
    private boolean defaultRegistered = false;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.boolean__adapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Device object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("deviceId");
      // The accessors are deviceId() and registered() rather than get-prefixed, and the JSON keys
      // use the same names.
      string_adapter.write(jsonWriter, object.deviceId());
      jsonWriter.name("registered");
      // The boolean is boxed for the delegate, so false is written explicitly rather than omitted.
      boolean__adapter.write(jsonWriter, object.registered());
      jsonWriter.endObject();
    }

    @Override
    public Device read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Device, matching write's handling of a null object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String deviceId = this.defaultDeviceId;
      // registered starts false, so a missing or null "registered" key reads as false unless
      // setDefaultRegistered(true) was called first.
      boolean registered = this.defaultRegistered;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and leave the default in place. {"deviceId":null} therefore
        // keeps defaultDeviceId.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "deviceId": {
            deviceId = string_adapter.read(jsonReader);
            break;
          }
          case "registered": {
            registered = boolean__adapter.read(jsonReader);
            break;
          }
          default: {
            // Values under any other key are skipped whole, so extra fields are tolerated.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Device(
          deviceId,
          registered);
    }

    public GsonTypeAdapter setDefaultDeviceId(String defaultDeviceId) {
      this.defaultDeviceId = defaultDeviceId;
      return this;
    }

    /**
     * Returns the adapter so both setters can be chained before the first read.
     */
    public GsonTypeAdapter setDefaultRegistered(boolean defaultRegistered) {
      this.defaultRegistered = defaultRegistered;
      return this;
    }
  }
}
