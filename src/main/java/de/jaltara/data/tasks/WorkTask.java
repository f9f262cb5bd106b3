/*
 * Runnable base whose run calls start and treats an InterruptedException escaping it as
 * cancellation by calling cancel; any other exception leaves run uncaught. Subclasses set mId and
 * use cleanup to release manager references.
 */
package de.jaltara.data.tasks;

import android.support.annotation.Nullable;
import android.util.Log;

import de.jaltara.data.ContextProvider;

public abstract class WorkTask implements Runnable {
    private static final String TAG = "a";

    protected String mId;
    private ContextProvider parentManager = null;

    @Nullable
    public ContextProvider getParentManager() {
        return parentManager;
    }

    public void setParentManager(@Nullable ContextProvider manager) {
        this.parentManager = manager;
    }

    @Override
    public void run() {
        try {
            start();
        } catch (InterruptedException e) {
            Log.d(TAG, "Our task[" + this + "] was interrupted. Will call cancel now.");
            cancel();
        }
    }

    protected abstract void start() throws InterruptedException;

    /**
     * Runs on the same thread right after start was interrupted.
     */
    protected abstract void cancel();

    protected void cleanup() {
        parentManager = null;
    }

    @Nullable
    public String getId() {
        return mId;
    }
}
