/*
 * Adds Gson streaming support for Kiosk: GsonTypeAdapter writes a kiosk as a JSON object with the
 * keys "issues" and "addOns" and reads that shape back into an AutoValue_Kiosk. One list adapter,
 * fetched from the Gson instance at construction, serves both lists. Optional defaults, set
 * through the chained setters before reading, fill any key that is absent or JSON null.
 */
package de.jaltara.epaperpdf.model.content;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.jaltara.epaperpdf.model.Product;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class $AutoValue_Kiosk extends $$AutoValue_Kiosk {
  $AutoValue_Kiosk(@Nullable List<Product> products, @Nullable List<Product> supplements) {
    super(products, supplements);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<Kiosk> {
    
    /**
     * Fetched once in the constructor, so every Product element is read and written by whatever
     * adapter the given Gson instance resolves for Product.
     */
    private final TypeAdapter<List<Product>> list__product_adapter;
    
    /**
     * Starting values for read; they stay null unless a setter is called, and the same list object
     * is handed to every kiosk read while it stays the default.
     */
    private List<Product> defaultProducts = null;
    private List<Product> defaultSupplements = null;
    
    public GsonTypeAdapter (Gson gson) {
      this.list__product_adapter = (TypeAdapter<List<Product>>) gson.getAdapter(TypeToken.getParameterized(List.class, Product.class));
    }
    public GsonTypeAdapter setDefaultProducts(List<Product> products) {
        this.defaultProducts = products;
        return this;
    }
    public GsonTypeAdapter setDefaultSupplements(List<Product> supplements) {
        this.defaultSupplements = supplements;
        return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Kiosk object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("issues");
      list__product_adapter.write(jsonWriter, object.getProducts());
      jsonWriter.name("addOns");
      list__product_adapter.write(jsonWriter, object.getSupplements());
      jsonWriter.endObject();
    }

    @Override
    public Kiosk read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means a key missing from the JSON keeps its default instead of
      // becoming null.
      List<Product> products = defaultProducts;
      List<Product> supplements = defaultSupplements;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, keeping the current value; for example {"issues":
        // null} yields the default products, not null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "issues": {
            products = list__product_adapter.read(jsonReader);
            break;
          }
          case "addOns": {
            supplements = list__product_adapter.read(jsonReader);
            break;
          }
          default: {
            // The whole value of any other key is skipped, nested objects and arrays included, so
            // the reader stays positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Kiosk(products, supplements);
    }
  }
}
