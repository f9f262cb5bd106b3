/*
 * Moves an integer rectangle, position x/y and size width/height, through a Parcel as four
 * consecutive ints.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Rect extends $AutoValue_Rect {
  public static final Parcelable.Creator<AutoValue_Rect> CREATOR = new Parcelable.Creator<AutoValue_Rect>() {
    @Override
    public AutoValue_Rect createFromParcel(Parcel in) {
      // The order is x, y, width, height, the same as writeToParcel. For example, a rect at (10,
      // 20) sized 300 by 400 is written as 10, 20, 300, 400 and read back into the same slots.
      return new AutoValue_Rect(
        in.readInt(),
        in.readInt(),
        in.readInt(),
        in.readInt());
    }

    @Override
    public AutoValue_Rect[] newArray(int size) {
      return new AutoValue_Rect[size];
    }
  };

  AutoValue_Rect(
    final int x,
    final int y,
    final int width,
    final int height) {
    super(x, y, width, height);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getX());
    dest.writeInt(getY());
    dest.writeInt(getWidth());
    dest.writeInt(getHeight());
  }
}
