/*
 * Parcels a news source: a request URL, a proxied request URL, an optional suffix and a list of
 * categories. writeToParcel writes them in that order and CREATOR reads them back the same way.
 * Only the suffix uses the 0/1 presence flag, and the list relies on writeList for null.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_News extends $AutoValue_News {

    public static final Parcelable.Creator<AutoValue_News> CREATOR = new Parcelable.Creator<AutoValue_News>() {
        @Override
        public AutoValue_News createFromParcel(Parcel in) {
            // The two URLs are read without flags, so the writer must always provide them. They
            // fill the requestUrl and proxiedRequestUrl slots in that order.
            return new AutoValue_News(
                    in.readString(),
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(News.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_News[] newArray(int size) {
            return new AutoValue_News[size];
        }
    };

    AutoValue_News(String requestUrl,
                   String proxiedRequestUrl,
                   @Nullable String suffix,
                   List<Category> categories) {
        super(requestUrl, proxiedRequestUrl, suffix, categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // getUrl and getProxyUrl supply the first two strings, which the reader passes as
        // requestUrl and proxiedRequestUrl.
        dest.writeString(getUrl());
        dest.writeString(getProxyUrl());
        if (getSuffix() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSuffix());
        }
        dest.writeList(getCategories());
    }

}
