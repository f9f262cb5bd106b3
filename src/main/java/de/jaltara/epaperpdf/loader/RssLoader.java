/*
 * Loads an Rss feed for one path through RssManager in the background and reloads when that path's
 * feed is persisted. It listens on the default EventBus, registering in onStartLoading and after
 * the first delivered result, and unregistering on abandon or reset. Events therefore cause
 * reloads only while the loader is active. Dagger builds it through the injectable constructor,
 * with the path supplied as a String binding.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.events.RssEvents;
import de.jaltara.epaperpdf.managers.RssManager;
import de.jaltara.epaperpdf.model.rss.Rss;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Loader which provides an rss feed object.
 */
@FragmentScope
public class RssLoader extends AbstractLoader<Rss> {

    @Nullable
    private final RssManager mRssManager;

    @NonNull
    private String mPath;

    private boolean isRegistered = false;

    @Inject
    public RssLoader(@ForActivity @NonNull Context context,
                     @Nullable RssManager rssManager,
                     @NonNull String path) {
        super(context);

        mRssManager = rssManager;
        mPath = path;
    }

    @Nullable
    @Override
    public Rss loadInBackground() {
        // A missing manager is allowed and simply yields no feed rather than an error.
        if(mRssManager == null) {
            return null;
        }

        return mRssManager.getRssFeed(mPath);
    }

    @Override
    protected void onStartLoading() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
    }

    @Override
    protected void onReset() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(Rss data) {
        super.onNewDataDelivered(data);

        if(!isRegistered) {
            isRegistered = true;

            if(!EventBus.getDefault().isRegistered(this)){
                EventBus.getDefault().register(this);
            }
        }
    }

    @Subscribe
    public void onRssFeedPersisted(RssEvents.OnRssPersisted onRssPersisted) {
        // Feeds for other paths are ignored. The event's path is compared with equals, so the
        // match is exact and case-sensitive.
        if (onRssPersisted.getPath().equals(this.mPath)) {
            onContentChanged();
        }
    }

}
