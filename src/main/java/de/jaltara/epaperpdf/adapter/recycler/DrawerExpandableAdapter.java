/*
 * Feeds an expandable drawer list where each parent row is a section (DrawerParentItem) showing
 * its title, and each child row is an article (DrawerChildItem) showing a trimmed title and an
 * image. The ExpandableRecyclerAdapter base class tracks expansion and decides which positions are
 * parents or children. This class only inflates the two row layouts and binds them. Child taps go
 * to the OnChildItemClickListener given at construction, which is handed to every
 * ArticleViewHolder and receives the article id stored by that holder's last bind.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.item.DrawerChildItem;
import de.jaltara.epaperpdf.item.DrawerParentItem;

import java.util.List;

public class DrawerExpandableAdapter extends ExpandableRecyclerAdapter<DrawerExpandableAdapter.RessortViewHolder, DrawerExpandableAdapter.ArticleViewHolder> {

    private LayoutInflater mInflater;
    private OnChildItemClickListener mChildItemClickListener;

    /**
     * The parent list goes to the base class, which reads each parent's children from it; the
     * context is used only to obtain the inflater.
     */
    public DrawerExpandableAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList, OnChildItemClickListener listener) {
        super(parentItemList);
        mInflater = LayoutInflater.from(context);
        mChildItemClickListener = listener;
    }

    @Override
    public RessortViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = mInflater.inflate(R.layout.toc_drawer_parent_list_item, parentViewGroup, false);
        return new RessortViewHolder(view);
    }

    @Override
    public ArticleViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.toc_drawer_child_list_item, childViewGroup, false);
        return new ArticleViewHolder(view, mChildItemClickListener);
    }

    @Override
    public void onBindParentViewHolder(RessortViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // The cast requires every parent in the list to be a DrawerParentItem; any other
        // ParentListItem throws ClassCastException here.
        DrawerParentItem parentItem = (DrawerParentItem) parentListItem;
        parentViewHolder.bind(parentItem);
    }

    @Override
    public void onBindChildViewHolder(ArticleViewHolder childViewHolder, int position, Object childListItem) {
        // Every child object must likewise be a DrawerChildItem or the cast throws.
        DrawerChildItem articleItem = (DrawerChildItem) childListItem;
        childViewHolder.bind(articleItem);
    }

    public static class RessortViewHolder extends ParentViewHolder {

        private TextView mRessortTitle;

        public RessortViewHolder(View itemView) {
            super(itemView);

            mRessortTitle = itemView.findViewById(R.id.toc_articles_category_title);
        }

        public void bind(DrawerParentItem ressort) {
            mRessortTitle.setText(ressort.getTitle());
        }


    }

    /**
     * The click listener is attached once in the constructor, while mId is refreshed on each bind,
     * so a recycled row reports the id of the article it now shows.
     */
    public static class ArticleViewHolder extends ChildViewHolder implements View.OnClickListener {

        private TextView mArticleTitle;
        private ImageView mArticleImage;
        private String mId;
        private OnChildItemClickListener mListener;

        public ArticleViewHolder(View itemView, OnChildItemClickListener listener) {
            super(itemView);

            mListener = listener;
            mArticleTitle = itemView.findViewById(R.id.toc_child_article_title);
            mArticleImage = itemView.findViewById(R.id.toc_child_article_img);

            itemView.setOnClickListener(this);

        }

        public void bind(DrawerChildItem articleItem) {
            mId = articleItem.getId();
            String title = articleItem.getTitle();
            // A null title clears the text instead of leaving the previous row's title; a non-null
            // title loses leading and trailing whitespace, e.g. "  Sport " shows as "Sport".
            if (title != null) {
                mArticleTitle.setText(title.trim());
            } else {
                mArticleTitle.setText(null);
            }

            String imagePath = articleItem.getImagePath();
            // Without an image path a colour resource is loaded instead, so the view is still
            // overwritten and a recycled row does not keep the previous article's picture.
            if (imagePath != null) {
                GlideApp.with(mArticleImage.getContext())
                        .load(imagePath)
                        .into(mArticleImage);
            } else {
                GlideApp.with(mArticleImage.getContext())
                        .load(R.color.greyDarkLight)
                        .into(mArticleImage);
            }
        }

        @Override
        public void onClick(View view) {

            // With a null listener taps do nothing.
            if (mListener != null) {
                mListener.onChildItemClick(view, mId);
            }

        }
    }

    public interface OnChildItemClickListener {
        void onChildItemClick(View view, String id);
    }
}
