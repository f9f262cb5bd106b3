/*
 * Parcelable form of AppConfig. It writes the twelve properties in a fixed order and reads them
 * back in that same order. Booleans travel as ints 1 or 0. Each nullable String is preceded by a
 * marker int: 0 means a string follows, and 1 means null with nothing following. The constructor
 * passes all values up unchanged, and CREATOR rebuilds an instance by mirroring writeToParcel step
 * for step.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_AppConfig extends $AutoValue_AppConfig {

    AutoValue_AppConfig(
            final boolean currentNewsPaywall,
            final int iapCoinValue,
            @Nullable final String iapFormatCoin,
            @Nullable final String iapFormatNews,
            @Nullable final String iapFormatNewsPdf,
            @Nullable final String iapFormatSub,
            @Nullable final String iapNewsSubLength,
            @Nullable final String iapSubLengths,
            final boolean previewArticleview,
            final int previewPagesLimit,
            final boolean showCouponField,
            @Nullable final String lostPassLink
    ) {
        super(
                currentNewsPaywall,
                iapCoinValue,
                iapFormatCoin,
                iapFormatNews,
                iapFormatNewsPdf,
                iapFormatSub,
                iapNewsSubLength,
                iapSubLengths,
                previewArticleview,
                previewPagesLimit,
                showCouponField,
                lostPassLink);
    }

    /**
     * Android looks up this public static field named CREATOR to recreate the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<AutoValue_AppConfig> CREATOR = new Parcelable.Creator<AutoValue_AppConfig>() {
        @Override
        public AutoValue_AppConfig createFromParcel(final Parcel in) {
            // Java evaluates arguments left to right, so these reads happen in exactly the order
            // writeToParcel wrote them. Reordering either side misaligns every later value.
            return new AutoValue_AppConfig(
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1,
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_AppConfig[] newArray(final int size) {
            return new AutoValue_AppConfig[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must stay identical to the read order in CREATOR. The flags are not
     * used.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Booleans have no Parcel primitive here, so true is sent as 1 and false as 0.
        dest.writeInt(getCurrentNewsPaywall() ? 1 : 0);
        dest.writeInt(getIapCoinValue());

        // Writes 1 for null without a string, or 0 followed by the string. This keeps readers
        // aligned when the value is absent.
        if (getIapFormatCoin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIapFormatCoin());
        }

        if (getIapFormatNews() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIapFormatNews());
        }

        if (getIapFormatNewsPdf() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIapFormatNewsPdf());
        }

        if (getIapFormatSub() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIapFormatSub());
        }

        if (getIapNewsSubLength() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIapNewsSubLength());
        }

        if (getIapSubLengths() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getIapSubLengths());
        }

        // The second boolean, the int and the third boolean come between the marker-prefixed
        // strings, exactly where the read side expects them.
        dest.writeInt(getPreviewArticleview() ? 1 : 0);
        dest.writeInt(getPreviewPagesLimit());
        dest.writeInt(getShowCouponField() ? 1 : 0);

        if (getLostPassLink() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLostPassLink());
        }
    }
}
