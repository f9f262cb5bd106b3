/*
 * Parcels an edition made of a required id and three optional strings: name, first month and
 * notification topic. The write and read sides keep that order. Each optional string is preceded
 * by an int flag, 0 when the string follows and 1 when it is null.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Edition extends $AutoValue_Edition {

    public static final Parcelable.Creator<AutoValue_Edition> CREATOR = new Parcelable.Creator<AutoValue_Edition>() {
        @Override
        public AutoValue_Edition createFromParcel(Parcel in) {
            // The id is read without a flag, and each of the three optional strings is read only
            // when its flag is 0.
            return new AutoValue_Edition(
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_Edition[] newArray(int size) {
            return new AutoValue_Edition[size];
        }
    };

    AutoValue_Edition(String id,
                      @Nullable String name,
                      @Nullable String firstMonth,
                      @Nullable String notificationTopic) {
        super(id, name, firstMonth, notificationTopic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        // For example, an edition with a name but no first month writes 0, the name, then 1, and
        // writes no string for the first month.
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getFirstMonth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFirstMonth());
        }
        if (getNotificationTopic() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getNotificationTopic());
        }
    }

}
