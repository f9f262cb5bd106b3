/*
 * Parcels a category made of a name, an optional id, an optional path and a list of
 * sub-categories. The write and read sides keep the same field order. The id and path each carry
 * an int flag, 0 when a string follows and 1 when it is null.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_Category extends $AutoValue_Category {

    public static final Parcelable.Creator<AutoValue_Category> CREATOR = new Parcelable.Creator<AutoValue_Category>() {
        @Override
        public AutoValue_Category createFromParcel(Parcel in) {
            // The list is read last with the Category class loader, matching the writeList call
            // that ends writeToParcel. A list written as null comes back as null.
            return new AutoValue_Category(
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Category.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Category[] newArray(int size) {
            return new AutoValue_Category[size];
        }
    };

    AutoValue_Category(String name,
                       @Nullable String id,
                       @Nullable String path,
                       List<SubCategory> subCategories) {
        super(name, id, path, subCategories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getId());
        }
        if (getPath() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPath());
        }
        // Only the categories list needs no flag, because Parcel.writeList records a null list
        // itself.
        dest.writeList(getCategories());
    }

}
