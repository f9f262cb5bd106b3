/*
 * Saves incoming push messages as files in the push-messages directory. The writing is handed to a
 * FileStore that FileStoreFactory's path-only create overload returns for that directory.
 */
package de.jaltara.epaperpdf.storage;

import android.content.Context;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.StorablePushMessage;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;
import de.jaltara.epaperpdf.util.PathHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PushMessageManager {

    @NonNull
    private final Context mContext;

    @NonNull
    private final FileStoreFactory mFileStoreFactory;

    @Inject
    public PushMessageManager(@ForApplication @NonNull Context pContext, @NonNull FileStoreFactory pFileStoreFactory) {
        mContext = pContext;
        mFileStoreFactory = pFileStoreFactory;
    }

    /**
     * Returns false when no directory path is available, when no store is returned, or when the
     * store's own save fails. A new store is created for each message.
     */
    public boolean saveMessage(@NonNull StorablePushMessage pMessage) {
        String path = PathHelper.getPushMessagesDir(mContext);
        if (path != null) {
            // The single-String overload of create yields a PushMessageFileStoreImpl rooted at
            // this path.
            FileStore<StorablePushMessage> fileCache = mFileStoreFactory.create(path);
            if (fileCache != null) {
                return fileCache.save(pMessage);
            }
        }
        return false;
    }
}
