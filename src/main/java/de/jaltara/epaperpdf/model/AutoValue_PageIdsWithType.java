/*
 * Parcels a page id together with its page type. The type is written as its enum constant name and
 * rebuilt from that name on read.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PageIdsWithType extends $AutoValue_PageIdsWithType {

    public static final Parcelable.Creator<AutoValue_PageIdsWithType> CREATOR = new Parcelable.Creator<AutoValue_PageIdsWithType>() {
        @Override
        public AutoValue_PageIdsWithType createFromParcel(Parcel in) {
            // valueOf restores the type from the stored name and throws IllegalArgumentException
            // if the string is not a PageType constant name.
            return new AutoValue_PageIdsWithType(
                    in.readString(),
                    Page.PageType.valueOf(in.readString())
            );
        }

        @Override
        public AutoValue_PageIdsWithType[] newArray(int size) {
            return new AutoValue_PageIdsWithType[size];
        }
    };

    AutoValue_PageIdsWithType(String id,
                              Page.PageType type) {
        super(id, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        // name() is called on the type, so getType must not return null when the object is
        // parceled.
        dest.writeString(getType().name());
    }

}
