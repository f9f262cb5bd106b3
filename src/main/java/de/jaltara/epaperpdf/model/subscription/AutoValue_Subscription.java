/*
 * Holds the concrete immutable Subscription value and a Gson TypeAdapter that converts it to and
 * from a JSON object with seven camelCase keys. The constructor passes all seven values on to
 * $AutoValue_Subscription. The adapter gets its Long, Date and String adapters once from the Gson
 * instance and writes every property in a fixed order. It reads keys in any order into locals that
 * start from its per-instance defaults, and the chained setters change those defaults for every
 * later read.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

@SuppressWarnings("all")
final class AutoValue_Subscription extends $AutoValue_Subscription {
  /**
   * Package-private, so code outside this package gets instances through Subscription.builder() or
   * the adapter's read; editionId is the only argument marked nullable.
   */
  AutoValue_Subscription(
      final long id,
      final Date startDate,
      final Date endDate,
      final String subscriptionId,
      final String subscriptionName,
      final String type,
      @Nullable final String editionId) {
    super(
        id,
        startDate,
        endDate,
        subscriptionId,
        subscriptionName,
        type,
        editionId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Subscription> {

    /**
     * Fetched once in the constructor, so every write and read uses whatever adapters the given
     * Gson has for these types, including any custom Date format registered on it.
     */
    private final TypeAdapter<Long> long__adapter;
    private final TypeAdapter<Date> date_adapter;
    private final TypeAdapter<String> string_adapter;

    /**
     * Fallback values for keys that are absent or null in the input; they start as 0 and null and
     * apply to every later read until a setter changes them.
     */
    private long defaultId = 0L;
    private Date defaultStartDate = null;
    private Date defaultEndDate = null;
    private String defaultSubscriptionId = null;
    private String defaultSubscriptionName = null;
    private String defaultType = null;
    private String defaultEditionId = null;


    public GsonTypeAdapter(Gson gson) {
      this.long__adapter = gson.getAdapter(Long.class);
      this.date_adapter = gson.getAdapter(Date.class);
      this.string_adapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, Subscription object) throws IOException {
      // A null Subscription becomes a JSON null rather than an empty object, which read turns back
      // into null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("id");
      long__adapter.write(writer, object.id());
      writer.name("startDate");
      date_adapter.write(writer, object.startDate());
      writer.name("endDate");
      date_adapter.write(writer, object.endDate());
      writer.name("subscriptionId");
      string_adapter.write(writer, object.subscriptionId());
      writer.name("subscriptionName");
      string_adapter.write(writer, object.subscriptionName());
      writer.name("type");
      string_adapter.write(writer, object.type());
      // editionId may be null; the String adapter then writes a null value, and whether the key
      // appears in the output depends on the writer's serializeNulls setting.
      writer.name("editionId");
      string_adapter.write(writer, object.editionId());
      writer.endObject();
    }

    @Override
    public Subscription read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      long id = defaultId;
      Date startDate = defaultStartDate;
      Date endDate = defaultEndDate;
      String subscriptionId = defaultSubscriptionId;
      String subscriptionName = defaultSubscriptionName;
      String type = defaultType;
      String editionId = defaultEditionId;

      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A key with an explicit null value is consumed and ignored, so the field keeps its
        // default; this also keeps the Long adapter from returning null, which would fail when
        // unboxed into the primitive id.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. Example:
        // {"id":7,"type":null,"x":1} gives id 7, leaves type at defaultType and skips x.
        switch (_name) {
          case "id": {
            id = long__adapter.read(reader);
            continue;
          }
          case "startDate": {
            startDate = date_adapter.read(reader);
            continue;
          }
          case "endDate": {
            endDate = date_adapter.read(reader);
            continue;
          }
          case "subscriptionId": {
            subscriptionId = string_adapter.read(reader);
            continue;
          }
          case "subscriptionName": {
            subscriptionName = string_adapter.read(reader);
            continue;
          }
          case "type": {
            type = string_adapter.read(reader);
            continue;
          }
          case "editionId": {
            editionId = string_adapter.read(reader);
            continue;
          }
          // The whole value of an unrecognized key is skipped, nested objects included, so extra
          // fields do not break parsing.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Fields absent from the JSON arrive here as their defaults, which are null for every
      // reference field unless a setter was called.
      return new AutoValue_Subscription(
          id,
          startDate,
          endDate,
          subscriptionId,
          subscriptionName,
          type,
          editionId);
    }

    /**
     * Each setter returns this so defaults can be chained right after construction; they change
     * only later reads, never write.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultStartDate(Date defaultStartDate) {
      this.defaultStartDate = defaultStartDate;
      return this;
    }
    public GsonTypeAdapter setDefaultEndDate(Date defaultEndDate) {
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

  }

}
