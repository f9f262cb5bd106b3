package de.jaltara.epaperpdf.api;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.transformers.RssArticleTransformer;
import de.jaltara.epaperpdf.api.transformers.RssFeedTransformer;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.rss.Rss;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;

@Singleton
public final class RssApi extends CommonApi {

    @NonNull
    private final RssEndpoint mRssEndpoint;

    @Inject
    RssApi(@NonNull RssEndpoint rssEndpoint) {
        mRssEndpoint = rssEndpoint;
    }

    public void rssFeed(
            @NonNull String url,
            @NonNull Callbacks.SuccessCallback<Rss> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mRssEndpoint.rssFeed(url);
        request(call, successCallback, errorCallback, new RssFeedTransformer(url));
    }

    public void rssArticle(
            @NonNull String url,
            @NonNull Callbacks.SuccessCallback<Article> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mRssEndpoint.rssArticle(url);
        request(call, successCallback, errorCallback, new RssArticleTransformer());
    }
}
