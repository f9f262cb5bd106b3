/*
 * Holds the two nullable IssueState lists of a KioskWithState in final fields and supplies its
 * value semantics: equals and hashCode look only at the two lists, and toString prints them. The
 * nested Builder stores each list as set and passes them to AutoValue_KioskWithState on build, so
 * builder-made instances are that subclass. Unlike Kiosk, the getters carry no JSON name
 * annotations.
 */
package de.jaltara.epaperpdf.model.content;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.IssueState;

import java.util.List;

abstract class $AutoValue_KioskWithState extends KioskWithState {

  private final List<IssueState> products;

  private final List<IssueState> supplements;

  $AutoValue_KioskWithState(
      @Nullable List<IssueState> products,
      @Nullable List<IssueState> supplements) {
    this.products = products;
    this.supplements = supplements;
  }

  @Override
  @Nullable public List<IssueState> getProducts() {
    return products;
  }

  @Override
  @Nullable public List<IssueState> getSupplements() {
    return supplements;
  }

  @Override
  public String toString() {
    return "KioskWithState{"
        + "products=" + products + ", "
        + "supplements=" + supplements
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof KioskWithState) {
      KioskWithState that = (KioskWithState) o;
      // Null-safe per list: null matches only null, otherwise List.equals compares element by
      // element, so item order matters.
      return ((this.products == null) ? (that.getProducts() == null) : this.products.equals(that.getProducts()))
           && ((this.supplements == null) ? (that.getSupplements() == null) : this.supplements.equals(that.getSupplements()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Same mixing as in Kiosk: multiply by 1000003, then XOR in each list's hash, with a null list
    // counting as 0.
    h *= 1000003;
    h ^= (products == null) ? 0 : this.products.hashCode();
    h *= 1000003;
    h ^= (supplements == null) ? 0 : this.supplements.hashCode();
    return h;
  }

  static final class Builder extends KioskWithState.Builder {
    private List<IssueState> products;
    private List<IssueState> supplements;
    Builder() {
    }
    @Override
    public KioskWithState.Builder products(@Nullable List<IssueState> products) {
      this.products = products;
      return this;
    }
    @Override
    public KioskWithState.Builder supplements(@Nullable List<IssueState> supplements) {
      this.supplements = supplements;
      return this;
    }
    @Override
    public KioskWithState build() {
      // No required-value check runs; any list never set reaches the instance as null.
      return new AutoValue_KioskWithState(
          this.products,
          this.supplements);
    }
  }

}
