package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;

final class AutoValue_Component extends $AutoValue_Component {

    public static final Parcelable.Creator<AutoValue_Component> CREATOR = new Parcelable.Creator<AutoValue_Component>() {
        @Override
        public AutoValue_Component createFromParcel(Parcel in) {
            return new AutoValue_Component(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? Component.Type.valueOf(in.readString()) : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Component.class.getClassLoader()),
                    (Pages) in.readParcelable(Component.class.getClassLoader()),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_Component[] newArray(int size) {
            return new AutoValue_Component[size];
        }
    };

    AutoValue_Component(@Nullable String id,
                        @Nullable Component.Type type,
                        @Nullable String tarRelativeUrl,
                        @Nullable String title,
                        @Nullable String url,
                        @Nullable String kicker,
                        @Nullable String ressort,
                        @Nullable ArrayList<Component> components,
                        @Nullable Pages pages,
                        boolean standalone) {
        super(id, type, tarRelativeUrl, title, url, kicker, ressort, components, pages, standalone);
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
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType().name());
        }
        if (getTarRelativeUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTarRelativeUrl());
        }
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        if (getUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrl());
        }
        if (getKicker() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getKicker());
        }
        if (getRessort() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRessort());
        }
        dest.writeList(getComponents());
        dest.writeParcelable(getPages(), flags);
        dest.writeInt(
                isStandalone() ? 1 : 0
        );
    }

}
