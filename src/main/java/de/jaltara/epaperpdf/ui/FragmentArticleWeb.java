/*
 * Shows one article in a WebView inside a fragment and offers bookmark, print, share and text-size
 * actions. newInstance packs the article data into the arguments, and onCreateView unpacks them
 * and creates a detached WebView. onActivityCreated injects the dependencies. onStart registers
 * with EventBus, checks the bookmark state and calls showArticle, which queues an offline or
 * online parse job in the background. When an OnArticleDocumentReady event for this article
 * arrives, onArticleReady attaches the WebView and loads the HTML; the spinner is hidden when
 * loading reaches full progress. Text zoom changed from the tooltip is saved to AppPrefs and
 * reapplied on the next load.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.birbit.android.jobqueue.JobManager;
import com.fenchtose.tooltip.Tooltip;
import com.google.gson.Gson;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.ShareHelper;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.events.OnArticleDocumentReady;
import de.jaltara.epaperpdf.interfaces.ArticleWebComponentProvider;
import de.jaltara.epaperpdf.jobs.OfflineArticleParseJob;
import de.jaltara.epaperpdf.jobs.OnlineArticleParseJob;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Media;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.IO;
import de.jaltara.epaperpdf.util.PathHelper;
import de.jaltara.epaperpdf.util.UI;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class FragmentArticleWeb extends Fragment implements ArticlesActivity.OnArticleReadyListener {

  /**
   * Percent values for WebSettings.setTextZoom; zoomText moves in steps of ten and clamps the
   * result to the range 30 to 200.
   */
  public static final int MIN_ZOOM_LEVEL = 30;
  public static final int DEFAULT_ZOOM_LEVEL = 100;
  public static final int ZOOM_STEP = 10;
  public static final int MAX_ZOOM_LEVEL = 200;

  /**
   * Keys for the argument Bundle; newInstance writes them and onCreateView reads them, so both
   * sides must use the same constants.
   */
  private static final String EXTRA_BILLING_ID = "de.infranken.areader.EXTRA_BILLING_ID";
  private static final String EXTRA_EDITION = "de.infranken.areader.EXTRA_EDITION";
  private static final String EXTRA_ISSUE_ID = "de.infranken.areader.EXTRA_ISSUE_ID";
  private static final String EXTRA_ARTICLE_URL = "de.infranken.areader.EXTRA_ARTICLE_URL";
  private static final String EXTRA_ARTICLE = "de.infranken.areader.EXTRA_ARTICLE";
  private static final String EXTRA_IS_BOOKMARKED = "de.infranken.areader.EXTRA_IS_BOOKMARKED";
  private static final String EXTRA_PUB_DATE = "de.infranken.areader.EXTRA_PUB_DATE";

  @Inject
  @Nullable
  ShareHelper mShareHelper;
  @Inject
  AnalyticsManager mAnalyticsManager;
  @Inject
  BookmarkManager mBookmarkManager;
  @Inject
  Gson mGson;
  @Inject
  JobManager mJobManager;

  /**
   * Loading indicator shown until the page reaches full progress, then hidden by showContent.
   */
  @BindView(R.id.articles_no_content)
  ProgressBar mNoContent;

  @Nullable
  private Menu mMenu;
  @Nullable
  private WebView mWebView;
  @Nullable
  private Tooltip mTooltip = null;
  @Nullable
  private View mTooltipLayout;
  @Nullable
  private String mArticleUrl;
  @Nullable
  private Article mArticle;
  @Nullable
  private String mIssueId;
  /**
   * HTML of the last document loaded by onArticleReady; share() passes it on and gets null until a
   * document has arrived.
   */
  @Nullable
  private String mHtml;
  @Nullable
  private Long mBillingId;
  @Nullable
  private Edition mEdition;
  @Nullable
  private String mPublicationDate;
  /**
   * Decides the bookmark icon and the direction onAddBookmark toggles in; onStart reloads it from
   * BookmarkManager whenever an article is present.
   */
  private boolean isBookmarked;

  private Unbinder mUnbinder;

  @BindView(R.id.content_container)
  FrameLayout mContainer;

  public static FragmentArticleWeb newInstance(@Nullable final String articleUrl,
                                               @Nullable final Article article,
                                               @Nullable final String issueId,
                                               @Nullable final Long billingId,
                                               @Nullable final Edition edition,
                                               final String publicationDate) {
    // The billing id is stored as a primitive long and read back with a default of -1.
    final Bundle args = new Bundle();
    args.putString(EXTRA_ARTICLE_URL, articleUrl);
    args.putParcelable(EXTRA_ARTICLE, article);
    args.putString(EXTRA_ISSUE_ID, issueId);
    args.putLong(EXTRA_BILLING_ID, billingId);
    args.putParcelable(EXTRA_EDITION, edition);
    args.putString(EXTRA_PUB_DATE, publicationDate);
    final FragmentArticleWeb fragmentArticleWeb = new FragmentArticleWeb();
    fragmentArticleWeb.setArguments(args);
    return fragmentArticleWeb;
  }

  /**
   * This runs after onCreateView, so the injected managers are usable only from here on, for
   * example in onStart.
   */
  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() instanceof ArticleWebComponentProvider) {
      ((ArticleWebComponentProvider) getActivity()).getComponent()
          .fragmentArticleWebComponentBuilder()
          .fragment(this)
          .build()
          .inject(this);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // EventBus throws on double registration, so the guard lets onStart run again after onStop
    // without failing.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    if (mArticle != null) {
      // Builds a lookup key from the argument fields, with number fixed at 0 as in the event that
      // onAddBookmark posts.
      final Bookmark bookmark = Bookmark.builder()
          .issueId(mIssueId)
          .billingId(mBillingId)
          .edition(mEdition)
          .id(mArticle.getId())
          .bookmarkType(Bookmark.Type.ARTICLE)
          .publicationDate(mPublicationDate)
          .number(0)
          .build();
      isBookmarked = mBookmarkManager.isEntityBookmarked(bookmark);
    }
    // Called on every onStart, so coming back to the fragment queues a new parse job.
    showArticle();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Events posted while the fragment is stopped are not delivered to this instance.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  private void showArticle() {
    final String articleTemplate = getArticleTemplate();
    final String articleStyle = getArticleStyle();
    final String copyrightLine = getCopyrightLine();
    // Nothing is loaded if the config gives no template or style, and the spinner then stays
    // visible.
    if (articleTemplate != null && articleStyle != null && (mArticle != null || mArticleUrl != null)) {
      // The cases are checked in order. Offline is chosen when the issue id, edition and article
      // are set and there is no URL. Online is chosen when both the article and the URL are set.
      // Otherwise, if the article is bookmarked, the URL comes from the stored bookmark's path.
      if (mIssueId != null && mEdition != null && mArticle != null && mArticleUrl == null) {
        // Offline article
        loadOfflineArticle(mArticle,
            copyrightLine,
            articleTemplate,
            articleStyle,
            mIssueId,
            mEdition);
      } else if (mArticle != null && mArticleUrl != null) {
        // online article
        loadOnlineArticle(mArticleUrl,
            mArticle,
            copyrightLine,
            articleTemplate,
            articleStyle);
      } else if ((mArticle != null || mArticleUrl == null) && isBookmarked) {
        // Loading bookmarked online article
        final List<Bookmark> bookmarks = mBookmarkManager.getBookmarks();
        String bookmarkPath = null;

        // Linear scan by article id that stops at the first match. With no match, bookmarkPath
        // stays null and the online job gets a null URL.
        for (final Bookmark bookmark : bookmarks) {
          if (bookmark.getId().equals(mArticle.getId())) {
            bookmarkPath = bookmark.getPath();
            break;
          }
        }

        loadOnlineArticle(bookmarkPath,
            mArticle,
            copyrightLine,
            articleTemplate,
            articleStyle);
      }
    }
    // On the first onStart the menu may not exist yet; onCreateOptionsMenu applies the same
    // visibility rule once it does.
    if (getContext() != null && mMenu != null) {
      UI.changeMenuItemVisibility(getContext(), mMenu, R.id.mi_bookmark_article,
          mArticle != null);
    }
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                           @Nullable final Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_article_web, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    initTooltipLayout(inflater, container);
    // Arguments are read again each time the view is recreated, overwriting the fields.
    mArticleUrl = getArguments().getString(EXTRA_ARTICLE_URL, null);
    mArticle = getArguments().getParcelable(EXTRA_ARTICLE);
    mIssueId = getArguments().getString(EXTRA_ISSUE_ID);
    mBillingId = getArguments().getLong(EXTRA_BILLING_ID, -1);
    mEdition = getArguments().getParcelable(EXTRA_EDITION);
    mPublicationDate = getArguments().getString(EXTRA_PUB_DATE);
    // newInstance never stores this key, so this reads false unless the arguments come from
    // elsewhere; onStart overrides it when an article is present.
    isBookmarked = getArguments().getBoolean(EXTRA_IS_BOOKMARKED);
    setHasOptionsMenu(true);
    // The WebView is only created here. It stays out of the layout until initWebView adds it, and
    // it sends the user agent "epaper".
    mWebView = new WebView(mContainer.getContext());
    mWebView.getSettings().setUserAgentString("epaper");
    if (savedInstanceState != null) {
      // Restores the WebView state written by onSaveInstanceState into the same Bundle.
      mWebView.restoreState(savedInstanceState);
    }
    return view;
  }

  private void initWebView() {
    // Returns early when the fragment is detached, because getContext would then be null.
    if (!isAdded()) {
      return;
    }
    // Removing first keeps a single copy of the WebView when a document arrives more than once.
    // Index 0 puts it beneath the container's other children.
    mContainer.removeView(mWebView);
    mContainer.addView(mWebView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    // Reads the level last saved by zoomText, so a new load keeps the user's text size.
    final int zoomLevel = AppPrefs.getArticleZoomLevel(getContext());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Turns off remote WebView debugging; the static call exists only from KitKat on.
      WebView.setWebContentsDebuggingEnabled(false);
    }
    mWebView.getSettings().setTextZoom(zoomLevel);
    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(final WebView view, final int newProgress) {
        super.onProgressChanged(view, newProgress);
        Timber.d("Loading progress: %d", newProgress);
        // Full progress is the only point where content is shown; onPageFinished only logs.
        if (newProgress == 100) {
          showContent();
        }
      }
    });
    mWebView.setWebViewClient(new WebViewClient() {
      @Override
      public void onLoadResource(final WebView view, final String url) {
        url.startsWith("file://");
        super.onLoadResource(view, url);
      }

      @Override
      public void onPageFinished(final WebView view, final String url) {
        Timber.d("Page '%s' loading finished.", url);
      }
    });
  }

  private void initTooltipLayout(final LayoutInflater inflater, @Nullable final ViewGroup container) {
    // Without a container no tooltip layout is inflated, and mTooltipLayout stays null.
    if (container == null) {
      return;
    }
    mTooltipLayout = inflater.inflate(R.layout.layout_toolbar_popup, container, false);
    if (mTooltipLayout != null) {
      // The buttons call zoomText with -10 and +10.
      mTooltipLayout.findViewById(R.id.toolbar_popup_decrease_text_size_btn)
          .setOnClickListener(view -> zoomText(-ZOOM_STEP));
      mTooltipLayout.findViewById(R.id.toolbar_popup_increase_text_size_btn)
          .setOnClickListener(view -> zoomText(+ZOOM_STEP));

    }
  }

  @Override
  public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    // The menu is kept so that showArticle and onAddBookmark can update the bookmark item later.
    mMenu = menu;

    if (mMenu != null) {
      UI.applyBookmarkedStateToMenuItem(getContext(), mMenu, R.id.mi_bookmark_article,
          isBookmarked);
    }

    if (getContext() != null && mMenu != null) {
      UI.changeMenuItemVisibility(getContext(), mMenu, R.id.mi_bookmark_article,
          mArticle != null);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();
    // Handled items return true to consume the selection; unhandled ones fall through to the
    // superclass.
    switch (itemId) {
      case R.id.mi_print_article:
        if (mWebView != null) {
          print(mWebView);
        }
        return true;
      case R.id.mi_bookmark_article:
        // Only when adding a bookmark, the article is first written as JSON to its bookmark path,
        // and then the state toggles.
        if(!isBookmarked && mArticle != null){
          IO.saveArticleToFile(mArticle, PathHelper.getOnlineArticleBookmarkJson(getActivity(),
                  mArticle.getId()), mGson);
        }
        onAddBookmark();
        return true;
      case R.id.mi_text_size:
        // The tooltip is anchored to the toolbar item's view; if no such view is found, nothing is
        // shown.
        final View v = getActivity().findViewById(R.id.mi_text_size);
        if (v != null) {
          showTextSizeTooltip(v);
        }
        return true;
      case R.id.mi_share_article:
        share(mArticle,mHtml);
        return true;
      case android.R.id.home:
        getActivity().onBackPressed();
        return false;
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Nullable
  public Article getArticle() {
    return mArticle;
  }

  private void showTextSizeTooltip(@NonNull final View view) {
    // A second tap on the text-size item dismisses the open tooltip instead of opening another
    // one.
    if (mTooltip != null && mTooltip.isShown()) {
      mTooltip.dismiss();
    } else {
      mTooltip = new Tooltip.Builder(getContext()).anchor(view, 3)
          .content(mTooltipLayout)
          .into((ViewGroup) view.getRootView())
          .show();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The tooltip is dismissed and the WebView destroyed and dropped, so the next onCreateView
    // builds a fresh one. The views are unbound last.
    if (mTooltip != null && mTooltip.isShown()) {
      mTooltip.dismiss();
    }
    mTooltip = null;

    if (mWebView != null) {
      mWebView.destroy();
    }
    mWebView = null;
    mUnbinder.unbind();
  }

  @Nullable
  private String getArticleTemplate() {
    // All three config getters return null when EpApplication has no config, which makes
    // showArticle skip loading.
    final Config config = EpApplication.getConfig();
    if (config != null) {
      return config.getArticleTemplate(getActivity());
    }
    return null;
  }

  @Nullable
  private String getCopyrightLine() {
    final Config config = EpApplication.getConfig();
    if (config != null) {
      return config.getCopyrightLine();
    }
    return null;
  }

  @Nullable
  private String getArticleStyle() {
    final Config config = EpApplication.getConfig();
    if (config != null) {
      return config.getArticleStyle(getActivity());
    }
    return null;
  }

  private void loadOnlineArticle(@Nullable final String articleUrl,
                                 @NonNull final Article article,
                                 @Nullable final String copyrightLine,
                                 @NonNull final String htmlTemplate,
                                 @NonNull final String css) {
    // Missing content becomes an empty string. The edition id is passed only when an edition
    // exists.
    final String articleHTML = article.getContent() == null ? "" : article.getContent();
    final OnlineArticleParseJob
        onlineArticleParseJob =
        new OnlineArticleParseJob(articleUrl, article, htmlTemplate, css, articleHTML,
            copyrightLine, article.getId(), mIssueId, mEdition != null ? mEdition.getId() : null);
    mJobManager.addJobInBackground(onlineArticleParseJob);
  }

  private void loadOfflineArticle(@NonNull final Article article,
                                  @Nullable final String copyrightLine,
                                  @NonNull final String htmlTemplate,
                                  @NonNull final String css,
                                  @NonNull final String issueId,
                                  @NonNull final Edition edition) {
    final String articleHTML = article.getContent() == null ? "" : article.getContent();
    final File articleJsonDir = PathHelper.getArticleDir(getActivity(), issueId, article.getId(), edition);
    final Map<Media, File> mediaFileMap = new HashMap<>();
    // Each media item is mapped to its local file under issue, article and edition; an article
    // without medias gives an empty map.
    if (article.getMedias() != null) {
      for (final Media articleMedia : article.getMedias()) {
        mediaFileMap.put(articleMedia,
            PathHelper.getMediaFile(getActivity(), issueId, article.getId(),
                articleMedia.getId(), articleMedia.getType(), edition));
      }
    }
    final OfflineArticleParseJob
        offlineArticleParseJob =
        new OfflineArticleParseJob(articleJsonDir, article, mediaFileMap, htmlTemplate,
            css, articleHTML, copyrightLine, mIssueId, mEdition != null ? mEdition.getId() : null,
            mArticle != null ? mArticle.getId() : null);
    mJobManager.addJobInBackground(offlineArticleParseJob);
  }

  private void showContent() {
    if (mNoContent != null) {
      mNoContent.setVisibility(View.GONE);
    }
    if (mWebView != null) {
      mWebView.setVisibility(View.VISIBLE);
    }
  }

  private void print(@NonNull final WebView webView) {
    // Printing works only from KitKat on; on older devices nothing happens and no analytics event
    // is logged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mAnalyticsManager.logEvent("print");
      final PrintManager printManager = (PrintManager) this.getActivity()
          .getSystemService(Context.PRINT_SERVICE);
      final PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter();
      // The print job is named after the app and uses default print attributes.
      printManager.print(getString(R.string.app_name), printDocumentAdapter,
          new PrintAttributes.Builder().build());
    }
  }

  private void onAddBookmark() {
    if (mArticle != null) {
      // The flag and icon switch at once. The store changes only through whatever handles the
      // posted event, and its number is 0 to match the key built in onStart.
      isBookmarked = !isBookmarked;
      if (mMenu != null) {
        UI.applyBookmarkedStateToMenuItem(getContext(), mMenu, R.id.mi_bookmark_article,
            isBookmarked);
      }
      EventBus.getDefault()
          .post(new BookmarksEvent.OnArticleBookmarkClicked(mIssueId, mBillingId, mEdition,
              mArticle.getId(),
              mPublicationDate, 0));
    }
  }

  private void share(@Nullable final Article article, @Nullable final String html){
    if (mShareHelper != null) {
      mShareHelper.onShareArticle(article, html);
    }

  }

  private void zoomText(final int step) {
    if (mWebView == null) {
      return;
    }
    // The event is logged even when the clamp leaves the zoom unchanged.
    mAnalyticsManager.logEvent(
        step >= 0 ? "increase_font_size"
            : "decrease_font_size");
    final int currentZoomLevel = mWebView.getSettings().getTextZoom();
    int newZoomLevel = currentZoomLevel + step;
    // Example: at 190, +10 gives 200; at 200, +10 gives 210, which is clamped to 200; at 30, -10
    // gives 20, which is clamped to 30.
    newZoomLevel = Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, newZoomLevel));
    mWebView.getSettings().setTextZoom(newZoomLevel);
    // Saved so that the next initWebView starts at this level.
    AppPrefs.storeArticleZoomLevel(getContext(), newZoomLevel);
  }

  private void onAmpArticleReady(@NonNull final String url) {
    // The WebView is attached before the URL is loaded, so the load happens in the visible view.
    initWebView();
    if (mWebView != null) {
      mWebView.loadUrl(url);
    }
  }

  @Override
  public void onArticleReady(final OnArticleDocumentReady event) {
    // Events without an article URL are ignored. The URL serves as the base, so relative links in
    // the HTML resolve against it. Null MIME type and encoding leave the WebView defaults.
    if (event.getArticleUrl() != null) {
      mHtml = event.getDocument().html();
      initWebView();
      if (mWebView != null) {
        mWebView.loadDataWithBaseURL(event.getArticleUrl(), mHtml, null, null, null);
      }
    }
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mWebView != null) {
      // Written into the fragment's Bundle for restoreState in onCreateView.
      mWebView.saveState(outState);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onArticleDocumentReady(final OnArticleDocumentReady event) {
    // Every registered fragment receives each event on the main thread, so only the one whose
    // article id matches loads the document.
    if (mArticle != null && mArticle.getId().equals(event.getArticleId())) {
      onArticleReady(event);
    }
  }
}
