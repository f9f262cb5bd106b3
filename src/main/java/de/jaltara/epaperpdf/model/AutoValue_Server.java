/*
 * Parcels a server entry as two strings, id then url, and restores them in that order through
 * CREATOR.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Server extends $AutoValue_Server {
  public static final Parcelable.Creator<AutoValue_Server> CREATOR = new Parcelable.Creator<AutoValue_Server>() {
    @Override
    public AutoValue_Server createFromParcel(Parcel in) {
      // There are no presence flags here: writeString and readString carry null directly, so a
      // null id or url comes back null.
      return new AutoValue_Server(
        in.readString(),
        in.readString());
    }

    @Override
    public AutoValue_Server[] newArray(int size) {
      return new AutoValue_Server[size];
    }
  };

  AutoValue_Server(
    final String id,
    final String url) {
    super(id, url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getId());
    dest.writeString(getUrl());
  }
}
