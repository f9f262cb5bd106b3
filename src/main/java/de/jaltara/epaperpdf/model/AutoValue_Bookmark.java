/*
 * Parcelable form of Bookmark. It writes its eight properties in a fixed order that CREATOR
 * mirrors when reading. Nullable String and Long fields are preceded by a marker int, where 0
 * means a value follows and 1 means null. The Edition is written as a nested Parcelable, and the
 * bookmark type is written by its constant name.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Bookmark extends $AutoValue_Bookmark {

    AutoValue_Bookmark(
            @Nullable final String issueId,
            @Nullable final Long billingId,
            @Nullable final Edition edition,
            final String id,
            final Bookmark.Type bookmarkType,
            @Nullable final String path,
            @Nullable final String publicationDate,
            final int number) {
        super(issueId, billingId, edition, id, bookmarkType, path, publicationDate, number);
    }

    public static final Parcelable.Creator<AutoValue_Bookmark> CREATOR = new Parcelable.Creator<AutoValue_Bookmark>() {
        @Override
        public AutoValue_Bookmark createFromParcel(final Parcel in) {
            return new AutoValue_Bookmark(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? Long.valueOf(in.readLong()) : null,
                    (Edition) in.readParcelable(Bookmark.class.getClassLoader()),
                    in.readString(),
                    Enum.valueOf(Bookmark.Type.class, in.readString()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt());
        }

        @Override
        public AutoValue_Bookmark[] newArray(final int size) {
            return new AutoValue_Bookmark[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        if (getIssueId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIssueId());
        }
        // The Long is unboxed only in the non-null branch, so a null billing id writes just the
        // marker 1.
        if (getBillingId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getBillingId());
        }
        // Edition is written without a marker, because writeParcelable records a null value
        // itself.
        dest.writeParcelable(getEdition(), flags);
        dest.writeString(getId());
        // Stores the constant name rather than the ordinal, so reading depends on names, not
        // declaration order.
        dest.writeString(getBookmarkType().name());
        if (getPath() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPath());
        }
        if (getPublicationDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPublicationDate());
        }
        dest.writeInt(getNumber());
    }

}
