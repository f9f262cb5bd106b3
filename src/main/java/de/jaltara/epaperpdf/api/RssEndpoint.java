package de.jaltara.epaperpdf.api;

import de.jaltara.epaperpdf.api.json.RssArticleResponseModel;
import de.jaltara.epaperpdf.api.json.RssResponseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * RSS proxy: feeds and articles, both at the full URLs the config and the feeds give.
 */
public interface RssEndpoint {

    @GET
    Call<RssResponseModel> rssFeed(@Url String url);

    @GET
    Call<RssArticleResponseModel> rssArticle(@Url String url);
}
