/*
 * Converts IssueResponseModel values to and from JSON objects keyed id, name, description, date
 * and price, where id is a long, price an int and date a SuseDate. The nested GsonTypeAdapter
 * fetches one Gson adapter per distinct type in its constructor and reuses them on every call.
 * write emits all five keys in a fixed order. read seeds five locals from the adapter's defaults,
 * replaces each from its matching non-null key in whatever order the keys arrive, skips the rest
 * and passes the locals to the constructor.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IssueResponseModel
    extends $AutoValue_IssueResponseModel {

  AutoValue_IssueResponseModel(
      long id,
      String name,
      String description,
      SuseDate date,
      int price) {
    super(id, name, description, date, price);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueResponseModel> {

    /**
     * These adapters come from the Gson instance passed to the constructor, so any adapter
     * registered on that instance for these types is the one used here.
     */
    private final TypeAdapter<Long> long__adapter;
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<SuseDate> suseDate_adapter;
    private final TypeAdapter<Integer> int__adapter;

    /**
     * The defaults are 0 for the primitives and null for the objects until a chained setter
     * changes them.
     */
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultDescription = null;
    private SuseDate defaultDate = null;
    private int defaultPrice = 0;

    public GsonTypeAdapter(Gson gson) {
      this.long__adapter = gson.getAdapter(Long.class);
      this.string_adapter = gson.getAdapter(String.class);
      this.suseDate_adapter = gson.getAdapter(SuseDate.class);
      this.int__adapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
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

    public GsonTypeAdapter setDefaultPrice(int defaultPrice) {
      this.defaultPrice = defaultPrice;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, IssueResponseModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive id and, below, price are boxed before they are written.
      long__adapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      string_adapter.write(jsonWriter, object.getName());
      jsonWriter.name("description");
      string_adapter.write(jsonWriter, object.getDescription());
      jsonWriter.name("date");
      suseDate_adapter.write(jsonWriter, object.getDate());
      jsonWriter.name("price");
      int__adapter.write(jsonWriter, object.getPrice());
      jsonWriter.endObject();
    }

    @Override
    public IssueResponseModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = this.defaultId;
      String name = this.defaultName;
      String description = this.defaultDescription;
      SuseDate date = this.defaultDate;
      int price = this.defaultPrice;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values never reach the switch, so unboxing the Long and Integer results below
        // cannot meet null; for example {"price":null} leaves price at defaultPrice.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            id = long__adapter.read(jsonReader);
            continue;
          case "name":
            name = string_adapter.read(jsonReader);
            continue;
          case "description":
            description = string_adapter.read(jsonReader);
            continue;
          case "date":
            // Parsing the date is left entirely to the SuseDate adapter, so that adapter decides
            // which JSON shape a date may take.
            date = suseDate_adapter.read(jsonReader);
            continue;
          case "price":
            price = int__adapter.read(jsonReader);
            continue;
          default:
            jsonReader.skipValue();
        }
      }
      // Reached once hasNext reports no more keys; this consumes the closing brace before the
      // model is built.
      jsonReader.endObject();
      return new AutoValue_IssueResponseModel(id, name, description, date, price);
    }
  }

}
