/*
 * Displays RSS items as rows with a category, a cleaned title, a thumbnail and a bookmark icon.
 * Tapping a row opens ArticlesActivity with the item's JSON and AMP links and then posts an
 * RssItemClickedEvent on the default EventBus. The injected BookmarkManager is asked on each bind
 * which bookmark icon to show.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.RssItemClickedEvent;
import de.jaltara.epaperpdf.model.rss.RssItem;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.ui.ArticlesActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RssItemsAdapter extends ListRecyclerAdapter<RssItem, RssItemsAdapter.RssViewHolder> {

    private BookmarkManager mBookmarkManager;

    @Inject
    public RssItemsAdapter(@NonNull BookmarkManager bookmarkManager) {
        // Starts with an empty list rather than null.
        super(new ArrayList<>());
        mBookmarkManager = bookmarkManager;
    }

    @Override
    public void onBindViewHolder(final RssViewHolder holder, int position) {
        final RssItem item = this.getDataItem(position);

        if (item != null) {
            // The listener captures this item, so it is set again on each bind to follow row
            // reuse.
            holder.itemView.setOnClickListener(view -> {
                openItemDetails(view.getContext(), item.getLinkJson(), item.getLinkAmp());
                EventBus.getDefault().post(new RssItemClickedEvent(item));
            });

            // bookmark icon
            int bookmarkIconRes = mBookmarkManager.isIdBookmarked(item.getId())
                    ? R.drawable.ic_bookmark_green_filled
                    : R.drawable.ic_bookmark_green;
            // The icon reflects the bookmark state at bind time; a row shows a changed state only
            // after it is bound again.
            holder.mBookmarkImageView.setImageResource(bookmarkIconRes);

            holder.mCategoryTextView.setText(item.getCategory());
            // Newline and tab characters are removed rather than replaced by spaces, so
            // "Top\nNews" shows as "TopNews".
            holder.mTitleTextView.setText(item.getTitle().replace("\n", "").replace("\t", ""));
            // Setup request options
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image)
                    .dontAnimate();
            // The placeholder image shows while loading and when loading fails, and dontAnimate
            // turns off Glide's transition when the image appears.
            GlideApp.with(holder.itemView.getContext())
                    .load(item.getImage())
                    .apply(requestOptions)
                    .into(holder.mThumbnailImageView);
        }
    }

    /**
     * Either link may be null and is still put as an extra; the lock flag is always true for rows
     * opened from this list.
     */
    private void openItemDetails(Context context, @Nullable String linkJson, @Nullable String linkAmp) {
        Intent intent = new Intent(context, ArticlesActivity.class);
        intent.putExtra("de.infranken.areader.EXTRA_ARTICLE_LINK_JSON", linkJson);
        intent.putExtra("de.infranken.areader.EXTRA_ARTICLE_LINK_AMP", linkAmp);
        intent.putExtra("de.infranken.areader.EXTRA_LOCK_TOC", true);
        context.startActivity(intent);
    }

    @Override
    public RssViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_rss, parent, /* attachToRoot */ false);

        return new RssViewHolder(itemView);
    }

    public static class RssViewHolder extends RecyclerView.ViewHolder {
        TextView mCategoryTextView;
        TextView mTitleTextView;
        ImageView mThumbnailImageView, mBookmarkImageView;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        RssViewHolder(View view) {
            super(view);
            mCategoryTextView = view.findViewById(R.id.category_text_view);
            mTitleTextView = view.findViewById(R.id.title_text_view);
            mThumbnailImageView = view.findViewById(R.id.thumbnail_image_view);
            mBookmarkImageView = view.findViewById(R.id.rss_item_bookmark_image_view);
        }
    }
}
