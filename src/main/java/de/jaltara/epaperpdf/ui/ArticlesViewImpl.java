/*
 * Drives the article reading screen. setContentView inflates the layout, binds the toolbar, pager
 * and drawer through ButterKnife, and hands the drawer to the TocView.
 * initArticlesViewFragmentAdapter then creates the pager adapter that every later update goes
 * through. Article lists, issue state and access flags are pushed into that adapter, and the pager
 * then moves to the selected article's page, shifted by one in carousel mode. The gallery click
 * reads the current page's article back from the adapter and passes its id to the listener. Calls
 * belong between setContentView and onDestroy, because the bound views are null outside that
 * window.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.viewpager.ArticleViewFragmentAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ArticlesViewImpl implements ArticlesView {

    /**
     * Passed on to each pager adapter built in initArticlesViewFragmentAdapter and not used
     * otherwise here.
     */
    private AnalyticsManager mAnalyticsManager;

    /**
     * The three bound view fields stay null until setContentView binds them, and unbind in
     * onDestroy nulls them again. They cannot be private because the binding class assigns them
     * directly.
     */
    @BindView(R.id.articles_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.view_pgr_articles)
    ViewPager mArticlesViewPgr;

    @BindView(R.id.toc_drawer_layout)
    DrawerLayout mDrawerLayout;

    private TocView mTocView;
    /**
     * Null until initArticlesViewFragmentAdapter runs, and every update method checks it and does
     * nothing before then.
     */
    private ArticleViewFragmentAdapter mArticlesViewFragmentAdapter;
    @Nullable
    private Unbinder mUnbinder = null;
    @Nullable
    private ArticlesViewListener mArticlesViewListener = null;
    /**
     * Set in initArticlesViewFragmentAdapter; it decides the one-page offset applied in
     * updateCurrentPageSelection.
     */
    private ArticlesActivity.ReadingMode mReadingMode;
    /**
     * Read only when the adapter is built, so setBillingListener must be called before
     * initArticlesViewFragmentAdapter for the adapter to receive it.
     */
    @Nullable
    private BillingManager.BillingListener mBillingListener = null;

    @Inject
    ArticlesViewImpl(@NonNull AnalyticsManager analyticsManager, @NonNull TocView tocView) {
        mAnalyticsManager = analyticsManager;
        mTocView = tocView;
    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
        activity.setContentView(R.layout.activity_articles);
        // Binding must follow the layout inflation so the ids exist. TocView.init and
        // setSupportActionBar below depend on the fields it fills.
        mUnbinder = ButterKnife.bind(this, activity);

        mTocView.init(mDrawerLayout);

        activity.setSupportActionBar(mToolbar);

        // Shows the up arrow and clears the toolbar title; this is skipped when the activity
        // reports no action bar.
        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(null);
        }
    }

    @Override
    public void onGalleryClick() {
        // The click is dropped unless the adapter exists, the current page maps to an article, and
        // a listener is set.
        if(mArticlesViewFragmentAdapter != null) {
            Article article = mArticlesViewFragmentAdapter.getArticle(mArticlesViewPgr.getCurrentItem());

            if(article != null) {
                if(mArticlesViewListener != null) {
                    mArticlesViewListener.showGallery(article.getId());
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        if(mUnbinder != null) {
            // Releases the ButterKnife bindings, which leaves the view fields null, and then lets
            // the TocView release its own.
            mUnbinder.unbind();
        }
        mTocView.unbind();
    }

    @Override
    public void setRessortTitle(@NonNull AppCompatActivity activity, @Nullable String ressort) {
    }

    @Override
    public TocView getTocView() {
        return mTocView;
    }

    @Override
    public void initArticlesViewFragmentAdapter(@NonNull ArticlesActivity articlesActivity, @NonNull FragmentManager fragmentManager, @Nullable IssueState issueState, @Nullable String issueId, @Nullable Long publicationDate, @Nullable Product.Type productType, @Nullable Edition edition, @Nullable String articleId, @NonNull ArticlesActivity.ReadingMode readingMode) {
        // The adapter also registers as page-change listener, so it hears swipes. It gets whatever
        // billing listener is set at this moment.
        mArticlesViewFragmentAdapter = new ArticleViewFragmentAdapter(fragmentManager, mArticlesViewPgr, issueState, issueId, publicationDate, productType, edition, articleId, articlesActivity, readingMode, mAnalyticsManager, mBillingListener);
        mArticlesViewPgr.setAdapter(mArticlesViewFragmentAdapter);
        mArticlesViewPgr.addOnPageChangeListener(mArticlesViewFragmentAdapter);

        mReadingMode = readingMode;
    }

    @Override
    public void updateViewPagerWithNewData(@Nullable Article selectedArticle, @Nullable String articleUrl) {
        // Wraps the single article and URL into one-element lists for swapArticles; a null argument
        // passes null instead of a list.
        List<Article> articles = null;

        //Update selected article state
        if(mArticlesViewFragmentAdapter != null) {
            if(selectedArticle != null) {
                articles = new ArrayList<>();
                articles.add(selectedArticle);
            }

            List<String> articleUrls = null;
            if(articleUrl != null) {
                articleUrls = new ArrayList<>();
                articleUrls.add(articleUrl);
            }

            mArticlesViewFragmentAdapter.swapArticles(articles, articleUrls);
        }

        // Only a non-null article moves the pager. When the adapter exists, the search runs over
        // the one-element list, so a match gives index 0, or page 1 in carousel mode.
        if(selectedArticle != null) {
            this.updateCurrentPageSelection(articles, selectedArticle.getId());
        }
    }

    @Override
    public void showBuyNotification(boolean showBuyNotification) {
        //Show notification in all fragments
        if(mArticlesViewFragmentAdapter != null) {
            // The flag is inverted: showing the buy notice means the articles are not accessible,
            // so true becomes canAccessArticle(false).
            mArticlesViewFragmentAdapter.canAccessArticle(!showBuyNotification);
        }
    }

    @Override
    public void updateViewPagerWithIssueState(@Nullable IssueState issueState) {
        //Update issue state
        if(mArticlesViewFragmentAdapter != null) {
            mArticlesViewFragmentAdapter.setIssueState(issueState);
        }
    }

    @Override
    public void updateViewPagerWithNewData(@Nullable List<Article> articles, @Nullable String selectedArticleId) {
        //Update selected article state
        if(mArticlesViewFragmentAdapter != null) {
            // Unlike the single-article overload, no selected id goes into the adapter; the id is
            // only used to pick the page afterwards.
            mArticlesViewFragmentAdapter.swapArticles(articles, null);
        }

        // The swap comes first so the pager already holds the new pages when the index is set.
        this.updateCurrentPageSelection(articles, selectedArticleId);
    }

    @Override
    public void updateArticles(@NonNull Context context, @NonNull List<Article> articles) {
    }

    /**
     * An empty or null id goes to the first page: index 0, or 1 in carousel mode, where every
     * index is shifted by one. Otherwise the id is looked up in articles. For example, with
     * articles A, B, C and the id of C, index 2 is shown as page 2, or page 3 in carousel mode. If
     * nothing matches, the index stays 0.
     */
    private void updateCurrentPageSelection(@Nullable List<Article> articles, @Nullable String selectedArticleId) {
        if(TextUtils.isEmpty(selectedArticleId)) {
            mArticlesViewPgr.setCurrentItem(mReadingMode != ArticlesActivity.ReadingMode.CAROUSEL ? 0 : 1, false);
        } else {
            int itemPosition = 0;

            //Determine the right item position for pager
            if(articles != null) {
                for(Article article : articles) {
                    if(!TextUtils.isEmpty(selectedArticleId) && selectedArticleId.equals(article.getId())) {
                        itemPosition = articles.indexOf(article);
                        break;
                    }
                }
            }

            // Passing false jumps straight to the page without the smooth-scroll animation.
            mArticlesViewPgr.setCurrentItem(mReadingMode == ArticlesActivity.ReadingMode.CAROUSEL ? itemPosition+1 : itemPosition, false);
        }
    }

    @Override
    public void setViewListener(@Nullable ArticlesViewListener articlesViewListener) {
        mArticlesViewListener = articlesViewListener;
    }

    @Override
    public void setBillingListener(@Nullable BillingManager.BillingListener billingListener) {
        mBillingListener = billingListener;
    }
}
