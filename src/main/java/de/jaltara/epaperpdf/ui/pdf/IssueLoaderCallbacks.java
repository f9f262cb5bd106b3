/*
 * Reacts to an issue being loaded from disk for the PDF screen. If the issue is missing or
 * incomplete, it asks the content manager to fetch it again and logs a manual download. Otherwise
 * it starts the table of contents loader and counts the components that still need downloading. It
 * requests those downloads and listens on EventBus for their finish events. Each finish event
 * updates the stored page state and takes one off the counter. When the counter reaches zero, it
 * unregisters, records the local product version and completes the prefetch.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.PrefetchManager;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.PathHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

@ActivityScope
public class IssueLoaderCallbacks
    implements LoaderManager.LoaderCallbacks<IssueState> {

  @NonNull
  private final Context mContext;

  @NonNull
  private final PdfView mPdfView;

  @NonNull
  private final Edition mEdition;

  @NonNull
  private final Product mProduct;

  @NonNull
  private final Loader<IssueState> mIssueLoader;

  @NonNull
  private final DownloadController mDownloadController;

  @NonNull
  private final ContentManager mContentManager;

  @NonNull
  private final DatabaseManager mDatabaseManager;

  @NonNull
  private final PrefetchManager mPrefetchManager;

  @NonNull
  private final AnalyticsManager mAnalyticsManager;

  /**
   * Keeps OnComponentsPersisted to one post per instance, because this flag is never reset.
   */
  private boolean isNotifiedAboutComponents = false;
  /**
   * Set from the loader arguments; when it is true, every component is downloaded again, even one
   * already marked as downloaded.
   */
  private boolean doUpdate = false;

  /**
   * Number of component downloads still outstanding; each OnDownloadFinished event received takes
   * one off it.
   */
  private int mCounter;

  @Inject
  public IssueLoaderCallbacks(@ForActivity @NonNull Context context,
                              @NonNull PdfView pdfView,
                              @NonNull Edition edition,
                              @NonNull Product product,
                              @NonNull Loader<IssueState> issueLoader,
                              @NonNull DownloadController downloadController,
                              @NonNull ContentManager contentManager,
                              @NonNull DatabaseManager databaseManager,
                              @NonNull PrefetchManager prefetchManager,
                              @NonNull AnalyticsManager analyticsManager) {

    mContext = context;
    mPdfView = pdfView;
    mEdition = edition;
    mProduct = product;
    mIssueLoader = issueLoader;
    mDownloadController = downloadController;
    mContentManager = contentManager;
    mDatabaseManager = databaseManager;
    mPrefetchManager = prefetchManager;
    mAnalyticsManager = analyticsManager;

  }

  @Override
  public Loader<IssueState> onCreateLoader(int id, Bundle args) {
    // The view is told that loading has started before the loader is returned, whatever the id.
    mPdfView.onStartLoadingIssue();

    if (args != null) {
      // If args is null, doUpdate keeps the value from the previous call.
      doUpdate = args.getBoolean("de.infranken.areader.EXTRA_UPDATE_ISSUE");
    }

    return mIssueLoader;

  }

  @Override
  public void onLoadFinished(Loader loader, @Nullable IssueState result) {

    // The same force flag read from preferences is used by both refetch paths below.
    boolean force = AppPrefs.forceLoadFirstVersion(mContext);

    if (result == null || result.getIssue() == null) {

      // Issue could not be found
      mContentManager.fetchIssue(mProduct, mEdition, force);
      mAnalyticsManager.logDownloadEvent(mProduct.getId(), mProduct.getPublicationDate(), mEdition, "manual");

    } else {

      // The table of contents loader is started only when the context is a PdfViewActivity, and it
      // gets the issue in a bundle.
      if (mContext instanceof PdfViewActivity) {
        Bundle b = new Bundle();
        b.putParcelable("de.infranken.areader.ISSUE", result.getIssue());
        ((PdfViewActivity) mContext).initTocLoader(b);
      }

      Timber.d("Issue json loaded from disk");

      // A null component list, an empty id or a null page state list all count as a broken issue
      // and lead to the same refetch as a missing one.
      if (result.getIssue().getComponents() == null
          || TextUtils.isEmpty(result.getIssue().getId())
          || result.getStatePages() == null) {

        // Something is wrong with the issue object
        mContentManager.fetchIssue(mProduct, mEdition, force);
        mAnalyticsManager.logDownloadEvent(mProduct.getId(), mProduct.getPublicationDate(), mEdition, "manual");

      } else {

        // Starts from the full component count and goes down for every component that needs no
        // download, so the value left is the number of downloads started.
        mCounter = result.getIssue().getComponents().size();

        // Registering before any download is requested means finish events for those downloads can
        // reach onDownloadFinished; the isRegistered check avoids registering twice on a repeated
        // load.
        if (!EventBus.getDefault().isRegistered(this)) {
          EventBus.getDefault().register(this);
        }

        for (int i = 0; i < result.getIssue().getComponents().size(); i++) {

          Component component = result.getIssue().getComponents().get(i);

          // Example with three components and page states [downloaded, missing, downloaded] and
          // doUpdate false: only index 1 is downloaded and the counter ends at 1; with doUpdate
          // true, all three are downloaded and it stays at 3.
          if (result.getStatePages().size() > i) {
            if (!result.getStatePages().get(i).isDownloaded() || doUpdate) {
              mDownloadController.downloadComponent(
                  component,
                  PathHelper.getIssueDir(mContext, result.getIssue().getId(), mEdition)
              );
            } else {
              mCounter--;
            }
          } else {
            // A component with no matching page state entry is neither downloaded nor waited for.
            mCounter--;
            Timber.d("This should not happen. We have %d issue components, but %d issue state components.", result.getIssue().getComponents().size(), result.getStatePages().size());
          }
        }

        // With nothing to download, no finish event will come to bring the counter down, so the
        // subscription is dropped here.
        if (mCounter == 0 && EventBus.getDefault().isRegistered(this)) {
          EventBus.getDefault().unregister(this);
        }
      }
    }
  }

  /**
   * Runs on the main thread, so the counter and flag are changed only from that thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDownloadFinished(ContentEvents.OnDownloadFinished result) {

    String id = result.getId();

    /**
     * Update database if component was correctly downloaded.
     */
    if (id != null && mDatabaseManager.changePageState(mEdition, mProduct, id, true)) {
      EventBus.getDefault().post(new ContentEvents.OnPagePersisted(mEdition, mProduct.getId(), id));

      if (!isNotifiedAboutComponents) {
        EventBus.getDefault().post(new ContentEvents.OnComponentsPersisted(doUpdate));
        isNotifiedAboutComponents = true;
      }
    }

    /**
     * When all components are finished, update the local product version
     * and complete the prefetch.
     */
    if (--mCounter == 0) {
      // unregister when all files have been downloaded.
      if (EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().unregister(this);
      }

      // Runs once the counter reaches zero, even if some downloads did not update their page
      // state.
      mDatabaseManager.changeProductVersionLocal(mEdition, mProduct);

      mPrefetchManager.complete();

    }
  }

  @Override
  public void onLoaderReset(Loader<IssueState> loader) {
    // Do nothing.
  }
}
