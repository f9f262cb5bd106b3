/*
 * Parcels a pair of Preview values, a low-resolution one followed by a tumbnail, by nesting each
 * as its own parcelable. CREATOR reads them back in the same order.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Previews extends $AutoValue_Previews {
  public static final Parcelable.Creator<AutoValue_Previews> CREATOR = new Parcelable.Creator<AutoValue_Previews>() {
    @Override
    public AutoValue_Previews createFromParcel(Parcel in) {
      // Both reads pass the Previews class loader so that the nested Preview type can be found.
      // The order is low resolution first, tumbnail second, as in writeToParcel.
      return new AutoValue_Previews(
        (Preview) in.readParcelable(Previews.class.getClassLoader()),
        (Preview) in.readParcelable(Previews.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_Previews[] newArray(int size) {
      return new AutoValue_Previews[size];
    }
  };

  AutoValue_Previews(
    final Preview lowResolution,
    final Preview tumbnail) {
    super(lowResolution, tumbnail);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getLowResolution(), flags);
    dest.writeParcelable(getTumbnail(), flags);
  }
}
