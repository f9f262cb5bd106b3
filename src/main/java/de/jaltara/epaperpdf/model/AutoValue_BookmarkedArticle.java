/*
 * Lets a bookmarked article be passed between Android components as a Parcel. writeToParcel
 * flattens the article, path, issue id, billing id, edition and publication date in a fixed order,
 * and CREATOR reads them back in that same order into a new instance through the superclass
 * constructor. The nullable strings and the billing id are each preceded by an int flag: 0 means a
 * value follows and 1 means the field is null.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_BookmarkedArticle extends $AutoValue_BookmarkedArticle {

    public static final Parcelable.Creator<AutoValue_BookmarkedArticle> CREATOR = new Parcelable.Creator<AutoValue_BookmarkedArticle>() {
        @Override
        public AutoValue_BookmarkedArticle createFromParcel(Parcel in) {
            // The reads must keep exactly the order of writeToParcel. Swapping two of them would
            // give one field's bytes to another. The nested Article and Edition are loaded with
            // the class loader of BookmarkedArticle.
            return new AutoValue_BookmarkedArticle(
                    (Article) in.readParcelable(BookmarkedArticle.class.getClassLoader()),
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readLong() : null,
                    (Edition) in.readParcelable(BookmarkedArticle.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_BookmarkedArticle[] newArray(int size) {
            return new AutoValue_BookmarkedArticle[size];
        }
    };

    AutoValue_BookmarkedArticle(Article article,
                                String path,
                                @Nullable String issueId,
                                @Nullable Long billingId,
                                @Nullable Edition edition,
                                @Nullable String publicationDate) {
        super(article, path, issueId, billingId, edition, publicationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getArticle(), flags);
        dest.writeString(getPath());
        // For example, a null issue id writes only the int 1, while an id "a1" writes 0 and then
        // "a1". Leaving out the flag would shift every later read.
        if (getIssueId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIssueId());
        }
        if (getBillingId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // getBillingId returns a Long, which writeLong unboxes. The null check above keeps a
            // null value from reaching this call.
            dest.writeLong(getBillingId());
        }
        dest.writeParcelable(getEdition(), flags);
        if (getPublicationDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPublicationDate());
        }
    }

}
