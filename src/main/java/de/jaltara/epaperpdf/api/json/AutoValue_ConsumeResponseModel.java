/*
 * Converts ConsumeResponseModel values to and from JSON objects with the keys name, editionName,
 * appName, description, date and type. The outer class is the concrete value type built from those
 * six fields, and its nested GsonTypeAdapter does the conversion. write emits every key in that
 * fixed order. read starts from per-adapter default values, overwrites each one from its matching
 * non-null key and then calls the constructor. String fields go through the Gson instance's String
 * adapter and date through its SuseDate adapter, both fetched once in the adapter's constructor.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ConsumeResponseModel
    extends $AutoValue_ConsumeResponseModel {

  AutoValue_ConsumeResponseModel(
      @Nullable String name,
      String editionName,
      String appName,
      String description,
      SuseDate date,
      String type) {
    super(name, editionName, appName, description, date, type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ConsumeResponseModel> {

    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<SuseDate> suseDate_adapter;

    /**
     * Starting values for read. They all begin as null and change only through the setters below,
     * which return this so calls can be chained. A change applies to every later read on this
     * adapter instance.
     */
    private String defaultName = null;
    private String defaultEditionName = null;
    private String defaultAppName = null;
    private String defaultDescription = null;
    private SuseDate defaultDate = null;
    private String defaultType = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.suseDate_adapter = gson.getAdapter(SuseDate.class);
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultEditionName(String defaultEditionName) {
      this.defaultEditionName = defaultEditionName;
      return this;
    }

    public GsonTypeAdapter setDefaultAppName(String defaultAppName) {
      this.defaultAppName = defaultAppName;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultDate(SuseDate defaultDate) {
      this.defaultDate = defaultDate;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ConsumeResponseModel object) throws IOException {
      // A null model is written as a JSON null rather than an empty object, which mirrors the null
      // check at the start of read.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      string_adapter.write(jsonWriter, object.getName());
      jsonWriter.name("editionName");
      string_adapter.write(jsonWriter, object.getEditionName());
      jsonWriter.name("appName");
      string_adapter.write(jsonWriter, object.getAppName());
      jsonWriter.name("description");
      string_adapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("date");
      suseDate_adapter.write(jsonWriter, object.getDate());
      jsonWriter.name("type");
      string_adapter.write(jsonWriter, object.getType());
      jsonWriter.endObject();
    }

    @Override
    public ConsumeResponseModel read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields null without building a model.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = this.defaultName;
      String editionName = this.defaultEditionName;
      String appName = this.defaultAppName;
      String description = this.defaultDescription;
      SuseDate date = this.defaultDate;
      String type = this.defaultType;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value for any key is consumed and ignored, so the field keeps its default or an
        // earlier value; for example {"type":"a","type":null} leaves type as "a".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "name":
            name = string_adapter.read(jsonReader);
            continue;
          case "editionName":
            editionName = string_adapter.read(jsonReader);
            continue;
          case "appName":
            appName = string_adapter.read(jsonReader);
            continue;
          case "description":
            description = string_adapter.read(jsonReader);
            continue;
          case "date":
            date = suseDate_adapter.read(jsonReader);
            continue;
          case "type":
            type = string_adapter.read(jsonReader);
            continue;
          // The whole value of any other key is skipped, nested objects and arrays included, so
          // extra fields do not break parsing.
          default:
            jsonReader.skipValue();
        }
      }
      // Consumes the closing brace, which leaves the reader positioned after this object for the
      // caller.
      jsonReader.endObject();
      return new AutoValue_ConsumeResponseModel(name, editionName, appName, description, date, type);
    }
  }

}
