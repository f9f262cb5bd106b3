/*
 * Shows a list of bookmarked articles, one row each with title, first image and publication date,
 * and posts row clicks on the default EventBus. The adapter inflates item_bookmark_news rows and,
 * on every bind, hands the holder the item, a Glide request manager and the two date formats,
 * which it builds once from string resources; the holder fills all the views. Items are looked up
 * through getDataItem from the list-backed parent class, both when binding and when a click
 * arrives.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.model.BookmarkedArticle;
import de.jaltara.epaperpdf.model.Media;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BookmarksArticlesRecyclerAdapter
        extends ListRecyclerAdapter<BookmarkedArticle, BookmarksArticlesRecyclerAdapter.ViewHolder> {

    private static final String TAG = "BookmarksArticlesRecyclerAdapter";

    private Context mContext;
    /**
     * Parses dates in the backend's format, which mOutputDateFormat then renders in the display
     * format. Both formats use the device locale and are shared by every row.
     */
    private final SimpleDateFormat mInputDateFormat;
    private final SimpleDateFormat mOutputDateFormat;

    public BookmarksArticlesRecyclerAdapter(Context context, @Nullable List<BookmarkedArticle> list) {
        super(list);
        this.mContext = context;
        this.mInputDateFormat = new SimpleDateFormat(mContext.getString(R.string.backend_default_date_format), Locale.getDefault());
        this.mOutputDateFormat = new SimpleDateFormat(mContext.getString(R.string.default_date_format), Locale.getDefault());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_bookmark_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The Glide request manager is fetched for the row's own context on every bind instead of
        // being stored in the adapter.
        holder.bind(getDataItem(position), holder.itemView.getContext(), GlideApp.with(holder.itemView.getContext()),
                mInputDateFormat, mOutputDateFormat);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * UI-Elements
         */
        @BindView(R.id.bookmark_article_img)
        ImageView mArticleImage;
        @BindView(R.id.bookmark_article_title)
        TextView mTitle;
        @BindView(R.id.bookmark_news_date)
        TextView mDate;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Bind given article to the view
         * @param bookmarkedArticle BookmarkedArticle
         * @param context Context
         * @param glideRequestManager RequestManager
         * @param inputDateFormat input SimpleDateFormat
         * @param outputDateFormat output SimpleDateFormat
         */
        public void bind(@Nullable BookmarkedArticle bookmarkedArticle, @NonNull Context context,
                         @NonNull final RequestManager glideRequestManager,
                         @NonNull final SimpleDateFormat inputDateFormat,
                         @NonNull final SimpleDateFormat outputDateFormat) {
            // A null item leaves every view as it was, but the click listener below is still
            // attached.
            if(bookmarkedArticle != null) {
                mTitle.setText(bookmarkedArticle.getArticle().getTitle());

                // Display first image
                Media firstImage = null;
                // Rows are recycled, so any load still pending for this ImageView is cancelled and
                // the old picture is removed first. An article without an image media therefore
                // stays blank.
                glideRequestManager.clear(mArticleImage);
                mArticleImage.setImageDrawable(null);
                if (bookmarkedArticle.getArticle().getMedias() != null && !bookmarkedArticle.getArticle().getMedias().isEmpty()) {
                    // Only the first media whose type is image is used, and later images are
                    // ignored.
                    for (Media media : bookmarkedArticle.getArticle().getMedias()) {
                        if (Media.Type.image.equals(media.getType())) {
                            firstImage = media;
                            break;
                        }
                    }

                    if (firstImage != null) {
                        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.placeholder_image);
                        String fileUrl;
                        // An article counts as downloaded when it has both an issue id and an
                        // edition. In that case the image is read as a bitmap from a local file;
                        // otherwise the media id string itself is handed to Glide as the source.
                        boolean isArticleDownloaded = bookmarkedArticle.getIssueId() != null && bookmarkedArticle.getEdition() != null;
                        if (isArticleDownloaded) {
                            String articleImgPath =  "/img-" + firstImage.getId();
                            // For example, a path of /data/issue and a media id 42 give the file
                            // /data/issue/img-42.
                            fileUrl = bookmarkedArticle.getPath() + articleImgPath;
                            glideRequestManager.asBitmap()
                                    .apply(requestOptions)
                                    .load(new File(fileUrl)).into(mArticleImage);
                        } else {
                            fileUrl = firstImage.getId();
                            glideRequestManager.asDrawable()
                                    .apply(requestOptions)
                                    .load(fileUrl).into(mArticleImage);
                        }
                    }
                }

                // Display date
                Date date = null;
                // The backend string is parsed and reformatted. If it cannot be parsed, the raw
                // string is shown unchanged; if it is null, the date view keeps its current text.
                try {
                    if (bookmarkedArticle.getPublicationDate() != null) {
                        date = inputDateFormat.parse(bookmarkedArticle.getPublicationDate());
                    }
                } catch (ParseException e) {
                    mDate.setText(bookmarkedArticle.getPublicationDate());
                }
                if (date != null) {
                    mDate.setText(outputDateFormat.format(date));
                }

            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the holder's adapter position at click time rather than
            // kept from bind, and a null result posts nothing.
            BookmarkedArticle bookmarkedArticle = getDataItem(getAdapterPosition());
            if(bookmarkedArticle != null) {
                EventBus.getDefault().post(new BookmarksEvent.OnBookmarkedArticleClicked(bookmarkedArticle));
            }
        }
    }

}
