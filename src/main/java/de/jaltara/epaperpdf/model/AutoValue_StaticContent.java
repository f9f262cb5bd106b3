/*
 * Parcels a static content entry: a name, an optional tar relative URL behind a presence flag, and
 * an index relative path. CREATOR reads them back in the same three-step order.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_StaticContent extends $AutoValue_StaticContent {
  public static final Parcelable.Creator<AutoValue_StaticContent> CREATOR = new Parcelable.Creator<AutoValue_StaticContent>() {
    @Override
    public AutoValue_StaticContent createFromParcel(Parcel in) {
      // The read order is name, flag, optional URL, then path. If the flag is 1, the next string
      // read is already the index path.
      return new AutoValue_StaticContent(
        in.readString(),
        in.readInt() == 0 ? in.readString() : null,
        in.readString());
    }

    @Override
    public AutoValue_StaticContent[] newArray(int size) {
      return new AutoValue_StaticContent[size];
    }
  };

  AutoValue_StaticContent(
    String name,
    @Nullable String tarRelativeUrl,
    String indexRelativePath) {
    super(name, tarRelativeUrl, indexRelativePath);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getName());

    // A null URL writes flag 1; otherwise 0 is written followed by the string. The name and the
    // index path carry no flag.
    if (getTarRelativeUrl() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getTarRelativeUrl());
    }

    dest.writeString(getIndexRelativePath());
  }
}
