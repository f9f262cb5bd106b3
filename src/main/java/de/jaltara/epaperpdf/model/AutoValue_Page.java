package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_Page extends $AutoValue_Page {

    public static final Parcelable.Creator<AutoValue_Page> CREATOR = new Parcelable.Creator<AutoValue_Page>() {
        @Override
        public AutoValue_Page createFromParcel(Parcel in) {
            return new AutoValue_Page(
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Page.class.getClassLoader()),
                    (in.readInt() == 0) ? Page.PageType.valueOf(in.readString()) : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? Page.ShareType.valueOf(in.readString()) : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Page.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Page[] newArray(int size) {
            return new AutoValue_Page[size];
        }
    };

    AutoValue_Page(@Nullable String id,
                   @Nullable List<Shape> shapes,
                   @Nullable Page.PageType type,
                   @Nullable String title,
                   @Nullable Page.ShareType shareType,
                   @Nullable String shareUrl,
                   @Nullable List<Component> components) {
        super(id, shapes, type, title, shareType, shareUrl, components);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getId());
        }
        dest.writeList(getShapes());
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType().name());
        }
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        if (getShareType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShareType().name());
        }
        if (getShareUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShareUrl());
        }
        dest.writeList(getComponents());
    }

}
