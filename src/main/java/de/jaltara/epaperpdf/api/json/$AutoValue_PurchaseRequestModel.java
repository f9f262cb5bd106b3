/*
 * Immutable purchase request carrying a purchase token and a product id, both required, with value
 * equality and a Builder. The Gson SerializedName annotations on the accessors set the JSON names
 * to token and productId instead of the accessor names. Null is rejected at every point it could
 * enter: in the constructor, in each Builder setter, and in build() for values never set.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PurchaseRequestModel extends PurchaseRequestModel {

  private final String purchaseToken;
  private final String purchaseProduct;

  $AutoValue_PurchaseRequestModel(
      String purchaseToken,
      String purchaseProduct) {
    if (purchaseToken == null) {
      throw new NullPointerException("Null purchaseToken");
    }
    this.purchaseToken = purchaseToken;
    if (purchaseProduct == null) {
      throw new NullPointerException("Null purchaseProduct");
    }
    this.purchaseProduct = purchaseProduct;
  }

  /**
   * SerializedName maps this property to the JSON key "token", so renaming the accessor does not
   * change the name sent over the wire.
   */
  @NonNull
  @SerializedName("token")
  @Override
  public String purchaseToken() {
    return purchaseToken;
  }

  @NonNull
  @SerializedName("productId")
  @Override
  public String purchaseProduct() {
    return purchaseProduct;
  }

  @Override
  public String toString() {
    return "PurchaseRequestModel{"
         + "purchaseToken=" + purchaseToken + ", "
         + "purchaseProduct=" + purchaseProduct
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseRequestModel) {
      PurchaseRequestModel that = (PurchaseRequestModel) o;
      // Both fields are non-null by construction, so equals is called on them directly without
      // null guards.
      return (this.purchaseToken.equals(that.purchaseToken()))
           && (this.purchaseProduct.equals(that.purchaseProduct()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // The token's hash goes in first and is multiplied by 1000003 before the product's hash is
    // XORed in. Swapping the two values therefore changes the hash.
    h ^= purchaseToken.hashCode();
    h *= 1000003;
    h ^= purchaseProduct.hashCode();
    return h;
  }

  static final class Builder extends PurchaseRequestModel.Builder {
    private String purchaseToken;
    private String purchaseProduct;
    Builder() {
    }
    @Override
    public PurchaseRequestModel.Builder purchaseToken(String purchaseToken) {
      if (purchaseToken == null) {
        throw new NullPointerException("Null purchaseToken");
      }
      this.purchaseToken = purchaseToken;
      return this;
    }
    @Override
    public PurchaseRequestModel.Builder purchaseProduct(String purchaseProduct) {
      if (purchaseProduct == null) {
        throw new NullPointerException("Null purchaseProduct");
      }
      this.purchaseProduct = purchaseProduct;
      return this;
    }
    @Override
    public PurchaseRequestModel build() {
      // With only a token set, the message reads "Missing required properties: purchaseProduct".
      String missing = "";
      if (this.purchaseToken == null) {
        missing += " purchaseToken";
      }
      if (this.purchaseProduct == null) {
        missing += " purchaseProduct";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PurchaseRequestModel(
          this.purchaseToken,
          this.purchaseProduct);
    }
  }

}
