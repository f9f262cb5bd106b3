package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

abstract class $$AutoValue_Product extends Product {

  private final String id;
  private final Product.VersionMap versions;
  private final Product.Type type;
  private final String publicationDate;
  private final String dateDisplayName;
  private final List<String> supplementsIds;
  private final Long billingProductId;
  private final Map<String, Preview> previews;
  private final String googlePlayProductId;
  private final String itunesProductId;
  private final String billingEditionId;

  $$AutoValue_Product(
      String id,
      Product.VersionMap versions,
      Product.Type type,
      String publicationDate,
      String dateDisplayName,
      @Nullable List<String> supplementsIds,
      @Nullable Long billingProductId,
      Map<String, Preview> previews,
      @Nullable String googlePlayProductId,
      @Nullable String itunesProductId,
      @Nullable String billingEditionId) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (versions == null) {
      throw new NullPointerException("Null versions");
    }
    this.versions = versions;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (publicationDate == null) {
      throw new NullPointerException("Null publicationDate");
    }
    this.publicationDate = publicationDate;
    if (dateDisplayName == null) {
      throw new NullPointerException("Null dateDisplayName");
    }
    this.dateDisplayName = dateDisplayName;
    this.supplementsIds = supplementsIds;
    this.billingProductId = billingProductId;
    if (previews == null) {
      throw new NullPointerException("Null previews");
    }
    this.previews = previews;
    this.googlePlayProductId = googlePlayProductId;
    this.itunesProductId = itunesProductId;
    this.billingEditionId = billingEditionId;
  }

  @NonNull
  @Override
  public String getId() {
    return id;
  }

  @Override
  public Product.VersionMap getVersions() {
    return versions;
  }

  @SerializedName("structure")
  @Override
  public Product.Type getType() {
    return type;
  }

  @Override
  public String getPublicationDate() {
    return publicationDate;
  }

  @SerializedName("displayName")
  @Override
  public String getDateDisplayName() {
    return dateDisplayName;
  }

  @SerializedName("addOns")
  @Nullable
  @Override
  public List<String> getSupplementsIds() {
    return supplementsIds;
  }

  @SerializedName("subscriptionId")
  @Nullable
  @Override
  public Long getBillingProductId() {
    return billingProductId;
  }

  @Override
  public Map<String, Preview> getPreviews() {
    return previews;
  }

  @Nullable
  @Override
  public String getGooglePlayProductId() {
    return googlePlayProductId;
  }

  @Nullable
  @Override
  public String getItunesProductId() {
    return itunesProductId;
  }

  @SerializedName("pvaId")
  @Nullable
  @Override
  public String getBillingEditionId() {
    return billingEditionId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Product) {
      Product that = (Product) o;
      return (this.id.equals(that.getId()))
           && (this.versions.equals(that.getVersions()))
           && (this.type.equals(that.getType()))
           && (this.publicationDate.equals(that.getPublicationDate()))
           && (this.dateDisplayName.equals(that.getDateDisplayName()))
           && ((this.supplementsIds == null) ? (that.getSupplementsIds() == null) : this.supplementsIds.equals(that.getSupplementsIds()))
           && ((this.billingProductId == null) ? (that.getBillingProductId() == null) : this.billingProductId.equals(that.getBillingProductId()))
           && (this.previews.equals(that.getPreviews()))
           && ((this.googlePlayProductId == null) ? (that.getGooglePlayProductId() == null) : this.googlePlayProductId.equals(that.getGooglePlayProductId()))
           && ((this.itunesProductId == null) ? (that.getItunesProductId() == null) : this.itunesProductId.equals(that.getItunesProductId()))
           && ((this.billingEditionId == null) ? (that.getBillingEditionId() == null) : this.billingEditionId.equals(that.getBillingEditionId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.versions.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.publicationDate.hashCode();
    h *= 1000003;
    h ^= this.dateDisplayName.hashCode();
    h *= 1000003;
    h ^= (supplementsIds == null) ? 0 : this.supplementsIds.hashCode();
    h *= 1000003;
    h ^= (billingProductId == null) ? 0 : this.billingProductId.hashCode();
    h *= 1000003;
    h ^= this.previews.hashCode();
    h *= 1000003;
    h ^= (googlePlayProductId == null) ? 0 : this.googlePlayProductId.hashCode();
    h *= 1000003;
    h ^= (itunesProductId == null) ? 0 : this.itunesProductId.hashCode();
    h *= 1000003;
    h ^= (billingEditionId == null) ? 0 : this.billingEditionId.hashCode();
    return h;
  }

  static final class Builder extends Product.Builder {
    private String id;
    private Product.VersionMap versions;
    private Product.Type type;
    private String publicationDate;
    private String dateDisplayName;
    private List<String> supplementsIds;
    private Long billingProductId;
    private Map<String, Preview> previews;
    private String googlePlayProductId;
    private String itunesProductId;
    private String billingEditionId;
    Builder() {
    }
    @Override
    public Product.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public Product.Builder versions(Product.VersionMap versions) {
      if (versions == null) {
        throw new NullPointerException("Null versions");
      }
      this.versions = versions;
      return this;
    }
    @Override
    public Product.Builder type(Product.Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Product.Builder publicationDate(String publicationDate) {
      if (publicationDate == null) {
        throw new NullPointerException("Null publicationDate");
      }
      this.publicationDate = publicationDate;
      return this;
    }
    @Override
    public Product.Builder dateDisplayName(String dateDisplayName) {
      if (dateDisplayName == null) {
        throw new NullPointerException("Null dateDisplayName");
      }
      this.dateDisplayName = dateDisplayName;
      return this;
    }
    @Override
    public Product.Builder supplementsIds(@Nullable List<String> supplementsIds) {
      this.supplementsIds = supplementsIds;
      return this;
    }
    @Override
    public Product.Builder billingProductId(@Nullable Long billingProductId) {
      this.billingProductId = billingProductId;
      return this;
    }
    @Override
    public Product.Builder previews(Map<String, Preview> previews) {
      if (previews == null) {
        throw new NullPointerException("Null previews");
      }
      this.previews = previews;
      return this;
    }
    @Override
    public Product.Builder googlePlayProductId(@Nullable String googlePlayProductId) {
      this.googlePlayProductId = googlePlayProductId;
      return this;
    }
    @Override
    public Product.Builder itunesProductId(@Nullable String itunesProductId) {
      this.itunesProductId = itunesProductId;
      return this;
    }
    @Override
    public Product.Builder billingEditionId(@Nullable String billingEditionId) {
      this.billingEditionId = billingEditionId;
      return this;
    }
    @Override
    public Product build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (versions == null) {
        missing += " versions";
      }
      if (type == null) {
        missing += " type";
      }
      if (publicationDate == null) {
        missing += " publicationDate";
      }
      if (dateDisplayName == null) {
        missing += " dateDisplayName";
      }
      if (previews == null) {
        missing += " previews";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Product(
          id,
          versions,
          type,
          publicationDate,
          dateDisplayName,
          supplementsIds,
          billingProductId,
          previews,
          googlePlayProductId,
          itunesProductId,
          billingEditionId);
    }
  }

}
