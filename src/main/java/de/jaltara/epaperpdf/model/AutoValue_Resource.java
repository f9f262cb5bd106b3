/*
 * Parcels a downloadable resource described by an optional JSON relative URL, an optional tar
 * relative URL and a tar size. Each optional string has its own presence flag, so either one can
 * be null independently of the other.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Resource extends $AutoValue_Resource {
  public static final Parcelable.Creator<AutoValue_Resource> CREATOR = new Parcelable.Creator<AutoValue_Resource>() {
    @Override
    public AutoValue_Resource createFromParcel(Parcel in) {
      // Each flag is read just before its string: 0 means a string follows, 1 means nothing does.
      // With only a tar URL set, the stream is 1, 0, url, size.
      return new AutoValue_Resource(
        in.readInt() == 0 ? in.readString() : null,
        in.readInt() == 0 ? in.readString() : null,
        in.readInt());
    }

    @Override
    public AutoValue_Resource[] newArray(int size) {
      return new AutoValue_Resource[size];
    }
  };

  AutoValue_Resource(
    @Nullable String jsonRelativeUrl,
    @Nullable String tarRelativeUrl,
    int tarSize) {
    super(jsonRelativeUrl, tarRelativeUrl, tarSize);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getJsonRelativeUrl() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getJsonRelativeUrl());
    }

    if (getTarRelativeUrl() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getTarRelativeUrl());
    }

    // The size is a plain int, so it carries no flag and is always read last.
    dest.writeInt(getTarSize());
  }
}
