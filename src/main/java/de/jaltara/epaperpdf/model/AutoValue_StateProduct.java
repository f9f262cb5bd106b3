/*
 * Immutable record of a product's stored state: its database row id, product and edition ids, an
 * optional billing server id, and integer purchase state, download type, and local and remote
 * version numbers. Values are built only through the nested Builder. The builder holds each
 * property boxed so unset ones stay null, throws at once on a null product or edition id, and has
 * build check that every required property was set. equals and hashCode cover all eight fields, so
 * two states differing only in versionRemote are unequal.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

final class AutoValue_StateProduct extends StateProduct {

  private final long dbId;
  private final String productId;
  private final String editionId;
  /**
   * This is the one nullable field. equals and hashCode handle its null case explicitly, and the
   * builder leaves it out of the required check.
   */
  private final Long billingServerId;
  private final int purchaseState;
  private final int downloadType;
  private final int versionLocal;
  private final int versionRemote;

  private AutoValue_StateProduct(
      long dbId,
      String productId,
      String editionId,
      @Nullable Long billingServerId,
      int purchaseState,
      int downloadType,
      int versionLocal,
      int versionRemote) {
    this.dbId = dbId;
    this.productId = productId;
    this.editionId = editionId;
    this.billingServerId = billingServerId;
    this.purchaseState = purchaseState;
    this.downloadType = downloadType;
    this.versionLocal = versionLocal;
    this.versionRemote = versionRemote;
  }

  @Override
  public long getDbId() {
    return dbId;
  }

  @Override
  @NonNull
  public String getProductId() {
    return productId;
  }

  @Override
  @NonNull
  public String getEditionId() {
    return editionId;
  }

  @Override
  @Nullable
  public Long getBillingServerId() {
    return billingServerId;
  }

  @Override
  public int getPurchaseState() {
    return purchaseState;
  }

  @Override
  public int getDownloadType() {
    return downloadType;
  }

  @Override
  public int getVersionLocal() {
    return versionLocal;
  }

  @Override
  public int getVersionRemote() {
    return versionRemote;
  }

  @Override
  public String toString() {
    return "StateProduct{"
        + "dbId=" + dbId + ", "
        + "productId=" + productId + ", "
        + "editionId=" + editionId + ", "
        + "billingServerId=" + billingServerId + ", "
        + "purchaseState=" + purchaseState + ", "
        + "downloadType=" + downloadType + ", "
        + "versionLocal=" + versionLocal + ", "
        + "versionRemote=" + versionRemote
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StateProduct) {
      StateProduct that = (StateProduct) o;
      // Compares against any StateProduct through its getters. billingServerId needs a null-aware
      // comparison because it alone may be null; productId and editionId are kept non-null by the
      // builder.
      return this.dbId == that.getDbId()
          && this.productId.equals(that.getProductId())
          && this.editionId.equals(that.getEditionId())
          && (this.billingServerId == null ? that.getBillingServerId() == null : this.billingServerId.equals(that.getBillingServerId()))
          && this.purchaseState == that.getPurchaseState()
          && this.downloadType == that.getDownloadType()
          && this.versionLocal == that.getVersionLocal()
          && this.versionRemote == that.getVersionRemote();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field in declaration order is multiplied in by 1000003 and then XORed. A null
    // billingServerId contributes 0, dbId folds its upper 32 bits into the lower ones, and the int
    // fields are XORed in directly.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((dbId >>> 32) ^ dbId);
    h *= 1000003;
    h ^= productId.hashCode();
    h *= 1000003;
    h ^= editionId.hashCode();
    h *= 1000003;
    h ^= (billingServerId == null) ? 0 : billingServerId.hashCode();
    h *= 1000003;
    h ^= purchaseState;
    h *= 1000003;
    h ^= downloadType;
    h *= 1000003;
    h ^= versionLocal;
    h *= 1000003;
    h ^= versionRemote;
    return h;
  }

  static final class Builder extends StateProduct.Builder {
    /**
     * Boxed fields let build tell an unset property (null) from one set to zero. billingServerId
     * is boxed too, but for it null is a legal final value.
     */
    private Long dbId;
    private String productId;
    private String editionId;
    private Long billingServerId;
    private Integer purchaseState;
    private Integer downloadType;
    private Integer versionLocal;
    private Integer versionRemote;
    Builder() {
    }
    @Override
    public StateProduct.Builder dbId(long dbId) {
      this.dbId = dbId;
      return this;
    }
    @Override
    public StateProduct.Builder productId(String productId) {
      if (productId == null) {
        throw new NullPointerException("Null productId");
      }
      this.productId = productId;
      return this;
    }
    @Override
    public StateProduct.Builder editionId(String editionId) {
      if (editionId == null) {
        throw new NullPointerException("Null editionId");
      }
      this.editionId = editionId;
      return this;
    }
    @Override
    public StateProduct.Builder billingServerId(@Nullable Long billingServerId) {
      this.billingServerId = billingServerId;
      return this;
    }
    @Override
    public StateProduct.Builder purchaseState(int purchaseState) {
      this.purchaseState = purchaseState;
      return this;
    }
    @Override
    public StateProduct.Builder downloadType(int downloadType) {
      this.downloadType = downloadType;
      return this;
    }
    @Override
    public StateProduct.Builder versionLocal(int versionLocal) {
      this.versionLocal = versionLocal;
      return this;
    }
    @Override
    public StateProduct.Builder versionRemote(int versionRemote) {
      this.versionRemote = versionRemote;
      return this;
    }
    @Override
    public StateProduct build() {
      // Every property except billingServerId is required, and all missing names are reported
      // together. For example, a builder given only dbId, productId and editionId fails with
      // "Missing required properties: purchaseState downloadType versionLocal versionRemote".
      String missing = "";
      if (this.dbId == null) {
        missing += " dbId";
      }
      if (this.productId == null) {
        missing += " productId";
      }
      if (this.editionId == null) {
        missing += " editionId";
      }
      if (this.purchaseState == null) {
        missing += " purchaseState";
      }
      if (this.downloadType == null) {
        missing += " downloadType";
      }
      if (this.versionLocal == null) {
        missing += " versionLocal";
      }
      if (this.versionRemote == null) {
        missing += " versionRemote";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values unbox into the private constructor's primitive parameters. The checks
      // above guarantee none of them is null at this point; billingServerId stays boxed and may be
      // null.
      return new AutoValue_StateProduct(
          this.dbId,
          this.productId,
          this.editionId,
          this.billingServerId,
          this.purchaseState,
          this.downloadType,
          this.versionLocal,
          this.versionRemote);
    }
  }

}
