/*
 * Parcels a device as its id string followed by its registered flag, written as the int 1 for true
 * and 0 for false.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Device extends $AutoValue_Device {

    public static final Parcelable.Creator<AutoValue_Device> CREATOR = new Parcelable.Creator<AutoValue_Device>() {
        @Override
        public AutoValue_Device createFromParcel(Parcel in) {
            // The flag is read as true only when it equals 1, matching the 1 or 0 written in
            // writeToParcel.
            return new AutoValue_Device(
                    in.readString(),
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_Device[] newArray(int size) {
            return new AutoValue_Device[size];
        }
    };

    AutoValue_Device(String deviceId,
                     boolean registered) {
        super(deviceId, registered);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId());
        dest.writeInt(
                registered() ? 1 : 0
        );
    }
}
