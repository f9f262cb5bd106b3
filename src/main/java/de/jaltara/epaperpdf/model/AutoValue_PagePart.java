package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_PagePart extends $AutoValue_PagePart {

    public static final Parcelable.Creator<AutoValue_PagePart> CREATOR = new Parcelable.Creator<AutoValue_PagePart>() {
        @Override
        public AutoValue_PagePart createFromParcel(Parcel in) {
            return new AutoValue_PagePart(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_PagePart[] newArray(int size) {
            return new AutoValue_PagePart[size];
        }
    };

    AutoValue_PagePart(@Nullable String ressort,
                       @Nullable String title) {
        super(ressort, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getRessort() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRessort());
        }
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
    }

}
