/*
 * Base for file-system tasks that holds a ContextProvider for progress messages and leaves the
 * report format to subclasses; cleanup drops both this manager and the parent manager.
 */
package de.jaltara.data.tasks;

import android.support.annotation.Nullable;

import de.jaltara.data.ContextProvider;

import java.io.File;

public abstract class StorageTask extends WorkTask {

    private ContextProvider manager = null;

    public abstract void reportProgressToManager(@Nullable File current, long done, long total);

    @Nullable
    public ContextProvider getManager() {
        return manager;
    }

    public void setManager(@Nullable ContextProvider manager) {
        this.manager = manager;
    }

    @Override
    protected void cleanup() {
        super.cleanup();
        manager = null;
    }

}
