/*
 * Immutable value holding a page's database id, its page id, whether it has been downloaded, and
 * the database id of its owning product. equals, hashCode and toString are all based on those four
 * values. The constructor is private, so instances come only from the nested Builder. The builder
 * keeps each property in a boxed field so that an unset one stays null, and build refuses to
 * create a value until all four have been given.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;

final class AutoValue_StatePage extends StatePage {

  private final long dbId;
  private final String pageId;
  private final boolean downloaded;
  private final long productDbId;

  private AutoValue_StatePage(long dbId, String pageId, boolean downloaded, long productDbId) {
    this.dbId = dbId;
    this.pageId = pageId;
    this.downloaded = downloaded;
    this.productDbId = productDbId;
  }

  @Override
  public long getDbId() {
    return dbId;
  }

  @Override
  @NonNull
  public String getPageId() {
    return pageId;
  }

  @Override
  public boolean isDownloaded() {
    return downloaded;
  }

  @Override
  public long getProductDbId() {
    return productDbId;
  }

  @Override
  public String toString() {
    return "StatePage{"
        + "dbId=" + dbId + ", "
        + "pageId=" + pageId + ", "
        + "downloaded=" + downloaded + ", "
        + "productDbId=" + productDbId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any StatePage, not only this class, and compares through its getters.
    // pageId is never null here because the builder rejects null.
    if (o instanceof StatePage) {
      StatePage that = (StatePage) o;
      return this.dbId == that.getDbId()
          && this.pageId.equals(that.getPageId())
          && this.downloaded == that.isDownloaded()
          && this.productDbId == that.getProductDbId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing. A long is reduced to an
    // int by XORing its high and low 32-bit halves, and a boolean maps to 1231 or 1237, as
    // Boolean.hashCode does.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((dbId >>> 32) ^ dbId);
    h *= 1000003;
    h ^= pageId.hashCode();
    h *= 1000003;
    h ^= downloaded ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((productDbId >>> 32) ^ productDbId);
    return h;
  }

  static final class Builder extends StatePage.Builder {
    /**
     * Boxed types let null mean "not yet set". Primitives would default to 0 or false and hide a
     * missing setter call.
     */
    private Long dbId;
    private String pageId;
    private Boolean downloaded;
    private Long productDbId;
    Builder() {
    }
    @Override
    public StatePage.Builder dbId(long dbId) {
      this.dbId = dbId;
      return this;
    }
    @Override
    public StatePage.Builder pageId(String pageId) {
      // Null is rejected when it is set, so a null pageId can never be mistaken for an unset one
      // in build.
      if (pageId == null) {
        throw new NullPointerException("Null pageId");
      }
      this.pageId = pageId;
      return this;
    }
    @Override
    public StatePage.Builder downloaded(boolean downloaded) {
      this.downloaded = downloaded;
      return this;
    }
    @Override
    public StatePage.Builder productDbId(long productDbId) {
      this.productDbId = productDbId;
      return this;
    }
    @Override
    public StatePage build() {
      // Every missing name is collected before failing, so one exception lists them all. For
      // example, setting only pageId gives "Missing required properties: dbId downloaded
      // productDbId".
      String missing = "";
      if (this.dbId == null) {
        missing += " dbId";
      }
      if (this.pageId == null) {
        missing += " pageId";
      }
      if (this.downloaded == null) {
        missing += " downloaded";
      }
      if (this.productDbId == null) {
        missing += " productDbId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StatePage(
          this.dbId,
          this.pageId,
          this.downloaded,
          this.productDbId);
    }
  }

}
