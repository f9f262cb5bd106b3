/*
 * Persists one object as a UTF-8 JSON file using Gson and Okio. The target is either a File fixed
 * at construction or derived on each call from getDir() and fileNameFromType(). Subclasses
 * relocate the file by overriding those two hooks. read returns null when the file is missing,
 * unreadable or malformed. save overwrites the whole file and reports success, and delete ignores
 * whether deletion worked.
 */
package de.jaltara.epaperpdf.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

public class FileStoreImpl<T> implements FileStore<T> {

    @NonNull
    protected final Context mContext;

    @NonNull
    protected final Gson mGson;

    @NonNull
    protected final Type mType;

    /**
     * Subdirectory of the app's external files directory, "store" by default. With the File
     * constructor it holds the file's path, but read, save and delete then use mFile instead.
     */
    @NonNull
    protected final String mDirName;

    /**
     * When set, this file takes precedence over getDir() and fileNameFromType().
     */
    protected File mFile;


    FileStoreImpl(@NonNull Context context, @NonNull Gson gson, @NonNull Type type, @Nullable String dirName) {
        mContext = context;
        mGson = gson;
        mType = type;
        mDirName = dirName == null ? "store" : dirName;
        mFile = null;
    }

    FileStoreImpl(@NonNull Context context, @NonNull Gson gson, @NonNull Type type, @Nullable File file) {
        mContext = context;
        mGson = gson;
        mType = type;
        mDirName = file.getPath();
        mFile = file;
    }

    @Nullable
    @Override
    public T read() {
        // The derived path is recomputed on every call, so even a read creates the directory if it
        // is missing.
        if (mFile != null) {
            return readType(mFile);
        } else {
            return readType(new File(getDir(), fileNameFromType()));
        }
    }

    @Override
    public boolean save(@NonNull T type) {
        return saveType(type);
    }

    @Override
    public void delete() {
        File store = mFile != null ? mFile : new File(getDir(), fileNameFromType());
        store.delete();
    }

    @Nullable
    protected File getDir() {
        File dir = new File(mContext.getExternalFilesDir(null), mDirName);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                // A failed mkdirs is only logged; the directory is returned anyway.
                Timber.w("Can't create directory <%s>", mDirName);
            }
        }
        return dir;
    }

    @Nullable
    private T readType(@NonNull File storage) {
        T result = null;
        // A nonexistent path or a directory yields null without any log entry.
        if (storage.exists() && storage.isFile()) {
            BufferedSource source = null;
            String json = null;
            try {
                source = Okio.buffer(Okio.source(storage));
                json = source.readUtf8();
                result = mGson.fromJson(json, mType);
            } catch (MalformedJsonException e){
                Timber.e(e, "Malformed JSON file[%s] with content: %s", storage.getAbsolutePath(), json);
            } catch (JsonParseException e) {
                Timber.e(e, "Malformed JSON in file: %s with content: %s", storage.getAbsolutePath(), json);
            } catch (FileNotFoundException e) {
                Timber.e(e, "Could not find file: %s", storage.getAbsolutePath());
            } catch (IOException e) {
                Timber.e(e, "Could not read file: %s", storage.getAbsolutePath());
            } finally {
                // Close errors are ignored because the result has already been decided.
                try {
                    if (source != null) {
                        source.close();
                    }
                } catch (IOException ignore) { /* ignore */ }
            }
        }
        return result;
    }

    /**
     * Creates the file if needed and then replaces its whole content. The Okio sink opens the file
     * without appending, so earlier data is truncated. It returns false if creation fails or any
     * IOException occurs.
     */
    private boolean saveType(@NonNull T type) {
        File file = mFile != null ? mFile : new File(getDir(), fileNameFromType());
        try {
            if (!file.exists() && !file.createNewFile()) {
                return false;
            }
            String data = mGson.toJson(type);

            BufferedSink bufferedSink = Okio.buffer((Okio.sink(file)));
            try {
                bufferedSink.writeUtf8(data);
                bufferedSink.flush();
            } finally {
                // Closing in finally releases the file handle even when the write fails; an
                // IOException from either step reaches the outer catch and yields false.
                bufferedSink.close();
            }
        } catch (IOException e) {
            Timber.e(e, "Could not create file %s", file.getAbsolutePath());
            return false;
        }
        return true;
    }

    /**
     * Uses the last dot-separated chunk of the type's toString: "class a.b.Issue" becomes
     * "Issue.json". A type without a dot, such as "int", uses the whole string: "int.json".
     */
    protected String fileNameFromType() {
        String[] chunks = mType.toString().split("\\.");
        if (chunks.length <= 1) {
            return String.format("%s.json", mType.toString());
        }
        return String.format("%s.json", chunks[chunks.length - 1]);
    }
}
