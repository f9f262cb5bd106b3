/*
 * Writes a Product.VersionMap to a Parcel and reads it back for AutoValue Parcel: first the number
 * of entries, then each string key followed by its Version.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;

import com.ryanharter.auto.value.parcel.TypeAdapter;

public class VersionMapTypeAdapter implements TypeAdapter<Product.VersionMap> {
  @Override
  public Product.VersionMap fromParcel(Parcel in) {
    Product.VersionMap versionMap = new Product.VersionMap();
    // This must mirror toParcel's layout exactly (count first, then key before value for each
    // entry); changing only one side misaligns every read that follows.
    int parcelSize = in.readInt();
    for (int i = 0; i < parcelSize; i++) {
      // Version's own class loader is passed so the Parcel can locate the class when rebuilding
      // each value.
      versionMap.put(in.readString(), in.<Version>readParcelable(Version.class.getClassLoader()));
    }

    return versionMap;
  }

  @Override
  public void toParcel(Product.VersionMap value, Parcel dest) {
    dest.writeInt(value.size());
    for (String versionKey : value.keySet()) {
      dest.writeString(versionKey);
      // Flag 0 writes the Version without special parcelable flags. Entries are written in keySet
      // iteration order, and fromParcel re-inserts them one by one in that same order.
      dest.writeParcelable(value.get(versionKey), 0);
    }
  }

}
