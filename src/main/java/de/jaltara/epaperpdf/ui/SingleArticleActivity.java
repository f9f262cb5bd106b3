/*
 * Shows one bookmarked article on a screen of its own. onCreate reads the BookmarkedArticle from
 * the launching intent and builds a SingleArticleViewComponent around this activity and that
 * article. It then injects the fields and has SingleArticleViewImpl set up the layout and the
 * article fragment. The built component is kept, so code hosted here can reach it through
 * getComponent. While started, the activity listens on the default EventBus for bookmark clicks
 * and passes them to BookmarkManager; the menu's search is wired through SearchHelper, whose state
 * is carried in the instance-state bundle.
 */
package de.jaltara.epaperpdf.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.di.component.SingleArticleViewComponent;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.interfaces.ArticleWebComponentProvider;
import de.jaltara.epaperpdf.model.BookmarkedArticle;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SingleArticleActivity extends BaseActivity implements ArticleWebComponentProvider {

    /**
     * Intent key under which the caller passes the BookmarkedArticle as a Parcelable; onCreate
     * reads it back under the same key.
     */
    public static final String EXTRA_BOOKMARKED_ARTICLE = "de.infranken.areader.EXTRA_BOOKMARKED_ARTICLE";
    @Inject
    SingleArticleViewImpl mSingleArticleView;
    @Inject
    BookmarkManager mBookmarkManager;
    @Inject
    AnalyticsManager mAnalyticsManager;
    @Inject
    SearchHelper mSearchHelper;

    @Nullable
    private SingleArticleViewComponent mComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        BookmarkedArticle bookmarkedArticle = intent.getParcelableExtra(EXTRA_BOOKMARKED_ARTICLE);

        // The article goes into the component so the view can be built with it. inject must follow
        // build, and setContentView must follow inject, because mSingleArticleView is null until
        // then.
        mComponent = getEpApplication().getAppComponent()
                .singleArticleViewComponentBuilder()
                .activity(this)
                .article(bookmarkedArticle)
                .build();
        mComponent.inject(this);

        mSingleArticleView.setContentView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering twice, which EventBus
        // rejects with an exception. Events reach this activity only between onStart and onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_article, menu);

        //  If found, init SearchView
        MenuItem mi = menu.findItem(R.id.mi_search);
        // SearchHelper is only initialised when the inflated menu has a search item;
        // updateFromPreviousState runs only after init has been given the menu.
        if (mi != null) {
            mSearchHelper.init(getApplicationContext(),
                    menu,
                    (SearchManager) getSystemService(Context.SEARCH_SERVICE));
            mSearchHelper.updateFromPreviousState();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSearchHelper.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSearchHelper.restoreState(savedInstanceState);
    }

    @Subscribe
    public void onArticleBookmarkClicked(BookmarksEvent.OnArticleBookmarkClicked event) {
        // Events without a bookmark are ignored; any other bookmark is passed on with the
        // analytics manager and a fixed true flag.
        if (event.getBookmark() != null) {
            mBookmarkManager.addRemoveBookmark(mAnalyticsManager, true, event.getBookmark());
        }
    }

    /**
     * Returns the component built in onCreate, which is null if asked before onCreate has run.
     */
    @Override
    public SingleArticleViewComponent getComponent() {
        return mComponent;
    }
}
