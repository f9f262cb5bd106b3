package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_Shape extends $AutoValue_Shape {

    public static final Parcelable.Creator<AutoValue_Shape> CREATOR = new Parcelable.Creator<AutoValue_Shape>() {
        @Override
        public AutoValue_Shape createFromParcel(Parcel in) {
            return new AutoValue_Shape(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (Rect) in.readParcelable(Shape.class.getClassLoader()),
                    in.readArrayList(Shape.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Shape[] newArray(int size) {
            return new AutoValue_Shape[size];
        }
    };

    AutoValue_Shape(@Nullable String id,
                    @Nullable String type,
                    @Nullable Rect rect,
                    @Nullable List<List<PolyObject>> poly) {
        super(id, type, rect, poly);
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
            dest.writeString(getType());
        }
        dest.writeParcelable(getRect(), flags);
        dest.writeList(getPoly());
    }

}
