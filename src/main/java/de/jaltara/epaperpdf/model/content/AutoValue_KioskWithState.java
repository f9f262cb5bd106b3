/*
 * Concrete KioskWithState class plus its Gson adapter, which writes a kiosk state as a JSON object
 * with the keys "products" and "supplements" and reads that shape back. Reading starts from
 * optional defaults set through the chained setters, overwrites them with each key that is present
 * and non-null, skips unknown keys, and builds a new instance from the result. Both lists share
 * one List<IssueState> adapter taken from the Gson instance passed in.
 */
package de.jaltara.epaperpdf.model.content;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.jaltara.epaperpdf.model.IssueState;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
final class AutoValue_KioskWithState extends $AutoValue_KioskWithState {
  AutoValue_KioskWithState(@Nullable List<IssueState> products, @Nullable List<IssueState> supplements) {
    super(products, supplements);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<KioskWithState> {
    
    private final TypeAdapter<List<IssueState>> list__issueState_adapter;
    
    /**
     * Used when a key is missing or null; both stay null unless a setter is called before read.
     */
    private List<IssueState> defaultProducts = null;
    private List<IssueState> defaultSupplements = null;
    
    public GsonTypeAdapter (Gson gson) {
      this.list__issueState_adapter = (TypeAdapter<List<IssueState>>) gson.getAdapter(TypeToken.getParameterized(List.class, IssueState.class));
    }
    public GsonTypeAdapter setDefaultProducts(List<IssueState> products) {
        this.defaultProducts = products;
        return this;
    }
    public GsonTypeAdapter setDefaultSupplements(List<IssueState> supplements) {
        this.defaultSupplements = supplements;
        return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, KioskWithState object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("products");
      list__issueState_adapter.write(jsonWriter, object.getProducts());
      jsonWriter.name("supplements");
      list__issueState_adapter.write(jsonWriter, object.getSupplements());
      jsonWriter.endObject();
    }

    @Override
    public KioskWithState read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<IssueState> products = defaultProducts;
      List<IssueState> supplements = defaultSupplements;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed without assignment, so {"products": null, "supplements": [...]}
        // keeps the default products and reads only the supplements.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "products": {
            products = list__issueState_adapter.read(jsonReader);
            break;
          }
          case "supplements": {
            supplements = list__issueState_adapter.read(jsonReader);
            break;
          }
          default: {
            // Skips the entire value of any other key, nested arrays or objects included, so the
            // next nextName call lands on a name.
            jsonReader.skipValue();
          }
        }
      }
      // endObject needs the reader at the closing brace, which the loop ensures by consuming every
      // name and value.
      jsonReader.endObject();
      return new AutoValue_KioskWithState(products, supplements);
    }
  }
}
