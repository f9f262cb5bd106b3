/*
 * Parcels an issue made of five optional strings (id, publication id, edition id, structure and
 * publication date) and an optional list of components. Every string is preceded by an int flag, 0
 * when the value follows and 1 when it is null. The components list comes last. CREATOR reads the
 * fields back in exactly the order writeToParcel writes them.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_Issue extends $AutoValue_Issue {

    public static final Parcelable.Creator<AutoValue_Issue> CREATOR = new Parcelable.Creator<AutoValue_Issue>() {
        @Override
        public AutoValue_Issue createFromParcel(Parcel in) {
            // Each of the five strings is read only when its flag is 0. With all of them null, the
            // parcel holds five int 1 values followed by the list.
            return new AutoValue_Issue(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Issue.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Issue[] newArray(int size) {
            return new AutoValue_Issue[size];
        }
    };

    AutoValue_Issue(@Nullable String id,
                    @Nullable String publicationId,
                    @Nullable String editionId,
                    @Nullable String structure,
                    @Nullable String publicationDate,
                    @Nullable List<Component> components) {
        super(id, publicationId, editionId, structure, publicationDate, components);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every string field here may be null, so each gets its own flag. A flag written without
        // its string, or the reverse, would misalign the components read that follows.
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getId());
        }
        if (getPublicationId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPublicationId());
        }
        if (getEditionId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getEditionId());
        }
        if (getStructure() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getStructure());
        }
        if (getPublicationDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPublicationDate());
        }
        // writeList records a null list itself, so a null components list comes back as null
        // through readArrayList.
        dest.writeList(getComponents());
    }

}
