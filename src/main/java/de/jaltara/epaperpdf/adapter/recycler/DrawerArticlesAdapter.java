/*
 * Shows a flat list of table-of-contents articles in the drawer, one row per DrawerChildItem, each
 * with its title and a Glide-loaded image. The adapter inflates the child row layout, and on each
 * bind the ViewHolder fills the row from the item at that position. A tap does not call back into
 * the adapter. It posts TocEvents.OnTocArticleClicked with the bound article on the default
 * EventBus, so whatever subscribes there reacts to it.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.TocEvents;
import de.jaltara.epaperpdf.item.DrawerChildItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrawerArticlesAdapter extends RecyclerView.Adapter<DrawerArticlesAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    @NonNull
    private List<DrawerChildItem> mItems;

    public DrawerArticlesAdapter(@NonNull Context context, @NonNull List<DrawerChildItem> items) {
        mInflater = LayoutInflater.from(context);
        // The list is held by reference, not copied, so the item count and the rows follow
        // whatever the list holds when the RecyclerView asks.
        this.mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mInflater.inflate(R.layout.toc_drawer_child_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        DrawerChildItem item = mItems.get(i);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView title;
        private ImageView image;
        private String id;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.toc_child_article_title);
            image = itemView.findViewById(R.id.toc_child_article_img);
            this.view = itemView;

        }

        public void bind(DrawerChildItem article) {

            // The listener is replaced on every bind, so a recycled row always posts the article
            // it currently shows rather than the one it showed before.
            view.setOnClickListener(v -> EventBus.getDefault().post(new TocEvents.OnTocArticleClicked(article)));

            id = article.getId();
            title.setText(article.getTitle());

            // Placeholder and error use the same drawable, so a missing or failing image looks the
            // same as one still loading.
            GlideApp.with(image.getContext())
                    .load(article.getImagePath())
                    .placeholder(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image)
                    .into(image);
        }

    }
}
