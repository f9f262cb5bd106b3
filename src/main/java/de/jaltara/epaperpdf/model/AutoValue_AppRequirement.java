/*
 * Parcelable form of AppRequirement. It writes os, minBuildNumber, description and updateLink in
 * that order, and CREATOR reads them back in the same order to rebuild the value. The Strings
 * carry no marker ints, unlike the nullable fields elsewhere in this package, because none of
 * these properties is nullable.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AppRequirement extends $AutoValue_AppRequirement {

  AutoValue_AppRequirement(
      String os,
      int minBuildNumber,
      String description,
      String updateLink) {
    super(os, minBuildNumber, description, updateLink);
  }

  public static final Parcelable.Creator<AutoValue_AppRequirement> CREATOR = new Parcelable.Creator<AutoValue_AppRequirement>() {
    @Override
    public AutoValue_AppRequirement createFromParcel(final Parcel in) {
      // Java evaluates arguments left to right, so the reads follow the write order: string, int,
      // string, string.
      return new AutoValue_AppRequirement(
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_AppRequirement[] newArray(final int size) {
      return new AutoValue_AppRequirement[size];
    }
  };

  /**
   * Returns 0 because nothing special such as a file descriptor is written.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(getOs());
    dest.writeInt(getMinBuildNumber());
    dest.writeString(getDescription());
    dest.writeString(getUpdateLink());
  }

}
