/*
 * Lets a bookmarked page be sent through an Android Parcel. writeToParcel writes the page,
 * edition, issue id, billing id, publication date, page number and page type in a fixed order, and
 * CREATOR reads them back in that same order. Only the billing id and the date carry a 0/1
 * presence flag. The page type travels as its enum constant name.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_BookmarkedPage extends $AutoValue_BookmarkedPage {

    public static final Parcelable.Creator<AutoValue_BookmarkedPage> CREATOR = new Parcelable.Creator<AutoValue_BookmarkedPage>() {
        @Override
        public AutoValue_BookmarkedPage createFromParcel(Parcel in) {
            // The reads follow the write order. The page type is rebuilt with valueOf, which
            // throws if the string read is not the name of a PageType constant.
            return new AutoValue_BookmarkedPage(
                    (Page) in.readParcelable(BookmarkedPage.class.getClassLoader()),
                    (Edition) in.readParcelable(BookmarkedPage.class.getClassLoader()),
                    in.readString(),
                    (in.readInt() == 0) ? in.readLong() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readInt(),
                    Page.PageType.valueOf(in.readString())
            );
        }

        @Override
        public AutoValue_BookmarkedPage[] newArray(int size) {
            return new AutoValue_BookmarkedPage[size];
        }
    };

    AutoValue_BookmarkedPage(Page page,
                             Edition edition,
                             String issueId,
                             @Nullable Long billingId,
                             @Nullable String publicationDate,
                             int pageNumber,
                             Page.PageType pageType) {
        super(page, edition, issueId, billingId, publicationDate, pageNumber, pageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getPage(), flags);
        dest.writeParcelable(getEdition(), flags);
        // The issue id is written with no flag, unlike the billing id and date that follow, so the
        // reader reads it directly as a string.
        dest.writeString(getIssueId());
        if (getBillingId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(getBillingId());
        }
        if (getPublicationDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPublicationDate());
        }
        dest.writeInt(getPageNumber());
        // name() is called on the page type here, so getPageType must not return null when the
        // page is parceled.
        dest.writeString(getPageType().name());
    }

}
