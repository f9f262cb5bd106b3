package de.jaltara.epaperpdf.item;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_DrawerChildItem extends $AutoValue_DrawerChildItem {

    public static final Parcelable.Creator<AutoValue_DrawerChildItem> CREATOR = new Parcelable.Creator<AutoValue_DrawerChildItem>() {
        @Override
        public AutoValue_DrawerChildItem createFromParcel(Parcel in) {
            return new AutoValue_DrawerChildItem(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_DrawerChildItem[] newArray(int size) {
            return new AutoValue_DrawerChildItem[size];
        }
    };

    AutoValue_DrawerChildItem(@Nullable String imagePath,
                              @Nullable String title,
                              @Nullable String id) {
        super(imagePath, title, id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getImagePath() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getImagePath());
        }
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getId());
        }
    }

}
