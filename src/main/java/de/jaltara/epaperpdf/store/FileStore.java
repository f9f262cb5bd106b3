/*
 * Contract for persisting one object of type T: read it back, save it, or delete it.
 */
package de.jaltara.epaperpdf.store;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface FileStore<T> {
    @Nullable
    T read();

    boolean save(@NonNull T pType);

    void delete();
}
