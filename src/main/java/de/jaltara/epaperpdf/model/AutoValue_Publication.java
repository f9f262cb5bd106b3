/*
 * Parcels a publication: its id, an optional name behind a presence flag, and its list of
 * editions. CREATOR reads the three back in write order.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_Publication extends $AutoValue_Publication {
  public static final Parcelable.Creator<AutoValue_Publication> CREATOR = new Parcelable.Creator<AutoValue_Publication>() {
    @Override
    public AutoValue_Publication createFromParcel(Parcel in) {
      // The name string is read only when its flag is 0. The editions list is rebuilt with
      // readArrayList using the Publication class loader so that its elements can be instantiated.
      return new AutoValue_Publication(
        in.readString(),
        in.readInt() == 0 ? in.readString() : null,
        in.readArrayList(Publication.class.getClassLoader()));
    }

    @Override
    public AutoValue_Publication[] newArray(int size) {
      return new AutoValue_Publication[size];
    }
  };

  AutoValue_Publication(
    String id,
    @Nullable String name,
    List<Edition> editions) {
    super(id, name, editions);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    dest.writeString(getId());

    // 1 stands for a missing name, and nothing else is written for it.
    if (getName() == null)
      dest.writeInt(1);
    else {
      dest.writeInt(0);
      dest.writeString(getName());
    }

    dest.writeList(getEditions());
  }
}
