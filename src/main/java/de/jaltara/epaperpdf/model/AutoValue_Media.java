package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

final class AutoValue_Media extends $AutoValue_Media {

    public static final Parcelable.Creator<AutoValue_Media> CREATOR = new Parcelable.Creator<AutoValue_Media>() {
        @Override
        public AutoValue_Media createFromParcel(Parcel in) {
            return new AutoValue_Media(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? Media.Type.valueOf(in.readString()) : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readInt() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_Media[] newArray(int size) {
            return new AutoValue_Media[size];
        }
    };

    AutoValue_Media(@Nullable String id,
                    @Nullable Media.Type type,
                    @Nullable String provider,
                    @Nullable String url,
                    @Nullable String thumbnail,
                    @Nullable String token,
                    @Nullable String videoId,
                    @Nullable Integer height,
                    @Nullable Integer width,
                    @Nullable String caption,
                    @Nullable String copyright) {
        super(id, type, provider, url, thumbnail, token, videoId, height, width, caption, copyright);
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
        if (getProvider() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getProvider());
        }
        if (getUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUrl());
        }
        if (getThumbnail() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getThumbnail());
        }
        if (getToken() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getToken());
        }
        if (getVideoId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getVideoId());
        }
        if (getHeight() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getHeight());
        }
        if (getWidth() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getWidth());
        }
        if (getCaption() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCaption());
        }
        if (getCopyright() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCopyright());
        }
    }

}
