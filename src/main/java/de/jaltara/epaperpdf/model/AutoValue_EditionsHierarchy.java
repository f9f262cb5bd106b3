/*
 * Parcels an editions group: a group name followed by the list of editions in that group. The read
 * side restores the two values in the same order into a new instance.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_EditionsHierarchy extends $AutoValue_EditionsHierarchy {

    public static final Parcelable.Creator<AutoValue_EditionsHierarchy> CREATOR = new Parcelable.Creator<AutoValue_EditionsHierarchy>() {
        @Override
        public AutoValue_EditionsHierarchy createFromParcel(Parcel in) {
            // The group editions list is read with the EditionsHierarchy class loader. A list
            // written as null comes back as null, so it needs no presence flag.
            return new AutoValue_EditionsHierarchy(
                    in.readString(),
                    in.readArrayList(EditionsHierarchy.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_EditionsHierarchy[] newArray(int size) {
            return new AutoValue_EditionsHierarchy[size];
        }
    };

    AutoValue_EditionsHierarchy(String groupName,
                                List<String> groupEditions) {
        super(groupName, groupEditions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getGroupName());
        dest.writeList(getGroupEditions());
    }

}
