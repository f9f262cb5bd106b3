package de.jaltara.epaperpdf.ui.pdf;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.view.Menu;
import android.view.MenuItem;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.analytics.Constants;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.di.component.PdfViewComponent;
import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.events.TocArticleClickedEvent;
import de.jaltara.epaperpdf.interfaces.Disposable;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.subscription.BillingIssue;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.ui.AbstractTocActivity;
import de.jaltara.epaperpdf.ui.ArticlesActivity;
import de.jaltara.epaperpdf.ui.SearchHelper;
import de.jaltara.epaperpdf.ui.TocView;
import de.jaltara.epaperpdf.ui.ViewWithDrawerImpl;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * The reader: the pages of an issue, their thumbnails and ressorts, the table of contents and the
 * navigation drawer.
 */
public class PdfViewActivity extends AbstractTocActivity implements PdfView.PdfViewListener {

    public static final String EXTRA_PRODUCT = "de.infranken.areader.EXTRA_PRODUCT";
    public static final String EXTRA_EDITION = "de.infranken.areader.EXTRA_EDITION";

    private static final int ISSUE_LOADER_ID = 0;
    private static final int COMPONENTS_LOADER_ID = 1;

    @Nullable
    private PdfViewComponent mComponent;
    private Product mProduct;

    @Inject
    PdfView mPdfView;
    @Inject
    BookmarkManager mBookmarkManager;
    @Inject
    @ForActivity
    Disposable mDisposable;
    @Inject
    PdfRendererProvider mPdfRendererProvider;
    @Inject
    ContentManager mContentManager;
    @Inject
    LoaderManager.LoaderCallbacks<List<Component>> mComponentsLoader;
    @Inject
    IssueLoaderCallbacks mIssueLoader;
    @Inject
    DatabaseManager mDatabaseManager;
    @Inject
    AnalyticsManager mAnalyticsManager;
    @Inject
    PushManager mPushManager;
    @Inject
    BillingManager mBillingManager;
    @Inject
    SearchHelper mSearchHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mProduct = getIntent().getParcelableExtra(EXTRA_PRODUCT);
        mEdition = getIntent().getParcelableExtra(EXTRA_EDITION);

        // restored page fragments ask for the component while the activity is created
        mComponent = getEpApplication().getAppComponent()
                .pdfViewComponentBuilder()
                .activity(this)
                .edition(mEdition)
                .product(mProduct)
                .publicationDate(mProduct.getPublicationDate())
                .issueId(mProduct.getId())
                .billingId(mProduct.getBillingProductId())
                .build();
        mComponent.inject(this);

        super.onCreate(savedInstanceState);

        mBillingManager.onCreate();

        mPdfView.setViewListener(this);
        mPdfView.setContentView(this);
        mPdfView.setPubDate(mProduct.getPublicationDate());

        mAnalyticsManager.logScreen(Constants.Screen.PDF, mProduct.getType(), mProduct.getPublicationDate(), mProduct.getId());

        // the issue loader takes the update flag from the extras
        getSupportLoaderManager().initLoader(ISSUE_LOADER_ID, getIntent().getExtras(), mIssueLoader);
        getSupportLoaderManager().initLoader(COMPONENTS_LOADER_ID, null, mComponentsLoader);

        if (AppPrefs.isPushEnabled(this) == null) {
            mPdfView.askUserForPushPermission(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdf_page, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_toc) {
            mPdfView.showTocView();
            return true;
        }
        // bookmark, share, print and search are handled by the page fragment
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mBillingManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        mPdfView.onPause(this);
        mBillingManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBillingManager.onDestroy();
        mPdfView.onDestroy();
        mBookmarkManager.flush();
        super.onDestroy();
        // the open pdf documents are closed once the pages are gone
        mDisposable.dispose();
    }

    @NonNull
    public PdfViewComponent getComponent() {
        if (mComponent == null) {
            throw new NullPointerException("PdfViewComponent can not be null.");
        }
        return mComponent;
    }

