/*
 * Converts a two-string purchase model to and from JSON, mapping purchaseToken to the key "token"
 * and purchaseProduct to "productId". Both directions share one Gson String adapter. read seeds
 * each field from a default set by chained setters, replaces it only with a non-null value from
 * the input, and skips unknown keys.
 */
package de.jaltara.epaperpdf.api.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PurchaseRequestModel extends $AutoValue_PurchaseRequestModel {

  AutoValue_PurchaseRequestModel(
      String purchaseToken,
      String purchaseProduct) {
    super(purchaseToken, purchaseProduct);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PurchaseRequestModel> {
    private final TypeAdapter<String> stringAdapter;
    /**
     * Defaults are adapter state, so every later read that omits a key gets the value last set
     * here.
     */
    private String defaultPurchaseToken = null;
    private String defaultPurchaseProduct = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPurchaseToken(String defaultPurchaseToken) {
      this.defaultPurchaseToken = defaultPurchaseToken;
      return this;
    }

    public GsonTypeAdapter setDefaultPurchaseProduct(String defaultPurchaseProduct) {
      this.defaultPurchaseProduct = defaultPurchaseProduct;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PurchaseRequestModel object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("token");
      // Both names are passed to the writer in this order even when a value is null. Whether a
      // null pair appears in the output depends on the writer's null-serialization setting.
      stringAdapter.write(jsonWriter, object.purchaseToken());
      jsonWriter.name("productId");
      stringAdapter.write(jsonWriter, object.purchaseProduct());
      jsonWriter.endObject();
    }

    @Override
    public PurchaseRequestModel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String purchaseToken = defaultPurchaseToken;
      String purchaseProduct = defaultPurchaseProduct;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Example: {"token":null,"productId":"p"} keeps defaultPurchaseToken for the token and
        // sets the product to "p".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "token": {
            purchaseToken = stringAdapter.read(jsonReader);
            break;
          }
          case "productId": {
            purchaseProduct = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PurchaseRequestModel(purchaseToken, purchaseProduct);
    }
  }
}
