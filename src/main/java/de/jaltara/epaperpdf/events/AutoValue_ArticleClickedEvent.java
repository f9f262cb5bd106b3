/*
 * Holds the seven nullable fields of an ArticleClickedEvent in final fields and gives the type
 * value semantics. The nested Builder collects values through chained setters and passes them in
 * declaration order to the private constructor. That constructor is the only way to create an
 * instance, so an event cannot change after build(). equals and hashCode visit the fields in the
 * same order and both accept null as a legal value, which keeps them consistent for use in sets or
 * as map keys.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;

final class AutoValue_ArticleClickedEvent extends ArticleClickedEvent {

  private final Edition edition;

  private final String issueId;

  private final Long billingId;

  private final Product.Type productType;

  private final String pageId;

  private final String shapeId;

  private final String ressort;

  /**
   * Private, so instances come only from Builder.build(); no argument is checked because every
   * field may be null.
   */
  private AutoValue_ArticleClickedEvent(
      @Nullable Edition edition,
      @Nullable String issueId,
      @Nullable Long billingId,
      @Nullable Product.Type productType,
      @Nullable String pageId,
      @Nullable String shapeId,
      @Nullable String ressort) {
    this.edition = edition;
    this.issueId = issueId;
    this.billingId = billingId;
    this.productType = productType;
    this.pageId = pageId;
    this.shapeId = shapeId;
    this.ressort = ressort;
  }

  @Nullable
  @Override
  public Edition getEdition() {
    return edition;
  }

  @Nullable
  @Override
  public String getIssueId() {
    return issueId;
  }

  @Nullable
  @Override
  public Long getBillingId() {
    return billingId;
  }

  @Nullable
  @Override
  public Product.Type getProductType() {
    return productType;
  }

  @Nullable
  @Override
  public String getPageId() {
    return pageId;
  }

  @Nullable
  @Override
  public String getShapeId() {
    return shapeId;
  }

  @Nullable
  @Override
  public String getRessort() {
    return ressort;
  }

  /**
   * Lists every field in declaration order; a null field prints as the word null through string
   * concatenation.
   */
  @Override
  public String toString() {
    return "ArticleClickedEvent{"
         + "edition=" + edition + ", "
         + "issueId=" + issueId + ", "
         + "billingId=" + billingId + ", "
         + "productType=" + productType + ", "
         + "pageId=" + pageId + ", "
         + "shapeId=" + shapeId + ", "
         + "ressort=" + ressort
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ArticleClickedEvent, not only this class, and reads the other side through its
    // getters. Each field matches when both values are null, or when equals on this side's value
    // returns true.
    if (o instanceof ArticleClickedEvent) {
      ArticleClickedEvent that = (ArticleClickedEvent) o;
      return ((this.edition == null) ? (that.getEdition() == null) : this.edition.equals(that.getEdition()))
           && ((this.issueId == null) ? (that.getIssueId() == null) : this.issueId.equals(that.getIssueId()))
           && ((this.billingId == null) ? (that.getBillingId() == null) : this.billingId.equals(that.getBillingId()))
           && ((this.productType == null) ? (that.getProductType() == null) : this.productType.equals(that.getProductType()))
           && ((this.pageId == null) ? (that.getPageId() == null) : this.pageId.equals(that.getPageId()))
           && ((this.shapeId == null) ? (that.getShapeId() == null) : this.shapeId.equals(that.getShapeId()))
           && ((this.ressort == null) ? (that.getRessort() == null) : this.ressort.equals(that.getRessort()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in the
    // field's hash, using 0 for null. Overflow of the int product simply wraps. With every field
    // null the result is 1 multiplied by 1000003 seven times, so two empty events hash alike, as
    // equals requires.
    int h = 1;
    h *= 1000003;
    h ^= (edition == null) ? 0 : this.edition.hashCode();
    h *= 1000003;
    h ^= (issueId == null) ? 0 : this.issueId.hashCode();
    h *= 1000003;
    h ^= (billingId == null) ? 0 : this.billingId.hashCode();
    h *= 1000003;
    h ^= (productType == null) ? 0 : this.productType.hashCode();
    h *= 1000003;
    h ^= (pageId == null) ? 0 : this.pageId.hashCode();
    h *= 1000003;
    h ^= (shapeId == null) ? 0 : this.shapeId.hashCode();
    h *= 1000003;
    h ^= (ressort == null) ? 0 : this.ressort.hashCode();
    return h;
  }

  /**
   * Mutable collector for a single event. Every setter stores its argument as given and returns
   * this for chaining, and calling a setter twice keeps the last value. build() may be called
   * repeatedly, each time creating a new immutable event from the current values.
   */
  static final class Builder extends ArticleClickedEvent.Builder {
    private Edition edition;
    private String issueId;
    private Long billingId;
    private Product.Type productType;
    private String pageId;
    private String shapeId;
    private String ressort;
    Builder() {
    }
    @Override
    public ArticleClickedEvent.Builder edition(@Nullable Edition edition) {
      this.edition = edition;
      return this;
    }
    @Override
    public ArticleClickedEvent.Builder issueId(@Nullable String issueId) {
      this.issueId = issueId;
      return this;
    }
    @Override
    public ArticleClickedEvent.Builder billingId(@Nullable Long billingId) {
      this.billingId = billingId;
      return this;
    }
    @Override
    public ArticleClickedEvent.Builder productType(@Nullable Product.Type productType) {
      this.productType = productType;
      return this;
    }
    @Override
    public ArticleClickedEvent.Builder pageId(@Nullable String pageId) {
      this.pageId = pageId;
      return this;
    }
    @Override
    public ArticleClickedEvent.Builder shapeId(@Nullable String shapeId) {
      this.shapeId = shapeId;
      return this;
    }
    @Override
    public ArticleClickedEvent.Builder ressort(@Nullable String ressort) {
      this.ressort = ressort;
      return this;
    }
    @Override
    public ArticleClickedEvent build() {
      return new AutoValue_ArticleClickedEvent(
          this.edition,
          this.issueId,
          this.billingId,
          this.productType,
          this.pageId,
          this.shapeId,
          this.ressort);
    }
  }

}
