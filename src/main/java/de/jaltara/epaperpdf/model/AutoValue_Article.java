package de.jaltara.epaperpdf.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

final class AutoValue_Article extends $AutoValue_Article {

    public static final Parcelable.Creator<AutoValue_Article> CREATOR = new Parcelable.Creator<AutoValue_Article>() {
        @Override
        public AutoValue_Article createFromParcel(Parcel in) {
            return new AutoValue_Article(
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Article.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    Article.ShareType.valueOf(in.readString()),
                    in.readInt(),
                    in.readInt(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Article.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Article[] newArray(int size) {
            return new AutoValue_Article[size];
        }
    };

    AutoValue_Article(String id,
                      @Nullable String style,
                      @Nullable List<String> authors,
                      @Nullable String title,
                      @Nullable String kicker,
                      Article.ShareType shareType,
                      int wordCount,
                      int charCount,
                      @Nullable String dateline,
                      @Nullable String shareUrl,
                      @Nullable String leadText,
                      String content,
                      @Nullable String teaser,
                      @Nullable ArrayList<Media> medias) {
        super(id, style, authors, title, kicker, shareType, wordCount, charCount, dateline, shareUrl, leadText, content, teaser, medias);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        if (getStyle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getStyle());
        }
        dest.writeList(getAuthors());
        if (getTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTitle());
        }
        if (getKicker() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getKicker());
        }
        dest.writeString(getShareType().name());
        dest.writeInt(getWordCount());
        dest.writeInt(getCharCount());
        if (getDateline() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDateline());
        }
        if (getShareUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShareUrl());
        }
        if (getLeadText() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getLeadText());
        }
        dest.writeString(getContent());
        if (getTeaser() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getTeaser());
        }
        dest.writeList(getMedias());
    }

}
