package de.jaltara.data.model;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Describes how metadata is loaded. Always use Builder to create one.
 */
public class MetadataDescriptor {

    private static final String TAG = MetadataDescriptor.class.getSimpleName();

    public static class Builder {

        private Uri mDownloadSource = null;
        private boolean doNotUseCache = false;
        private String mCharsetOverride = null;
        private Object mTag = null;

        @NonNull
        public MetadataDescriptor build() {
            return new MetadataDescriptor(this);
        }

        public Builder noCaching(boolean doNotUseCache) {
            this.doNotUseCache = doNotUseCache;
            return this;
        }

        public Builder overrideCharset(@Nullable String charset) {
            mCharsetOverride = charset;
            return this;
        }

        public Builder source(@Nullable Uri source) {
            mDownloadSource = source;
            return this;
        }

        public Builder tag(@Nullable Object tag) {
            mTag = tag;
            return this;
        }
    }

    /**
     * Creates an empty descriptor with no source.
     */
    private MetadataDescriptor() {
        uri = null;
        doNotUseCache = false;
        charsetOverride = null;
        tag = null;
    }

    /**
     * Created descriptors holding information on how to load metadata.
     */
    private MetadataDescriptor(@NonNull Builder builder) {
        // Metadata source.
        uri = builder.mDownloadSource;
        doNotUseCache = builder.doNotUseCache;
        charsetOverride = builder.mCharsetOverride;
        tag = builder.mTag;
    }

    // If true cached metadata is ignored and metadata is loaded again from uri.
    private final boolean doNotUseCache;
    @Nullable
    private final Object tag;
    private final String charsetOverride;
    // Data metadata download source.
    private final Uri uri;

    public boolean doNotUseCache() {
        return doNotUseCache;
    }

    @Nullable
    public String getCharsetOverride() {
        return charsetOverride;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }
}
