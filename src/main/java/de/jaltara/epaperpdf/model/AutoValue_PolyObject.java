/*
 * Flattens an integer x/y point into a Parcel as two ints and rebuilds it through CREATOR.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PolyObject extends $AutoValue_PolyObject {
  public static final Parcelable.Creator<AutoValue_PolyObject> CREATOR = new Parcelable.Creator<AutoValue_PolyObject>() {
    @Override
    public AutoValue_PolyObject createFromParcel(Parcel in) {
      // The first int read is x and the second is y, matching the write order. Swapping either
      // side would silently transpose the point, for example (3, 7) would come back as (7, 3).
      return new AutoValue_PolyObject(
        in.readInt(),
        in.readInt());
    }

    @Override
    public AutoValue_PolyObject[] newArray(int size) {
      return new AutoValue_PolyObject[size];
    }
  };

  AutoValue_PolyObject(
    final int x,
    final int y) {
    super(x, y);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel parcel, final int i) {
    parcel.writeInt(getX());
    parcel.writeInt(getY());
  }
}
