/*
 * Wraps one nullable RssItem assigned in the constructor; the field is not final, but nothing
 * reassigns it.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.rss.RssItem;

public class RssItemClickedEvent {

    @Nullable
    private RssItem mRssItem;

    public RssItemClickedEvent(@Nullable RssItem rssItem){
        mRssItem = rssItem;
    }

    @Nullable
    public RssItem getRssItem() {
        return mRssItem;
    }
}
