package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_SubCategory extends $AutoValue_SubCategory {

    public static final Parcelable.Creator<AutoValue_SubCategory> CREATOR = new Parcelable.Creator<AutoValue_SubCategory>() {
        @Override
        public AutoValue_SubCategory createFromParcel(Parcel in) {
            return new AutoValue_SubCategory(
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_SubCategory[] newArray(int size) {
            return new AutoValue_SubCategory[size];
        }
    };

    AutoValue_SubCategory(String name,
                          @Nullable String id,
                          @Nullable String path) {
        super(name, id, path);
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
    }

}
