package de.jaltara.epaperpdf.ui.pdf;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.subscription.BillingIssue;
import de.jaltara.epaperpdf.ui.BaseView;
import de.jaltara.epaperpdf.ui.TocViewProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface PdfView extends BaseView, TocViewProvider
{

    /**
     * Sets the listener for this view.
     *
     * @param listener a listener to this view.
     */
    void setViewListener( @Nullable PdfView.PdfViewListener listener );


    /**
     * Is the seek bar at the top of the issue shown?
     *
     * @return true if the seek bar is shown.
     */
    boolean areNavigationViewsShown();


    /**
     * Is the given motion event over the seekbar at the top of the issue?
     *
     * @param event the motion event that happened.
     * @return true if the motion event did intersect with the seek bar.
     */
    boolean didMotionEventIntersectSeekbar( MotionEvent event );


    /**
     * Returns the current selected view pager item index.
     *
     * @return the current selected view pager item index.
     */
    int getCurrentSelectedViewPagerItem();


    /**
     * Show the TOC.
     */
    void showTocView();


    /**
     * Update data that has been refetched. Should clear the existing cache first.
     *
     * @param context                  the application context.
     * @param pages                    all the pages for the current issue.
     * @param pageBookmarks a map of pages to their bookmark state.
     * @param pageRessorts         a map of pages to their ressorts.
     * @param allRessorts           all ressorts of the issue, each once.
     * @param pubDate                  the pub date of the issue that is loaded.
     */
    void updateData( @NonNull Context context, @Nullable List<ArrayList<PageIdsWithType>> pages, @Nullable Map<ArrayList<PageIdsWithType>, Boolean> pageBookmarks, @Nullable Map<ArrayList<PageIdsWithType>, ArrayList<String>> pageRessorts, @Nullable List<String> allRessorts, @Nullable String pubDate );


    /**
     * Method that is called on activity pause. Cleans up the adapters and clears the caches.
     * The relevant data will be fetched again in the {@link #updateData(Context, List, Map, Map, List, String)} method.
     *
     * @param context the context to use.
     */
    void onPause( @NonNull AppCompatActivity context );


    /**
     * Method that is called when the issue is started to load.
     */
    void onStartLoadingIssue();


    /**
     * Method that is called when the content is available.
     */
    void onContentAvailable();


    /**
     * Asks the user if he wants to allow push notifications. Shows a dialog when he is eligible and not already asked before. Otherwise does nothing.
     *
     * @param context the context to show the dialog in.
     */
    void askUserForPushPermission( @NonNull Context context );


    /**
     * Sets the publishing date of the current edition.
     *
     * @param pubDate the date to show. null allowed.
     */
    void setPubDate( @Nullable String pubDate );


    /**
     * Callbacks that the view calls on events.
     */
    interface PdfViewListener
    {

        /**
         * Called when the user clicked on the bookmark button.
         *
         * @param bookmarks the bookmarks of all articles on the current page.
         * @return true if the keep screen on flag should not be reset.
         */
        boolean onPdfPageBookmarkClicked( @NonNull List<Bookmark> bookmarks );


        /**
         * Called when the user wants to buy an issue.
         *
         * @param edition         the edition that should be bought.
         * @param imageUrl        the url to the edition image.
         * @param productId       the product id of the product that should be bought.
         * @param receiptPageData the subscription to buy.
         */
        void onBuyIssueClicked( @Nullable Edition edition, @Nullable String imageUrl, @Nullable Long productId, @Nullable BillingIssue receiptPageData );


        /**
         * Called when the user tries to open a article.
         *
         * @param edition      the edition where the article is in.
         * @param issueId      the id of the issue the article is in.
         * @param billingId    the billing id of the issue.
         * @param productType  the type of the product the article is in.
         * @param pageId       the id of the page the article is on.
         * @param articleId    the article id to open.
         * @param ressort      the ressort of the article.
         */
        void onArticleClicked( @Nullable Edition edition, @Nullable String issueId, @Nullable Long billingId, @Nullable Product.Type productType, @Nullable String pageId, @Nullable String articleId, @Nullable String ressort );


        /**
         * Called when the push permission state has changed.
         *
         * @param isPushActivated true if push is activated, otherwise false.
         */
        void onPushPermissionChanged( boolean isPushActivated );


        /**
         * Called when the user clicked on the search button.
         */
        void onSearchClicked();
    }
}
