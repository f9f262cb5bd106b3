/*
 * Chooses the FileStore implementation and location from the overload called. Type alone gives a
 * file in the default "store" directory, and type plus File gives exactly that file. A lone String
 * gives a push-message store, while type plus String gives an RSS store whose file name embeds the
 * feed. Type plus Edition gives a content store in the edition's directories, keyed optionally by
 * date or issue id.
 */
package de.jaltara.epaperpdf.store;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.Edition;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileStoreFactory {

    @NonNull
    private final Context mContext;

    @NonNull
    private final Gson mGson;

    @Inject
    FileStoreFactory(@ForApplication @NonNull Context pContext, @NonNull Gson pGson) {
        mContext = pContext;
        mGson = pGson;
    }

    public <T> FileStore<T> create(@NonNull Type pType) {
        // A null directory name makes FileStoreImpl fall back to "store".
        return new FileStoreImpl<>(mContext, mGson, pType, (String)null);
    }

    public <T> FileStore<T> create(@NonNull Type pType, @NonNull File pPath) {
        return new FileStoreImpl<>(mContext, mGson, pType, pPath);
    }

    /**
     * Told apart from the Type-plus-String overload only by argument count: here the String is a
     * storage path, there it is a feed name.
     */
    public <T> FileStore<T> create(@NonNull String pPath) {
        return new PushMessageFileStoreImpl<>(mContext, mGson, pPath);
    }

    public <T> FileStore<T> create(@NonNull Type pType, @NonNull String pRssFeed) {
        return new RssFeedFileStoreImpl<>(mContext, mGson, pType, pRssFeed);
    }

    public <T> FileStore<T> create(@NonNull Type pType, @NonNull Edition pEdition) {
        return new ContentFileStoreImpl<>(mContext, mGson, pType, pEdition, null, null);
    }

    public <T> FileStore<T> create(@NonNull Type pType, @NonNull Edition pEdition, @NonNull Date pDate) {
        return new ContentFileStoreImpl<>(mContext, mGson, pType, pEdition, pDate, null);
    }

    public <T> FileStore<T> create(@NonNull Type pType, @NonNull Edition pEdition, @NonNull String pIssueId) {
        return new ContentFileStoreImpl<>(mContext, mGson, pType, pEdition, null, pIssueId);
    }

}
