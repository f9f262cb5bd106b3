/*
 * Hosts the bookmarks list. onCreate injects dependencies, sets the toolbar with an up arrow, and
 * places a FragmentBookmark in the container. Clicks on bookmarked pages and articles arrive as
 * EventBus events. Each handler logs a select_content analytics event, then opens either the
 * single-page PDF viewer or the article reader, with the bookmark's data in intent extras.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.di.component.BookmarksActivityComponent;
import de.jaltara.epaperpdf.events.BookmarksEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Activity showing bookmarked articles.
 */

public class BookmarksActivity extends BaseActivity {

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Nullable
    private BookmarksActivityComponent mComponent;

    /**
     * Launches the screen with a plain intent; no extras are needed.
     */
    public static void start(@NonNull Context context) {
        Intent bookmarksIntent = new Intent(context, BookmarksActivity.class);
        context.startActivity(bookmarksIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before anything uses mAnalyticsManager, so getComponent is usable once
        // onCreate has run.
        this.initInjection();

        setContentView(R.layout.activity_bookmarks);

        Toolbar toolbar = findViewById(R.id.bookmarks_toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps any fragment already in the container for a new instance, including one
        // restored after recreation.
        fragmentTransaction.replace(R.id.bookmarks_container, FragmentBookmark.newInstance());

        fragmentTransaction.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back and always reports the navigation as handled.
        onBackPressed();

        return true;
    }

    private void initInjection() {
        mComponent = getEpApplication().getAppComponent().bookmarksActivityComponentBuilder().activity(this).build();
        mComponent.inject(this);
    }

    @NonNull
    public BookmarksActivityComponent getComponent() {
        // Throws if called before initInjection has run in onCreate.
        if(mComponent == null) {
            throw new IllegalStateException("component can't be null");
        }

        return mComponent;
    }

    @Subscribe
    public void onBookmarkedPageClicked(BookmarksEvent.OnBookmarkedPageClicked event) {
        Intent singlePdfViewIntent = new Intent(this, SinglePdfViewActivity.class);
        // The whole bookmarked page object travels as one extra, so its type must be one that
        // Intent can carry.
        singlePdfViewIntent.putExtra("de.infranken.areader.EXTRA_BOOKMARKED_PAGE", event.getBookmarkedPage());

        mAnalyticsManager.logEvent("select_content", "issue", event.getBookmarkedPage().getIssueId(), event.getBookmarkedPage().getPublicationDate(), null);

        startActivity(singlePdfViewIntent);
    }

    @Subscribe
    public void onBookmarkedArticleClicked(BookmarksEvent.OnBookmarkedArticleClicked event) {
        Intent intent = new Intent(this, ArticlesActivity.class);
        // The extras carry the article, issue, billing id and edition, and the extra named
        // IS_BOOKMARKED carries the bookmark path. The TOC lock flag is always true when opening
        // from bookmarks.
        intent.putExtra("de.infranken.areader.EXTRA_ARTICLE_ID", event.getBookmarkedArticle().getArticle().getId());
        intent.putExtra("de.infranken.areader.EXTRA_IS_BOOKMARKED", event.getBookmarkedArticle().getPath());
        intent.putExtra("de.infranken.areader.EXTRA_ISSUE_ID", event.getBookmarkedArticle().getIssueId());
        intent.putExtra("de.infranken.areader.EXTRA_BILLING_ID", event.getBookmarkedArticle().getBillingId());
        intent.putExtra("de.infranken.areader.EXTRA_EDITION", event.getBookmarkedArticle().getEdition());
        intent.putExtra("de.infranken.areader.EXTRA_LOCK_TOC", true);

        mAnalyticsManager.logEvent("select_content", "article", event.getBookmarkedArticle().getArticle().getId(), event.getBookmarkedArticle().getArticle().getTitle(), null);

        startActivity(intent);
    }
}