    public PdfView getPdfView() {
        return mPdfView;
    }

    @Override
    protected SearchHelper getSearchHelper() {
        return mSearchHelper;
    }

    @Override
    protected TocView getArticlesTocView() {
        return mPdfView.getTocView();
    }

    @Override
    public ViewWithDrawerImpl getViewWithDrawerImpl() {
        return (ViewWithDrawerImpl) mPdfView;
    }

    private void startArticlesActivity(@Nullable Edition edition, @Nullable String issueId, @Nullable Long billingId,
                                       @Nullable Product.Type productType, @Nullable String pageId,
                                       @Nullable String articleId, @Nullable String ressort) {
        Intent intent = new Intent(this, ArticlesActivity.class);
        intent.putExtra(ArticlesActivity.EXTRA_EDITION, edition);
        intent.putExtra(ArticlesActivity.EXTRA_ISSUE_ID, issueId);
        if (billingId != null) {
            intent.putExtra(ArticlesActivity.EXTRA_BILLING_ID, billingId.longValue());
        }
        if (productType != null) {
            intent.putExtra(ArticlesActivity.EXTRA_PRODUCT_TYPE, productType.ordinal());
        }
        intent.putExtra(ArticlesActivity.EXTRA_PDF_PAGE_ID, pageId);
        intent.putExtra(ArticlesActivity.EXTRA_ARTICLE_ID, articleId);
        intent.putExtra(ArticlesActivity.EXTRA_RESSORT, ressort);
        intent.putExtra(ArticlesActivity.EXTRA_PUB_DATE, mProduct.getPublicationDate());
        startActivity(intent);
    }

    // PdfView.PdfViewListener

    @Override
    public boolean onPdfPageBookmarkClicked(@NonNull List<Bookmark> bookmarks) {
        mBookmarkManager.addRemoveBookmark(mAnalyticsManager, false, bookmarks.toArray(new Bookmark[0]));
        // the components are reloaded with their new bookmark state
        EventBus.getDefault().post(new BookmarksEvent.OnBookmarkedStateChanged());
        supportInvalidateOptionsMenu();
        return true;
    }

    @Override
    public void onBuyIssueClicked(@Nullable Edition edition, @Nullable String issueId, @Nullable Long billingId,
                                  @Nullable BillingIssue billingIssue) {
        mBillingManager.showPurchaseDialog(billingId, mProduct.getBillingEditionId());
    }

    @Override
    public void onArticleClicked(@Nullable Edition edition, @Nullable String issueId, @Nullable Long billingId,
                                 @Nullable Product.Type productType, @Nullable String pageId,
                                 @Nullable String articleId, @Nullable String ressort) {
        startArticlesActivity(edition, issueId, billingId, productType, pageId, articleId, ressort);
    }

    @Override
    public void onPushPermissionChanged(boolean isPushActivated) {
        AppPrefs.storePushEnabled(this, isPushActivated);
        mAnalyticsManager.setPushAccepted(isPushActivated);

        if (isPushActivated) {
            mPushManager.registerInstance(FirebaseInstanceId.getInstance().getToken());
            try {
                if (mEdition != null && mEdition.getNotificationTopic() != null) {
                    FirebaseMessaging.getInstance().subscribeToTopic(mEdition.getNotificationTopic());
                }
            } catch (IllegalArgumentException e) {
                Timber.w("Topic has not allowed characters: %s", mEdition.getNotificationTopic());
            }
        }
    }

    @Override
    public void onSearchClicked() {
        // the search view of the menu opens itself and starts the search
        Timber.d("Search in issue %s", mProduct.getId());
    }

    @Subscribe
    public void onTocArticleClicked(TocArticleClickedEvent event) {
        startArticlesActivity(event.getEdition(), event.getIssueId(), event.getBillingId(),
                mProduct.getType(), null, event.getArticleId(), null);
    }
}
