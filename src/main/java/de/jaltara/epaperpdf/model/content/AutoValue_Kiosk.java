/*
 * Makes Kiosk parcelable: writeToParcel writes the products list and then the supplements list,
 * and CREATOR reads two lists back in that same order, so the two must change together.
 */
package de.jaltara.epaperpdf.model.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Product;

import java.util.List;

final class AutoValue_Kiosk extends $AutoValue_Kiosk {

  public static final Parcelable.Creator<AutoValue_Kiosk> CREATOR = new Parcelable.Creator<AutoValue_Kiosk>() {
      @Override
      public AutoValue_Kiosk createFromParcel(Parcel in) {
        return new AutoValue_Kiosk(
          in.readArrayList(Kiosk.class.getClassLoader()),
          in.readArrayList(Kiosk.class.getClassLoader())
        );
      }

      @Override
      public AutoValue_Kiosk[] newArray(int size) {
        return new AutoValue_Kiosk[size];
      }
    };

  AutoValue_Kiosk(
      @Nullable List<Product> products,
      @Nullable List<Product> supplements) {
    super(products, supplements);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(getProducts());
    dest.writeList(getSupplements());
  }

}
