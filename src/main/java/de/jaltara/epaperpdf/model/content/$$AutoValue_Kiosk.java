/*
 * Holds a kiosk's two nullable product lists in final fields and gives Kiosk its value semantics:
 * equality and hash code depend only on the two lists, and toString prints both. The nested
 * Builder collects the lists one setter at a time and passes them to AutoValue_Kiosk on build, so
 * every builder-made kiosk is that concrete subclass. The @SerializedName annotations on the
 * getters map products to the JSON key "issues" and supplements to "addOns".
 */
package de.jaltara.epaperpdf.model.content;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.jaltara.epaperpdf.model.Product;

import java.util.List;

abstract class $$AutoValue_Kiosk extends Kiosk {

  private final List<Product> products;

  private final List<Product> supplements;

  $$AutoValue_Kiosk(
      @Nullable List<Product> products,
      @Nullable List<Product> supplements) {
    this.products = products;
    this.supplements = supplements;
  }

  @SerializedName(value="issues")
  @Override
  @Nullable public List<Product> getProducts() {
    return products;
  }

  @SerializedName(value="addOns")
  @Override
  @Nullable public List<Product> getSupplements() {
    return supplements;
  }

  @Override
  public String toString() {
    return "Kiosk{"
        + "products=" + products + ", "
        + "supplements=" + supplements
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Kiosk) {
      Kiosk that = (Kiosk) o;
      // Null-safe comparison per list: a null list equals only a null list, otherwise List.equals
      // decides, so two kiosks whose lists hold equal elements in the same order are equal even
      // when the list objects differ.
      return ((this.products == null) ? (that.getProducts() == null) : this.products.equals(that.getProducts()))
           && ((this.supplements == null) ? (that.getSupplements() == null) : this.supplements.equals(that.getSupplements()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes the field order count, and a null list adds 0,
    // so with both lists null the result is 1000003 squared, wrapped to int.
    h *= 1000003;
    h ^= (products == null) ? 0 : this.products.hashCode();
    h *= 1000003;
    h ^= (supplements == null) ? 0 : this.supplements.hashCode();
    return h;
  }

  static final class Builder extends Kiosk.Builder {
    private List<Product> products;
    private List<Product> supplements;
    Builder() {
    }
    @Override
    public Kiosk.Builder products(@Nullable List<Product> products) {
      this.products = products;
      return this;
    }
    @Override
    public Kiosk.Builder supplements(@Nullable List<Product> supplements) {
      this.supplements = supplements;
      return this;
    }
    @Override
    public Kiosk build() {
      // No required-value check runs here; any list never set reaches the kiosk as null, which the
      // nullable getters allow.
      return new AutoValue_Kiosk(
          this.products,
          this.supplements);
    }
  }

}
