/*
 * Wraps another ContentObserver and forwards onChange to it only while enabled, so change
 * notifications can be switched off and on without unregistering. Changes that arrive while
 * disabled are dropped, not queued.
 */
package de.jaltara.epaperpdf.loader;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Wraps a {@link ContentObserver} and allows to disable or enable events.
 */
public class DisableableContentObserver extends ContentObserver {

    private final ContentObserver mWrappedObserver;

    private boolean isEnabled = true;

    public DisableableContentObserver(ContentObserver contentObserver) {
        // new Handler() binds to the Looper of the constructing thread, so the observer must be
        // created on a thread that has one.
        super(new Handler());
        this.mWrappedObserver = contentObserver;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (isEnabled) {
            mWrappedObserver.onChange(selfChange);
        }
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
