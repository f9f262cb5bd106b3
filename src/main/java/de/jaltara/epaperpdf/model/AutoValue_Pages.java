/*
 * Lets a pair of optional page parts, left and right, cross process or bundle boundaries as a
 * Parcel. writeToParcel writes left and then right as nested parcelables, and CREATOR reads them
 * back in that same order to rebuild the value.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Pages extends $AutoValue_Pages {
  public static final Parcelable.Creator<AutoValue_Pages> CREATOR = new Parcelable.Creator<AutoValue_Pages>() {
    @Override
    public AutoValue_Pages createFromParcel(Parcel in) {
      // Reads must mirror writeToParcel: the first parcelable is left and the second is right. A
      // side written as null comes back as null, which the @Nullable constructor parameters allow.
      return new AutoValue_Pages(
        (PagePart) in.readParcelable(Pages.class.getClassLoader()),
        (PagePart) in.readParcelable(Pages.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_Pages[] newArray(int size) {
      return new AutoValue_Pages[size];
    }
  };

  AutoValue_Pages(
    @Nullable PagePart left,
    @Nullable PagePart right) {
    super(left, right);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getLeft(), flags);
    dest.writeParcelable(getRight(), flags);
  }
}
