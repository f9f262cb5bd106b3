/*
 * A FileStore for RSS feed data in the default "store" directory. Each file is named after the
 * type plus a flattened form of the feed path, so every feed gets its own file.
 */
package de.jaltara.epaperpdf.store;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class RssFeedFileStoreImpl<T> extends FileStoreImpl<T> {

    @NonNull
    private String mModifiedPath;

    RssFeedFileStoreImpl(@NonNull Context pContext, @NonNull Gson pGson, @NonNull Type pType, @NonNull String pPathToFeed) {
        super(pContext, pGson, pType, (String)null);
        // Slashes and colons become hyphens, for example "a/b:c" becomes "a-b-c", so the suffix
        // stays a single file name.
        mModifiedPath = pPathToFeed.replaceAll("/", "-").replaceAll(":", "-");
    }

    @Override
    protected String fileNameFromType() {
        String[] chunks = mType.toString().split("\\.");
        if (chunks.length <= 1) {
            return String.format("%s-%s.json", mType.toString(), mModifiedPath);
        }
        return String.format("%s-%s.json", chunks[chunks.length - 1], mModifiedPath);
    }

}
