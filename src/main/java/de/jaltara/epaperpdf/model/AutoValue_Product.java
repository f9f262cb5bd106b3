/*
 * Serializes a product record to and from a Parcel field by field, in one fixed order: id, version
 * map, type, the two date strings, supplement ids, billing product id, previews map, and three
 * optional store or edition ids. The version map goes through a shared VersionMapTypeAdapter
 * rather than a plain Parcel call. Each nullable scalar is preceded by an int flag, 0 for present
 * and 1 for null. createFromParcel must consume values in exactly the order writeToParcel emits
 * them.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.Map;

final class AutoValue_Product extends $AutoValue_Product {
  /**
   * A single adapter instance, held statically, serves both the CREATOR reads and every instance's
   * writes.
   */
  private static final VersionMapTypeAdapter VERSION_MAP_TYPE_ADAPTER = new VersionMapTypeAdapter();

  public static final Parcelable.Creator<AutoValue_Product> CREATOR = new Parcelable.Creator<AutoValue_Product>() {
    @Override
    public AutoValue_Product createFromParcel(Parcel in) {
      // Java evaluates these arguments left to right, which keeps this read sequence aligned with
      // writeToParcel. The type is restored from its constant name, so a name absent from
      // Product.Type makes valueOf throw IllegalArgumentException. Each of the four flagged values
      // is read only when its flag is 0.
      return new AutoValue_Product(
        in.readString(),
        VERSION_MAP_TYPE_ADAPTER.fromParcel(in),
        Enum.valueOf(Product.Type.class, in.readString()),
        in.readString(),
        in.readString(),
        in.readArrayList(Product.class.getClassLoader()),
        in.readInt() == 0 ? Long.valueOf(in.readLong()) : null,
        in.readHashMap(Product.class.getClassLoader()),
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_Product[] newArray(int size) {
      return new AutoValue_Product[size];
    }
  };

  AutoValue_Product(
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
    super(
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
      billingEditionId
    );
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    VERSION_MAP_TYPE_ADAPTER.toParcel(getVersions(), dest);
    // The type travels as its constant name, so getType() must be non-null here or name() throws
    // NullPointerException.
    dest.writeString(getType().name());
    dest.writeString(getPublicationDate());
    dest.writeString(getDateDisplayName());
    dest.writeList(getSupplementsIds());

    // Flag 1 marks a null billing id; otherwise flag 0 is followed by the unboxed long.
    if (getBillingProductId() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeLong(getBillingProductId());
    }

    // The previews map is written with writeMap and restored on the read side with readHashMap
    // using the Product class loader.
    dest.writeMap(getPreviews());

    if (getGooglePlayProductId() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getGooglePlayProductId());
    }

    if (getItunesProductId() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getItunesProductId());
    }

    if (getBillingEditionId() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getBillingEditionId());
    }
  }
}
