/*
 * Carries a preview's optional path, plus its width and height, through a Parcel. A presence flag
 * is written before the path so that a null path survives the round trip.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Preview extends $AutoValue_Preview {
  public static final Parcelable.Creator<AutoValue_Preview> CREATOR = new Parcelable.Creator<AutoValue_Preview>() {
    @Override
    public AutoValue_Preview createFromParcel(Parcel in) {
      // A leading 0 means a path string follows. Any other value (1 is what gets written) yields
      // null with no string read, so the width int is read next.
      return new AutoValue_Preview(
        in.readInt() == 0 ? in.readString() : null,
        in.readInt(),
        in.readInt());
    }

    @Override
    public AutoValue_Preview[] newArray(int size) {
      return new AutoValue_Preview[size];
    }
  };

  AutoValue_Preview(
    @Nullable String path,
    final int width,
    final int height
  ) {
    super(path, width, height);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getPath() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getPath());
    }

    dest.writeInt(getWidth());
    dest.writeInt(getHeight());
  }
}
