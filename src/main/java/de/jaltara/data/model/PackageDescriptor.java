/*
 * Describes one package: its remote id, name, optional hash, size, last-modified value, optional
 * local file name, and whether it is complete. It can be sent through an Android Parcel.
 * writeToParcel and the Parcel constructor share one field order, which differs from the parameter
 * order of the public constructor.
 */
package de.jaltara.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PackageDescriptor implements Parcelable {

    public static final Creator<PackageDescriptor> CREATOR = new Creator<PackageDescriptor>() {

        @Override
        public PackageDescriptor createFromParcel(Parcel parcel) {

            return new PackageDescriptor(parcel);
        }

        @Override
        public PackageDescriptor[] newArray(int size) {

            return new PackageDescriptor[size];
        }

    };

    /**
     * complete and fileName are not final, but here only the constructors assign them.
     */
    private boolean complete;
    private final String name;
    private final String hash;
    // Remote package file name.
    private final String id;
    // Local package file name.
    private String fileName;
    private final long size;
    private final long lastModified;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, fileName first. Changing one
     * side without the other shifts every later field.
     */
    protected PackageDescriptor(Parcel parcel) {

        fileName = parcel.readString();
        id = parcel.readString();
        name = parcel.readString();
        hash = parcel.readString();
        size = parcel.readLong();
        lastModified = parcel.readLong();
        // Stored as an int: 1 reads as true and any other number as false.
        complete = parcel.readInt() == 1;
    }

    /**
     * remoteName becomes id and localName becomes fileName. For example, new
     * PackageDescriptor(null, "a.tar", ...) gives getId() "a.tar" and getFileName() null.
     */
    public PackageDescriptor(@Nullable String localName, @NonNull String remoteName, @NonNull String name, @Nullable String hash, long size, long lastModified, boolean complete) {

        this.id = remoteName;
        this.name = name;
        this.hash = hash;
        this.size = size;
        this.lastModified = lastModified;
        this.fileName = localName;
        this.complete = complete;
    }

    /**
     * Local name.
     *
     * @return package file name in local directory
     */
    @Nullable
    public String getFileName() {

        return fileName;
    }

    /**
     * Remote name.
     *
     * @return package file name on server
     */
    @NonNull
    public String getId() {

        return id;
    }

    @NonNull
    public String getName() {

        return name;
    }

    @Nullable
    public String getHash() {

        return hash;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    public long getSize() {

        return size;
    }

    public long getLastModified() {

        return lastModified;
    }

    public boolean isComplete() {

        return complete;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(fileName);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(hash);
        parcel.writeLong(size);
        parcel.writeLong(lastModified);
        // Written as 1 or 0 to match the int read in the Parcel constructor.
        parcel.writeInt(complete ? 1 : 0);
    }

}
