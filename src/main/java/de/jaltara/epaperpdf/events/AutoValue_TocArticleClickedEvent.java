/*
 * Concrete immutable value behind TocArticleClickedEvent, holding an edition, issue id, billing id
 * and article id, any of which may be null. Its Builder gathers values through chained setters and
 * hands them to the private constructor, so instances cannot change afterwards. equals, hashCode
 * and toString all cover the same four fields in the same order.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;

final class AutoValue_TocArticleClickedEvent extends TocArticleClickedEvent {

  private final Edition edition;

  private final String issueId;

  private final Long billingId;

  private final String articleId;

  private AutoValue_TocArticleClickedEvent(
      @Nullable Edition edition,
      @Nullable String issueId,
      @Nullable Long billingId,
      @Nullable String articleId) {
    this.edition = edition;
    this.issueId = issueId;
    this.billingId = billingId;
    this.articleId = articleId;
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
  public String getArticleId() {
    return articleId;
  }

  @Override
  public String toString() {
    return "TocArticleClickedEvent{"
         + "edition=" + edition + ", "
         + "issueId=" + issueId + ", "
         + "billingId=" + billingId + ", "
         + "articleId=" + articleId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TocArticleClickedEvent through its getters, so another implementation
    // of that type can be equal to this one. A null field matches only a null field on the other
    // side.
    if (o instanceof TocArticleClickedEvent) {
      TocArticleClickedEvent that = (TocArticleClickedEvent) o;
      return ((this.edition == null) ? (that.getEdition() == null) : this.edition.equals(that.getEdition()))
           && ((this.issueId == null) ? (that.getIssueId() == null) : this.issueId.equals(that.getIssueId()))
           && ((this.billingId == null) ? (that.getBillingId() == null) : this.billingId.equals(that.getBillingId()))
           && ((this.articleId == null) ? (that.getArticleId() == null) : this.articleId.equals(that.getArticleId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash, with 0 for null, in field order.
    // Because of the ordering, swapping the issueId and articleId values usually changes the hash,
    // just as equals treats them as different.
    int h = 1;
    h *= 1000003;
    h ^= (edition == null) ? 0 : this.edition.hashCode();
    h *= 1000003;
    h ^= (issueId == null) ? 0 : this.issueId.hashCode();
    h *= 1000003;
    h ^= (billingId == null) ? 0 : this.billingId.hashCode();
    h *= 1000003;
    h ^= (articleId == null) ? 0 : this.articleId.hashCode();
    return h;
  }

  /**
   * Fields start null, so unset values reach the event as null. Each setter returns the same
   * builder, and build() copies the current values into a new event without any checks.
   */
  static final class Builder extends TocArticleClickedEvent.Builder {
    private Edition edition;
    private String issueId;
    private Long billingId;
    private String articleId;
    Builder() {
    }
    @Override
    public TocArticleClickedEvent.Builder edition(@Nullable Edition edition) {
      this.edition = edition;
      return this;
    }
    @Override
    public TocArticleClickedEvent.Builder issueId(@Nullable String issueId) {
      this.issueId = issueId;
      return this;
    }
    @Override
    public TocArticleClickedEvent.Builder billingId(@Nullable Long billingId) {
      this.billingId = billingId;
      return this;
    }
    @Override
    public TocArticleClickedEvent.Builder articleId(@Nullable String articleId) {
      this.articleId = articleId;
      return this;
    }
    @Override
    public TocArticleClickedEvent build() {
      return new AutoValue_TocArticleClickedEvent(
          this.edition,
          this.issueId,
          this.billingId,
          this.articleId);
    }
  }

}
