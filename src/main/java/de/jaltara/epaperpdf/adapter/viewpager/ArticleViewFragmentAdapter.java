/*
 * Supplies ViewPager pages for an article reader, building one web article fragment per position
 * from a list of articles, a parallel list of article URLs, or both, and only a placeholder page
 * plus a buy dialog while access is switched off. In carousel mode the page count is padded by
 * two: position 0 mirrors the last article and position size+1 mirrors the first. onPageSelected
 * records where such a mirror page should lead, and onPageScrollStateChanged jumps there without
 * animation once scrolling goes idle. In the returning-page-ring mode, a drag that ends on the
 * last page finishes the activity. Every selection schedules an analytics screen log five seconds
 * later, which is cancelled if a different article is selected first.
 */
package de.jaltara.epaperpdf.adapter.viewpager;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.ui.ArticlesActivity;
import de.jaltara.epaperpdf.ui.FragmentArticleWeb;
import de.jaltara.epaperpdf.ui.dialog.SimpleDialogFragment;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPlaceholderPageTileView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ArticleViewFragmentAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

    private static final String BUY_DIALOG = "BUY_DIALOG";

    /**
     * Set by onPageSelected when a carousel mirror page is selected, and read with
     * replaceFragmentIndex once the pager goes idle.
     */
    private boolean shouldReplaceFragment = false;

    /**
     * Stays -1 while no jump is pending, and onPageScrollStateChanged ignores negative values.
     */
    private int replaceFragmentIndex = -1; // page to jump to after a carousel wrap-around

    private final ViewPager mViewPager;

    /**
     * When this has a product, its id takes precedence over mIssueId for new fragments, and only
     * then does logArticle log anything.
     */
    @Nullable
    private IssueState mIssueState;

    @Nullable
    private String mIssueId;
    @Nullable
    private final Long mBillingId;
    @Nullable
    private final Product.Type mProductType;
    @Nullable
    private final Edition mEdition;
    private final String mPublicationDate;

    @Nullable
    private List<Article> mArticles;

    /**
     * Indexed in parallel with mArticles, so entry i is the URL of article i, and it may hold
     * nulls. Either list may be null on its own, and getItem reads whichever exists.
     */
    @Nullable
    private List<String> mArticleUrls;
    private ArticlesActivity.ReadingMode mReadingMode;
    private ArticlesActivity mActivity;

    private AnalyticsManager mAnalyticsManager;
    private BillingManager.BillingListener mBillingListener;

    /**
     * Raw pager position, counting carousel mirror pages, last set by onPageSelected and 0 until
     * then.
     */
    private int mCurrentPage;

    /**
     * While false, getItem builds only placeholder pages and requests the buy dialog.
     */
    private boolean canAccessArticle = true;

    /**
     * getItem can run for several pages in a row, so this keeps the dialog from being stacked. It
     * is reset only by the dialog's positive and negative listeners.
     */
    private boolean isBuyDialogShown = false;

    public ArticleViewFragmentAdapter(@NonNull FragmentManager fm, ViewPager viewPager, @Nullable IssueState issueState, @Nullable String issueId, @Nullable Long billingId, @Nullable Product.Type productType, @Nullable Edition edition, String publicationDate,
                                      ArticlesActivity activity, ArticlesActivity.ReadingMode readingMode,
                                      AnalyticsManager analyticsManager, @Nullable BillingManager.BillingListener billingListener) {
        super(fm);
        mViewPager = viewPager;
        mIssueState = issueState;
        mIssueId = issueId;
        mBillingId = billingId;
        mProductType = productType;
        mEdition = edition;
        mPublicationDate = publicationDate;
        mArticles = null;
        mArticleUrls = null;
        mReadingMode = readingMode;
        mActivity = activity;
        mAnalyticsManager = analyticsManager;
        mBillingListener = billingListener;
    }

    /**
     * No notifyDataSetChanged is issued here, so only pages built after this call see the new
     * value.
     */
    public void canAccessArticle(boolean isAvailable) {
        canAccessArticle = isAvailable;
    }

    public void removeArticles() {
        if (mArticles != null) {
            mArticles.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends an article and its optional URL. The URL list is created only when the first
     * non-null URL arrives, and it is back-filled with nulls so indexes keep matching. For
     * example, with two articles already held, adding a third with a URL gives URLs [null, null,
     * url]; after that, null URLs are appended as well.
     */
    public void addArticle(@NonNull Article article, @Nullable String articleUrl) {

        if (mArticles == null) {
            mArticles = new ArrayList<>();
        }
        if (mArticles != null) {
            mArticles.add(article);
        }

        if (mArticleUrls == null && articleUrl != null) {
            mArticleUrls = new ArrayList<>();
            // Stops at size-1 because the new article was already appended above.
            for (int i = 0; i < mArticles.size() - 1; i++) {
                mArticleUrls.add(null);
            }
        }

        if (mArticleUrls != null) {
            mArticleUrls.add(articleUrl);
        }
        notifyDataSetChanged();
    }

    public void setIssueState(@Nullable IssueState issueState) {
        mIssueState = issueState;
    }

    /**
     * A non-null list replaces the held one by reference, while null clears the held list in
     * place. The URL list is handled the same way, independently of the article list.
     */
    public void swapArticles(@Nullable List<Article> articles, @Nullable List<String> articleUrls) {
        if (articles != null) {
            mArticles = articles;
        } else if (mArticles != null) {
            mArticles.clear();
        }

        if (articleUrls != null) {
            mArticleUrls = articleUrls;
        } else if (mArticleUrls != null) {
            mArticleUrls.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Placeholders are kept. A web fragment survives a data change only if an equal article is
        // still in the list; URL-only fragments with no article always get POSITION_NONE and are
        // rebuilt.
        if (object instanceof FragmentPdfPlaceholderPageTileView) {
            return POSITION_UNCHANGED;
        } else {
            Article article = ((FragmentArticleWeb)object).getArticle();
            if (article != null && mArticles != null && mArticles.indexOf(article) >= 0) {
                return POSITION_UNCHANGED;
            }
            return POSITION_NONE;
        }
    }

    @Nullable
    public Article getArticle(int position) {
        if (mArticles == null) {
            return null;
        }
        // Maps a padded carousel position to a list index. With 3 articles, positions 0..4 map to
        // indexes 2, 0, 1, 2, 0.
        if (mReadingMode == ArticlesActivity.ReadingMode.CAROUSEL) {
            int fetchIndex = position - 1;
            if (position == 0) { // if tries to fetch before first slide, fetch last slide instead
                fetchIndex = mArticles.size() - 1;
            } else if (position == mArticles.size() + 1) { // if tries to fetch after last slide, fetch front slide instead
                fetchIndex = 0;
            }

            return mArticles.get(fetchIndex);

        } else {
            return mArticles.get(position);
        }
    }

    @Nullable
    public List<Article> getArticles() {
        return mArticles;
    }

    /**
     * Posting defers the dialog's fragment transaction until getItem has returned, instead of
     * showing it while the pager is creating its own fragments.
     */
    private void showBuyDialog() {
        if (isBuyDialogShown) {
            return;
        }
        isBuyDialogShown = true;
        new Handler().post(() -> {
            SimpleDialogFragment dialogFragment = SimpleDialogFragment.newInstance(null, mActivity.getString(R.string.buy_news_dialog_message),
                    mActivity.getString(R.string.buy_news_dialog_negative), mActivity.getString(R.string.buy_news_dialog_positive));
            dialogFragment.setPositiveListener((dialog, which) -> {
                mBillingListener.onBuyClicked(mIssueState);
                isBuyDialogShown = false;
            });
            dialogFragment.setNegativeListener((dialog, which) -> {
                isBuyDialogShown = false;
            });
            dialogFragment.show(mActivity.getSupportFragmentManager(), BUY_DIALOG);
        });

    }

    @Nullable
    @Override
    public Fragment getItem(int position) {
        if (!canAccessArticle) {
            showBuyDialog();
            return FragmentPdfPlaceholderPageTileView.newInstance();
        }
        if ((mArticles != null || mArticleUrls != null)) {
            // Logs here as well as in onPageSelected, which covers the first page shown before any
            // selection event.
            if (position == mCurrentPage) {
                logArticleDelayed();
            }
            if (mReadingMode == ArticlesActivity.ReadingMode.CAROUSEL) {



                // Uses the article count when articles exist, otherwise the URL count, with the
                // same mirror mapping as getArticle.
                int size = mArticles == null ? mArticleUrls.size() : mArticles.size();
                int fetchIndex = position - 1;
                if (position == 0) { // if tries to fetch before first slide, fetch last slide instead
                    fetchIndex = size - 1;
                } else if (position == size + 1) { // if tries to fetch after last slide, fetch front slide instead
                    fetchIndex = 0;
                }

                Timber.d("For page at position %d, fetching item at index %d", position, fetchIndex);

                if (mArticles != null) {
                    Article requestedArticle = mArticles.get(fetchIndex);
                    // A null article entry produces no fragment for this page.
                    if (requestedArticle == null) {
                        return null;
                    }
                }

                String articleUrl = null;
                // The size check keeps the lookup in range when the URL list is shorter than the
                // article list, for example after it was cleared by swapArticles.
                if (mArticleUrls != null && mArticleUrls.size() > fetchIndex) {
                    articleUrl = mArticleUrls.get(fetchIndex);
                }

                Article article = null;
                if (mArticles != null) {
                    article = mArticles.get(fetchIndex);
                }

                // Issue id: the issue state's product id when available, otherwise mIssueId.
                return FragmentArticleWeb.newInstance(articleUrl,
                        article,
                        mIssueState != null && mIssueState.getProduct() != null ? mIssueState.getProduct().getId() : mIssueId,
                        mBillingId,
                        mEdition,
                        mPublicationDate);
            } else {
                if (mArticles != null) {
                    Article requestedArticle = mArticles.get(position);
                    if (requestedArticle == null) {
                        return null;
                    }
                }

                String articleUrl = null;
                if (mArticleUrls != null && mArticleUrls.size() > position) {
                    articleUrl = mArticleUrls.get(position);
                }

                Article article = null;
                if (mArticles != null) {
                    article = mArticles.get(position);
                }

                return FragmentArticleWeb.newInstance(articleUrl,
                        article,
                        mIssueState != null && mIssueState.getProduct() != null ? mIssueState.getProduct().getId() : mIssueId,
                        mBillingId,
                        mEdition,
                        mPublicationDate);
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        if (mArticles != null) {
            // With articles, the two mirror pages are added only when the list is non-empty, so an
            // empty article list gives a count of 0.
            int offset = mReadingMode == ArticlesActivity.ReadingMode.CAROUSEL && mArticles.size() > 0 ? 2 : 0;
            return mArticles.size() + offset;
        }
        if (mArticleUrls != null) {
            int offset = mReadingMode == ArticlesActivity.ReadingMode.CAROUSEL ? 2 : 0;
            return mArticleUrls.size() + offset;
        }
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // mCurrentPage is updated before logArticleDelayed, which reads it to pick the article to
        // track.
        mCurrentPage = position;
        logArticleDelayed();
        if (mReadingMode == ArticlesActivity.ReadingMode.CAROUSEL) {
            if (mArticles == null || mArticles.size() <= 0) {
                return;
            }

            // Carousel wrapping is driven by the article list only, so it does nothing when only
            // URLs are held.
            if (position == 0) { // swiped left before first fragment -> loop to last
                shouldReplaceFragment = true;

                // Position size is the real page of the last article, because real pages run from
                // 1 to size.
                replaceFragmentIndex = mArticles.size(); // index of last real fragment

                Timber.d("Swiped before first page, looping and resetting to last page.");
            } else if (position == mArticles.size() + 1) { // swiped right beyond last fragment -> loop to front
                shouldReplaceFragment = true;

                replaceFragmentIndex = 1; // index of first real fragment

                Timber.d("Swiped beyond last page, looping and resetting to first page.");
            } else {
                shouldReplaceFragment = false;
                replaceFragmentIndex = -1;

                Timber.d("Swiped normal.");
            }
        }
    }

    /**
     * Previous scroll state in ring mode, used to recognise a drag that ends without the pager
     * moving.
     */
    private int mCurrentState;

    // in carousel mode, jump to the matching real page once scrolling has stopped
    @Override
    public void onPageScrollStateChanged(int state) {
        if (mReadingMode == ArticlesActivity.ReadingMode.CAROUSEL) {
            if (state == ViewPager.SCROLL_STATE_IDLE && shouldReplaceFragment && replaceFragmentIndex >= 0) {
                mViewPager.setCurrentItem(replaceFragmentIndex, false);
            }
        } else if (mReadingMode == ArticlesActivity.ReadingMode.RETURNING_PAGE_RING) {
            // On the last page, a change from dragging straight to idle means the user swiped past
            // the end. A real page change passes through settling instead.
            if (mArticles != null &&
                    mCurrentPage == mArticles.size() - 1 &&
                    state == ViewPager.SCROLL_STATE_IDLE &&
                    mCurrentState == ViewPager.SCROLL_STATE_DRAGGING) {

                mActivity.finish();
            }
            mCurrentState = state;
        }
    }

    /**
     * getArticle maps the raw carousel position, so a mirror page logs the article it shows.
     */
    private void logArticle() {
        if (mIssueState != null && mIssueState.getProduct() != null) {
            mAnalyticsManager.logScreen("Artikel", getArticle(mCurrentPage), mProductType, mPublicationDate,
                    mIssueState.getIssue().getId());
        }
    }

    private Handler mTrackingDelayHandler;
    /**
     * Clears the handler reference first, so the next logArticleDelayed starts a fresh timer
     * instead of treating this one as pending.
     */
    private Runnable mTrackingDelayRunnable = () -> {
        mTrackingDelayHandler = null;
        logArticle();
    };
    private Article mTrackingCurrentArticle;

    /**
     * If a timer is pending for an article with the same id, it is kept. Otherwise it is cancelled
     * and a new 5000 ms timer starts. For example, swiping from A to B two seconds after A drops
     * A's log and logs B five seconds later. A null article cancels the pending log and schedules
     * nothing, and any exception is swallowed.
     */
    private void logArticleDelayed() {
        try {

            Article article = getArticle(mCurrentPage);
            if (mTrackingDelayHandler != null) {
                if (!(mTrackingCurrentArticle != null &&
                        article != null &&
                        mTrackingCurrentArticle.getId().equals(article.getId()))) {

                    mTrackingDelayHandler.removeCallbacks(mTrackingDelayRunnable);
                    mTrackingDelayHandler = null;
                } else {
                    return;
                }
            }
            if (article == null) {
                return;
            }
            mTrackingCurrentArticle = article;
            mTrackingDelayHandler = new Handler();
            mTrackingDelayHandler.postDelayed(mTrackingDelayRunnable, 5000);
        } catch (Exception e) {
        }

    }

}
