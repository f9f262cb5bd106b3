package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Base of the app's loaders: keeps the last loaded result, delivers it again on start
 * and reloads when there is none yet or the content changed meanwhile.
 */
public abstract class AbstractLoader<T> extends AsyncTaskLoader<T> {

    private T mData;

    public AbstractLoader(@NonNull Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            return;
        }
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
            onNewDataDelivered(data);
        }
    }

    /**
     * Called after a result was delivered to the loader's callbacks.
     */
    protected void onNewDataDelivered(T data) {
        // nothing by default
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }
}
