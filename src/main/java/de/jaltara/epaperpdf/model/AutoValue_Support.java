package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Support extends $AutoValue_Support {

    public static final Parcelable.Creator<AutoValue_Support> CREATOR = new Parcelable.Creator<AutoValue_Support>() {
        @Override
        public AutoValue_Support createFromParcel(Parcel in) {
            return new AutoValue_Support(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_Support[] newArray(int size) {
            return new AutoValue_Support[size];
        }
    };

    AutoValue_Support(@Nullable String email,
                      @Nullable String subject,
                      @Nullable String body,
                      @Nullable String phone) {
        super(email, subject, body, phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getEmail() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getEmail());
        }
        if (getSubject() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSubject());
        }
        if (getBody() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBody());
        }
        if (getPhone() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPhone());
        }
    }

}
