/*
 * An immutable download event that holds a type, an optional id and label, and byte counters, and
 * that can be sent through an Android Parcel. writeToParcel and the Parcel constructor use the
 * same field order.
 */
package de.jaltara.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class DownloadEvent implements Parcelable {

    public enum EventType {
        CREATED, DELETED, FINISHED
    }

    private final EventType type;
    private final String id;
    private final String label;
    private final long bytesDone;
    private final long bytesTotal;

    private DownloadEvent(Parcel in) {

        // The type is sent as its enum ordinal, so this throws if the number is outside the
        // EventType range, and reordering the EventType constants changes which type a stored
        // number means.
        type = EventType.values()[in.readInt()];
        id = in.readString();
        label = in.readString();
        bytesDone = in.readLong();
        bytesTotal = in.readLong();
    }

    public DownloadEvent(@NonNull EventType type, @Nullable String id, @Nullable String label, long bytesDone, long bytesTotal) {

        this.type = type;
        this.id = id;
        this.label = label;
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
    }

    @NonNull
    public EventType getType() {

        return type;
    }

    @Nullable
    public String getId() {

        return id;
    }

    @Nullable
    public String getLabel() {

        return label;
    }

    public long getBytesDone() {

        return bytesDone;
    }


    @Override
    public int describeContents() {

        return 0;
    }

    public long getBytesTotal() {

        return bytesTotal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // The field order here must match the reads in the Parcel constructor, which takes values
        // by position only.
        parcel.writeInt(type.ordinal());
        parcel.writeString(id);
        parcel.writeString(label);
        parcel.writeLong(bytesDone);
        parcel.writeLong(bytesTotal);
    }

    /**
     * Required by Parcelable; it rebuilds events through the private Parcel constructor.
     */
    public static final Creator<DownloadEvent> CREATOR = new Creator<DownloadEvent>() {

        @Override
        public DownloadEvent createFromParcel(Parcel in) {

            return new DownloadEvent(in);
        }

        @Override
        public DownloadEvent[] newArray(int size) {

            return new DownloadEvent[size];
        }

    };
}
