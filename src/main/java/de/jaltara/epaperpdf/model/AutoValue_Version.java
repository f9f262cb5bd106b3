/*
 * Parcels a version made of two optional Resource values, high resolution first and low resolution
 * second, each written as a nested parcelable.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Version extends $AutoValue_Version {
  public static final Parcelable.Creator<AutoValue_Version> CREATOR = new Parcelable.Creator<AutoValue_Version>() {
    @Override
    public AutoValue_Version createFromParcel(Parcel in) {
      // Both reads pass the Version class loader so the Resource type can be located. A side
      // written as null is read back as null, which the @Nullable constructor parameters accept.
      return new AutoValue_Version(
        (Resource) in.readParcelable(Version.class.getClassLoader()),
        (Resource) in.readParcelable(Version.class.getClassLoader()));
    }

    @Override
    public AutoValue_Version[] newArray(int size) {
      return new AutoValue_Version[size];
    }
  };

  AutoValue_Version(
    @Nullable Resource highResolution,
    @Nullable Resource lowResolution) {
    super(highResolution, lowResolution);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getHighResolution(), flags);
    dest.writeParcelable(getLowResolution(), flags);
  }
}
