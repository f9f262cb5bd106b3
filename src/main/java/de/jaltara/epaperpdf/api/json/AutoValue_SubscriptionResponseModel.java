/*
 * Maps a subscription model to and from a JSON object. The model has a numeric id, start and end
 * dates, a subscription id and name, a type and an edition id. write emits all seven keys in a
 * fixed order. The id goes through a boxed Long adapter, the dates through the adapter Gson
 * supplies for SuseDate, and the rest through a shared string adapter. read seeds each field from
 * a settable default, overwrites fields whose keys hold non-null values and skips unknown keys.
 * The adapters are resolved once when the type adapter is built.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SubscriptionResponseModel extends $AutoValue_SubscriptionResponseModel {

  /**
   * id is a primitive long, so unlike the other fields it can never be null.
   */
  AutoValue_SubscriptionResponseModel(long id, SuseDate startDate, SuseDate endDate, String subscriptionId, String subscriptionName, String type, @Nullable String editionId) {
    super(id, startDate, endDate, subscriptionId, subscriptionName, type, editionId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubscriptionResponseModel> {
    /**
     * Gson's Long adapter works on the boxed type, so the primitive id is boxed on write and
     * unboxed on read.
     */
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<SuseDate> suseDateAdapter;
    private final TypeAdapter<String> stringAdapter;
    /**
     * The primitive default is 0, so a response lacking "id" produces a model with id 0 unless
     * setDefaultId was called.
     */
    private long defaultId = 0;
    private SuseDate defaultStartDate = null;
    private SuseDate defaultEndDate = null;
    private String defaultSubscriptionId = null;
    private String defaultSubscriptionName = null;
    private String defaultType = null;
    private String defaultEditionId = null;
    public GsonTypeAdapter(Gson gson) {
      this.longAdapter = gson.getAdapter(Long.class);
      this.suseDateAdapter = gson.getAdapter(SuseDate.class);
      this.stringAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this for chaining and affects only reads made after it.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultStartDate(SuseDate defaultStartDate) {
      this.defaultStartDate = defaultStartDate;
      return this;
    }

    public GsonTypeAdapter setDefaultEndDate(SuseDate defaultEndDate) {
      this.defaultEndDate = defaultEndDate;
      return this;
    }

    public GsonTypeAdapter setDefaultSubscriptionId(String defaultSubscriptionId) {
      this.defaultSubscriptionId = defaultSubscriptionId;
      return this;
    }

    public GsonTypeAdapter setDefaultSubscriptionName(String defaultSubscriptionName) {
      this.defaultSubscriptionName = defaultSubscriptionName;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultEditionId(String defaultEditionId) {
      this.defaultEditionId = defaultEditionId;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, SubscriptionResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // object.id() is autoboxed to a Long before it reaches the adapter.
      longAdapter.write(jsonWriter, object.id());
      jsonWriter.name("startDate");
      // Both date fields share one SuseDate adapter, so their JSON format is the same.
      suseDateAdapter.write(jsonWriter, object.startDate());
      jsonWriter.name("endDate");
      suseDateAdapter.write(jsonWriter, object.endDate());
      jsonWriter.name("subscriptionId");
      stringAdapter.write(jsonWriter, object.subscriptionId());
      jsonWriter.name("subscriptionName");
      stringAdapter.write(jsonWriter, object.subscriptionName());
      jsonWriter.name("type");
      stringAdapter.write(jsonWriter, object.type());
      jsonWriter.name("editionId");
      stringAdapter.write(jsonWriter, object.editionId());
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public SubscriptionResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The seeded locals mean a missing key keeps its default; for {"type":"x"} every field
      // except type comes from the defaults.
      long id = this.defaultId;
      SuseDate startDate = this.defaultStartDate;
      SuseDate endDate = this.defaultEndDate;
      String subscriptionId = this.defaultSubscriptionId;
      String subscriptionName = this.defaultSubscriptionName;
      String type = this.defaultType;
      String editionId = this.defaultEditionId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null is consumed here, so {"id":null} never reaches the unboxing below and id stays at
        // its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Long returned by the adapter is unboxed into the primitive id.
            id = longAdapter.read(jsonReader);
            break;
          }
          case "startDate": {
            startDate = suseDateAdapter.read(jsonReader);
            break;
          }
          case "endDate": {
            endDate = suseDateAdapter.read(jsonReader);
            break;
          }
          case "subscriptionId": {
            subscriptionId = stringAdapter.read(jsonReader);
            break;
          }
          case "subscriptionName": {
            subscriptionName = stringAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = stringAdapter.read(jsonReader);
            break;
          }
          case "editionId": {
            editionId = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their values.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments follow the constructor's parameter order.
      return new AutoValue_SubscriptionResponseModel(id, startDate, endDate, subscriptionId, subscriptionName, type, editionId);
    }
  }

}
