/*
 * Parcels a style as two strings, its name and its tar relative URL, and rebuilds it in that
 * order.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Style extends $AutoValue_Style {
  public static final Parcelable.Creator<AutoValue_Style> CREATOR = new Parcelable.Creator<AutoValue_Style>() {
    @Override
    public AutoValue_Style createFromParcel(Parcel in) {
      // The first string read is the name and the second is the tar relative URL. writeToParcel
      // must keep the same order or the two values would swap.
      return new AutoValue_Style(
        in.readString(),
        in.readString());
    }

    @Override
    public AutoValue_Style[] newArray(int size) {
      return new AutoValue_Style[size];
    }
  };

  AutoValue_Style(
    String name,
    String tarRelativeUrl) {
    super(name, tarRelativeUrl);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeString(getName());
    dest.writeString(getTarRelativeUrl());
  }
}
