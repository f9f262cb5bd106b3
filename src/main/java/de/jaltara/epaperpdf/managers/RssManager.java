/*
 * Fetches RSS feeds and single articles through RssApi and keeps feeds on disk. A fetched feed is
 * saved to a file store keyed by the feed's own path, and then OnRssPersisted is posted carrying
 * that path, so listeners can pass the same path to getRssFeed to read the feed back. A fetch
 * failure posts OnRssFetchFail instead. Articles are handed straight to the caller's callbacks and
 * are not stored.
 */
package de.jaltara.epaperpdf.managers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.api.RssApi;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.events.RssEvents;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.rss.Rss;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
public class RssManager {

    @NonNull
    private final RssApi mRssApi;
    @NonNull
    private final FileStoreFactory mFileStoreFactory;

    @Inject
    RssManager(@NonNull RssApi rssApi, @NonNull FileStoreFactory fileStoreFactory) {
        mRssApi = rssApi;
        mFileStoreFactory = fileStoreFactory;
    }

    public void fetchRssFeed(@NonNull final String url) {
        // saveRssFeed is the success callback, so each fetched feed is written before its
        // persisted event goes out.
        mRssApi.rssFeed(url, this::saveRssFeed, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                rssFetchFail(t);
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                // A token rejection is only logged: no fail event is posted, so listeners waiting
                // on this fetch receive nothing.
                Timber.e(t, "This shouldn't happen because RSS proxy doesn't have tokens.");
            }
        });
    }

    public void fetchRssArticle(@NonNull final String url,
                                @NonNull final Callbacks.SuccessCallback<Article> successCallback,
                                @NonNull final Callbacks.ErrorCallback errorCallback) {
        mRssApi.rssArticle(url, successCallback, errorCallback);
    }

    @Nullable
    public Rss getRssFeed(@NonNull final String path) {
        // A new store is created for each read, and the path must match the one sent in
        // OnRssPersisted. The result may be null, as annotated.
        return mFileStoreFactory.<Rss>create(Rss.class, path).read();
    }

    private void saveRssFeed(@NonNull final Rss rss) {
        // Saving happens before the event is posted, so a listener that reads on OnRssPersisted
        // finds the file already written.
        mFileStoreFactory.create(Rss.class, rss.getPath()).save(rss);

        EventBus.getDefault().post(new RssEvents.OnRssPersisted(rss.getPath()));
    }

    private void rssFetchFail(@NonNull final Throwable t) {
        Timber.w(t, "Can't fetch rss feeds.");

        EventBus.getDefault().post(new RssEvents.OnRssFetchFail());
    }


}
