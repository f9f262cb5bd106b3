/*
 * Activity for the issue archive. In onCreate it builds and injects its component before
 * super.onCreate, hands a listener to the injected ArchiveView, and lets the view set the layout.
 * It then loads the editions through a loader, with the edition remembered in AppPrefs as the
 * preselection. A new edition picked through the listener is stored, logged to analytics and
 * followed by a background ConnectionListeningJob. Between onStart and onStop the activity is
 * registered on the default EventBus, and it opens a single-page PDF screen or a single-article
 * screen when a bookmarked page or article is clicked.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import butterknife.ButterKnife;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.di.component.ArchiveViewComponent;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.interfaces.RssComponentProvider;
import de.jaltara.epaperpdf.jobs.ConnectionListeningJob;
import de.jaltara.epaperpdf.loader.EditionsLoader;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * ArchiveActivity for showing all archived issues.
 */
@SuppressWarnings({"Convert2Diamond", "deprecation"})
public class ArchiveActivity extends BaseActivity implements RssComponentProvider {

    // Boolean intent extra that ArchiveViewImpl reads and passes to FragmentArchive.newInstance.
    public static final String KEY_EXTRA_OFFLINE_ARCHIVE = "de.infranken.areader.KEY_EXTRA_OFFLINE_ARCHIVE";

    // Id of the editions loader in this activity's LoaderManager.
    private static final int LOADER_EDITIONS = 0;

    @Nullable
    private ArchiveViewComponent mComponent;

    @Inject
    JobManager mJobManager;

    @Inject
    ArchiveView mArchiveView;

    // Set from AppPrefs in initEditions and compared in onEditionSelected so that picking the same
    // edition again is ignored.
    @Nullable
    private Edition mSelectedEdition = null;

    @Inject
    DownloadController mDownloadController;

    @Inject
    AnalyticsManager mAnalyticsManager;

    @Inject
    DatabaseManager mDatabaseManager;

    private ArchiveView.ArchiveViewListener mArchiveViewListener = new ArchiveView.ArchiveViewListener() {
        @Override
        public void onOpenSettingsClicked() {
        }

        @Override
        public void onEditionSelected(@NonNull Edition edition) {
            // Uses Edition.equals, so an edition equal to the stored one exits before any job,
            // storage or logging happens.
            if(edition.equals(mSelectedEdition)) {
                //already selected nothing to do here
                return;
            }
            mJobManager.addJobInBackground(new ConnectionListeningJob());

            mSelectedEdition = edition;
            // Persisted so that initEditions preselects this edition the next time the activity is
            // created.
            AppPrefs.storeEdition(ArchiveActivity.this, edition);
            mAnalyticsManager.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
                    "edition", edition.getId(), edition.getName(),
                    null);

        }

        @Override
        public void onFilterClicked(@NonNull ArchiveView.FilterBy filterBy) {
        }
    };

    LoaderManager.LoaderCallbacks<List<Edition>> mEditionsLoader = new LoaderManager.LoaderCallbacks<List<Edition>>() {
        @Override
        public Loader<List<Edition>> onCreateLoader(int id, Bundle args) {
            return new EditionsLoader(ArchiveActivity.this, "", null);
        }

        @Override
        public void onLoadFinished(Loader<List<Edition>> loader, List<Edition> editions) {
            // The remembered selection goes along so the view can preselect it in the spinner.
            mArchiveView.updateEditions(ArchiveActivity.this, editions, mSelectedEdition);
        }

        @Override
        public void onLoaderReset(Loader<List<Edition>> loader) {
            // Null for both list and selection makes the view hide its edition selector.
            mArchiveView.updateEditions(ArchiveActivity.this, null, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate runs, so the injected fields
        // are already set at that point.
        mComponent = getEpApplication()
                .getAppComponent()
                .archiveViewComponentBuilder()
                .activity(this)
                .build();

        mComponent.inject(this);

        super.onCreate(savedInstanceState);

        mAnalyticsManager.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST,
                "archive", null, null, null);

        // The listener is attached before the view inflates and binds its layout.
        mArchiveView.setViewListener(mArchiveViewListener);
        mArchiveView.setContentView(this);

        ButterKnife.bind(this);
        // Runs after the view has its content, because loader results go to the view's spinner.
        initEditions();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check avoids registering twice on the default EventBus.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @NonNull
    public ArchiveViewComponent getComponent() {
        // Fails fast if this is called before onCreate has built the component.
        if(mComponent == null) {
            throw new NullPointerException("ArchiveComponent can not be null.");
        }

        return mComponent;
    }

    @Override
    public ViewWithDrawerImpl getViewWithDrawerImpl() {
        // Assumes the injected ArchiveView is an ArchiveViewImpl; any other implementation would
        // throw ClassCastException here.
        return (ArchiveViewImpl) mArchiveView;
    }

    private void initEditions() {
        // Read before the loader starts so that onLoadFinished can hand it to the view.
        mSelectedEdition = AppPrefs.getEdition(this);
        getSupportLoaderManager().initLoader(LOADER_EDITIONS,
                null,
                mEditionsLoader);
    }

    @Subscribe
    public void onBookmarkedPageClicked(BookmarksEvent.OnBookmarkedPageClicked event) {
        //open PDF with the bookmarked page
        Intent intent = new Intent(this, SinglePdfViewActivity.class);
        // The analytics event below logs the page's issue id and publication date.
        intent.putExtra("de.infranken.areader.EXTRA_BOOKMARKED_PAGE", event.getBookmarkedPage());

        mAnalyticsManager.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "issue",
                event.getBookmarkedPage().getIssueId(),
                event.getBookmarkedPage().getPublicationDate(),
                null
        );

        startActivity(intent);
    }

    @Subscribe
    public void onBookmarkedArticleClicked(BookmarksEvent.OnBookmarkedArticleClicked event) {
        //open article view with the bookmarked article

        Intent intent = new Intent(this, SingleArticleActivity.class);
        // The analytics event below logs the wrapped article's id and title.
        intent.putExtra("de.infranken.areader.EXTRA_BOOKMARKED_ARTICLE", event.getBookmarkedArticle());

        mAnalyticsManager.logEvent(
                FirebaseAnalytics.Event.SELECT_CONTENT,
                "article",
                event.getBookmarkedArticle().getArticle().getId(),
                event.getBookmarkedArticle().getArticle().getTitle(),
                null
        );

        startActivity(intent);
    }

}
