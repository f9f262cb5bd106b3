/*
 * Lists search hits, each row showing the article's first image from local storage, its title, its
 * kicker and the issue date. onBindViewHolder resolves the image file through PathHelper and hands
 * the article, a Glide manager, the file, the date and the shared date format to the holder, which
 * fills each view in turn. A row tap posts a SearchItemClickedEvent carrying the hit's issue,
 * billing, product, page, date, edition, article and ressort, together with the search query.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.SearchItemClickedEvent;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Media;
import de.jaltara.epaperpdf.model.SearchArticle;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SearchResultsRecyclerAdapter extends ListRecyclerAdapter<SearchArticle, SearchResultsRecyclerAdapter.SearchResultViewHolder> {

    /**
     * Passed to PathHelper for every image path; may be null.
     */
    @Nullable
    private Edition mEdition = null;
    /**
     * Built once from a string resource pattern and the default locale. It is null when no context
     * was given, which hides every date.
     */
    @Nullable
    private final DateFormat mDateFormat;
    /**
     * Only forwarded in click events; it is not used for display.
     */
    @Nullable
    private final String mSearchQuery;

    public SearchResultsRecyclerAdapter(@Nullable Context context, @Nullable Edition edition,
                                        @Nullable List<SearchArticle> items,
                                        @Nullable String searchQuery) {
        super(items);

        if (context != null) {
            mDateFormat = new SimpleDateFormat(context.getString(R.string.search_article_date_template),
                    Locale.getDefault());
        } else {
            mDateFormat = null;
        }

        mEdition = edition;
        mSearchQuery = searchQuery;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_search_article, parent, /* attachToRoot */ false);

        return new SearchResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, int position) {
        // The holder's own context serves both the image path lookup and Glide.
        final Context context = holder.itemView.getContext();
        final SearchArticle searchArticle = getDataItem(position);

        File imageFile = null;
        // An image is looked up only for a hit with an article and at least one media entry, and
        // only the first entry is used; otherwise imageFile stays null.
        if (searchArticle != null && searchArticle.getArticle() != null
                && searchArticle.getArticle().getMedias() != null
                && searchArticle.getArticle().getMedias().size() > 0) {
            imageFile = PathHelper.getMediaFile(context,
                    searchArticle.getIssueId(),
                    searchArticle.getArticle().getId(),
                    searchArticle.getArticle().getMedias().get(0).getId(),
                    Media.Type.image, mEdition);
        }

        // A hit without an article gets neither content nor a click listener.
        if (searchArticle != null && searchArticle.getArticle() != null) {
            holder.bind(searchArticle.getArticle(),
                    GlideApp.with(context),
                    imageFile,
                    searchArticle.getIssueDate(),
                    mDateFormat);

            // The lambda reads the hit captured at bind time, so the event describes the row as it
            // was bound.
            holder.itemView.setOnClickListener(view ->
                    EventBus.getDefault().post(new SearchItemClickedEvent(
                            searchArticle.getIssueId(),
                            searchArticle.getBillingId(),
                            searchArticle.getProductType(),
                            searchArticle.getPageId(),
                            searchArticle.getIssueDate(),
                            searchArticle.getEdition(),
                            searchArticle.getArticle(),
                            searchArticle.getRessort(),
                            mSearchQuery
                    )));
        }
    }

    static class SearchResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_results_item_image)
        ImageView mImgItemThumb;

        @BindView(R.id.search_results_item_ressort)
        TextView mTxtItemRessort;

        @BindView(R.id.search_results_item_title)
        TextView mTxtItemTitle;

        @BindView(R.id.search_results_item_date)
        TextView mTxtItemDate;

        SearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the image, title, kicker and date in that order; a null article leaves the views
         * untouched.
         */
        protected void bind(@Nullable Article article, @NonNull RequestManager glideRequestManager,
                            @Nullable File imageFile, @Nullable Date issueDate,
                            @Nullable DateFormat dateFormat) {
            if (article == null) {
                return;
            }

            bindImage(glideRequestManager, imageFile);
            bindTitle(article.getTitle());
            bindRessort(article.getKicker());
            bindDate(issueDate, dateFormat);
        }

        /**
         * The placeholder is shown while loading and when the file cannot be loaded.
         */
        private void bindImage(@NonNull RequestManager glideRequestManager,
                               @Nullable File imageFile) {
            // Setup request options
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image);

            glideRequestManager.load(imageFile)
                    .apply(requestOptions)
                    .into(mImgItemThumb);
        }

        private void bindTitle(@Nullable String articleTitle) {
            Timber.d("We have title: %s", articleTitle);
            mTxtItemTitle.setText(articleTitle);
        }

        /**
         * An empty or null kicker hides the view with GONE, so it takes no space in the row.
         */
        private void bindRessort(@Nullable String articleRessort) {
            Timber.d("We have ressort: %s", articleRessort);
            if (!TextUtils.isEmpty(articleRessort)) {
                mTxtItemRessort.setVisibility(View.VISIBLE);
                mTxtItemRessort.setText(articleRessort);
            } else {
                mTxtItemRessort.setVisibility(View.GONE);
            }
        }

        private void bindDate(@Nullable Date issueDate, @Nullable DateFormat dateFormat) {
            Timber.d("We have date: %s", issueDate);
            // A missing date or format uses INVISIBLE rather than GONE, so the date's space stays
            // reserved and the row layout does not shift.
            if (issueDate == null || dateFormat == null) {
                mTxtItemDate.setVisibility(View.INVISIBLE);
            } else {
                mTxtItemDate.setVisibility(View.VISIBLE);
                mTxtItemDate.setText(dateFormat.format(issueDate));
            }
        }
    }
}
