/*
 * Lists bookmarked PDF pages, each row showing the weekday, day and month of the publication date
 * plus a preview of the page, and posts a click event on the default EventBus. The adapter
 * inflates item_bookmark_page rows and passes each item to its holder. The PdfFetcherProvider
 * given at construction is shared by all holders, which ask it to load the page preview into their
 * ImageView.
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

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.model.BookmarkedPage;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.PdfFetcherProvider;
import de.jaltara.epaperpdf.util.Date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BookmarksPagesRecyclerAdapter
        extends ListRecyclerAdapter<BookmarkedPage, BookmarksPagesRecyclerAdapter.ViewHolder> {

    private static final String TAG = "BookmarksPagesRecyclerAdapter";

    /**
     * Single source of page previews for every row of this adapter.
     */
    @NonNull
    private final PdfFetcherProvider mPdfFetcherProvider;

    public BookmarksPagesRecyclerAdapter(@NonNull final Context context,
                                         @Nullable List<BookmarkedPage> list,
                                         @NonNull PdfFetcherProvider pdfFetcherProvider) {
        super(list);
        mPdfFetcherProvider = pdfFetcherProvider;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.item_bookmark_page, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getDataItem(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * UI-Elements
         */
        @BindView(R.id.bookmark_issue_weekday_lbl)
        TextView mWeekDayTv;
        @BindView(R.id.bookmark_issue_date_lbl)
        TextView mDayTv;
        @BindView(R.id.bookmark_issue_preview_img)
        ImageView mPageImage;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Bind given page to the view
         *
         * @param bookmarkedPage BookmarkedPage
         */
        public void bind(@Nullable BookmarkedPage bookmarkedPage) {
            if(bookmarkedPage != null) {
                // A helper turns the publication date into a calendar. When that yields null, both
                // date labels are emptied so a recycled row does not keep an earlier page's date.
                GregorianCalendar calendarFromPublicationDate =
                        Date.getCalendarRepresentationFromPublicationDate(itemView.getContext(), bookmarkedPage.getPublicationDate());
                if (calendarFromPublicationDate != null) {
                    // Display date
                    String dayOfTheWeek = calendarFromPublicationDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                    // The weekday uses the locale's short name. The second label joins the day of
                    // month, a dot and a space, and the long month name, so day 5 gives "5. "
                    // followed by the month.
                    String dayOfTheMonth = String.valueOf(calendarFromPublicationDate.get(Calendar.DAY_OF_MONTH));
                    mWeekDayTv.setText(dayOfTheWeek);
                    mDayTv.setText(dayOfTheMonth + ". " + calendarFromPublicationDate.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()));
                } else {
                    mWeekDayTv.setText(null);
                    mDayTv.setText(null);
                }

                // Display page image
                ArrayList<PageIdsWithType> pageIdsWithTypes = new ArrayList<>();
                // The fetcher takes a list of page ids with types. Here the list always holds just
                // this page, built from its id and page type, and the preview is loaded for the
                // page's edition and issue.
                pageIdsWithTypes.add(PageIdsWithType.builder()
                        .id(bookmarkedPage.getPage().getId())
                        .type(bookmarkedPage.getPageType())
                        .build());
                mPdfFetcherProvider.loadPdfIntoImageView(mPageImage.getContext(),
                        bookmarkedPage.getEdition(), bookmarkedPage.getIssueId(), pageIdsWithTypes, mPageImage);
                // The listener is attached only for a non-null item.
                itemView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Resolves the item from the current adapter position at click time; a null item posts
            // nothing.
            BookmarkedPage bookmarkedPage = getDataItem(getAdapterPosition());
            if(bookmarkedPage != null) {
                EventBus.getDefault().post(new BookmarksEvent.OnBookmarkedPageClicked(bookmarkedPage));
            }
        }
    }

}
