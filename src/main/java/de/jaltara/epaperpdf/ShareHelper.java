package de.jaltara.epaperpdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ListView;

import de.jaltara.common.utils.common.Sharing;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.util.Date;
import de.jaltara.epaperpdf.util.PathHelper;
import de.jaltara.epaperpdf.util.UrlHelper;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ShareHelper {

  private Context mContext;
  private AnalyticsManager mAnalyticsManager;

  @Inject
  public ShareHelper(@ForActivity @NonNull Context context, @NonNull AnalyticsManager analyticsManager) {
    mContext = context;
    mAnalyticsManager = analyticsManager;
  }

  /**
   * Method for sharing pages. Following handling:
   * - if sharetype of page is forbidden, display a message that sharing is forbidden.
   * - If sharetype of page is link, display chooser which opens sharepopup for link of page
   *
   * @param pages Pages which should be shared. In case of a spread size = 2
   * @param publicationId Id of the publication
   */
  public void onSharePage(@NonNull final List<Page> pages, @NonNull final String publicationId, @NonNull final Edition publicationType, @Nullable String remoteName) {
    // send analytic event
    mAnalyticsManager.logEvent("share", "page", null, null, null);

    // A single page is shared directly. A two-page spread needs both ids set and lets the user
    // pick one. Any other size, or a spread with a missing id, does nothing beyond the analytics
    // event.
    if (pages.size() == 1) {
      sharePage(pages, publicationId, publicationType, 0, remoteName);
    } else if (pages.size() == 2 && pages.get(0).getId() != null && pages.get(1).getId() != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
              .setTitle(R.string.pdf_view_share_multiple_pages_chooser_title)
              .setSingleChoiceItems(R.array.pdf_view_share_page_positions, 0, null)
              .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                // No listener is passed to setSingleChoiceItems, so the choice is read back from
                // the dialog's list when OK is pressed. Its position, with row 0 preselected, is
                // used directly as the index into pages.
                ListView view = ((AlertDialog) dialog).getListView();
                final int itemPosition = view.getCheckedItemPosition();
                sharePage(pages, publicationId, publicationType, itemPosition, remoteName);
              })
              .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());

      builder.show();
    }
  }

  private void sharePage(@NonNull List<Page> pages, @NonNull String publicationId, @NonNull Edition publicationType, int index, @Nullable String remoteName) {
    // The null check comes first because switching on a null enum throws a NullPointerException.
    // Any share type other than forbidden or link falls to the PDF branch.
    if (pages.get(index).getShareType() != null) {
      switch (pages.get(index).getShareType()) {
        case forbidden:
          alertForbidden(false);
          break;
        case link:
          shareLink(pages, publicationId, publicationType, index, remoteName);
          break;
        default:
          sharePdfPage(pages, publicationId, publicationType, index, remoteName);
          break;
      }
    } else {
      // A page without share type is treated as not sharable.
      alertForbidden(false);
    }
  }

  /**
   * The flag only picks the message text; the title and the OK button are the same for pages and
   * articles.
   */
  private void alertForbidden(boolean article) {
    final String pageMsg = mContext.getString(R.string.not_sharable_page_message);
    final String message = article ? mContext.getString(R.string.not_sharable_article_message) : pageMsg;
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setTitle(mContext.getString(R.string.view_share_forbidden_title));
    builder.setMessage(message);
    builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
      dialog.dismiss();
    });
    AlertDialog dialogPopup = builder.create();
    dialogPopup.show();
  }

  private void shareLink(final List<Page> pages, @NonNull final String publicationId, @NonNull final Edition publicationType, int index, @Nullable String remoteName) {
    // The page's share URL carries a server id prefix, and that id is looked up among the
    // configured servers to get a base URL. If either lookup yields null or an empty string,
    // nothing is shared and no message is shown.
    String serverId = UrlHelper.getServerIdFromRelativePath(pages.get(index).getShareUrl());
    String serverUrl = UrlHelper.getServerUrl(EpApplication.getServers(), serverId);

    if (!TextUtils.isEmpty(serverId) && !TextUtils.isEmpty(serverUrl)) {
      String rel = pages.get(index).getShareUrl();
      // Every occurrence of "id:" is swapped for the base URL; for example, id A with base U turns
      // "A:p/1" into "Up/1".
      String correct = rel.replace(serverId + ":", serverUrl);

      Sharing.share(new Sharing.SharingBuilder()
          .context(mContext)
          .subject(getPageSubject(publicationType.getName(), Date.getCalendarRepresentationFromPublicationDate(mContext, remoteName)))
          .title(mContext.getString(R.string.pdf_view_share_title))
          .contentUrl(correct)
          .shareChooserTitle(mContext.getString(R.string.pdf_view_share_chooser_title)));
    }
  }

  @SuppressLint("StringFormatInvalid")
  private String getPageSubject(Object... params) {
    String subject = mContext.getString(R.string.pdf_view_share_subject);
    return subject.contains("%") ? String.format(subject, params) : subject;
  }

  private void sharePdfPage(@NonNull final List<Page> pages, @NonNull final String publicationId,
                            @NonNull final Edition publicationType, int index, @Nullable String remoteName) {
    // Resolves the locally stored PDF of the chosen page. If PathHelper returns null, no intent is
    // built and nothing happens.
    File res = PathHelper.getPagePdf(mContext, publicationId, pages.get(index).getId(), publicationType);
    Uri pdfUri = null;
    if (res != null) {
      pdfUri = Uri.fromFile(res);
    }

    if (pdfUri != null) {
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("application/pdf");
      shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
      // setFlags replaces all flags with the read grant, so the receiving app may open the file
      // URI.
      shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      String msg = EpApplication.getConfig() != null ? "\n" + EpApplication.getConfig().getCopyrightLine() : "";
      Spanned text = getHtmlFromText(msg);
      shareIntent.putExtra(Intent.EXTRA_TEXT, text);
      shareIntent.putExtra(Intent.EXTRA_HTML_TEXT, text);

      // The chooser is started only when some activity can handle the intent, which avoids an
      // ActivityNotFoundException. Otherwise the action silently does nothing.
      if (shareIntent.resolveActivity(mContext.getPackageManager()) != null) {
        mContext.startActivity(Intent.createChooser(shareIntent, "Share PDF"));
      }
    }
  }

  public void onShareArticle(@Nullable Article article, @Nullable String publicationId) {
    mAnalyticsManager.logEvent("share", "article", null, null, null);

    // A null article or a missing share type is reported with the article variant of the
    // not-sharable message.
    if (article == null || article.getShareType() == null) {
      alertForbidden(true);
      return;
    }

    Timber.d("Action to share an article[id: %s; shareType: %s] triggered.", article.getId(), article.getShareType());
    // Only link is handled specially; every other share type shares the full article content.
    switch (article.getShareType()) {
      case link:
        shareArticleLink(article);
        break;
      default:
        shareWholeArticle(article, publicationId);
        break;
    }
  }

  private void shareArticleLink(Article article) {
    // The article's share URL goes through UrlHelper.expandRelativeUrl, unlike the page flow,
    // which resolves the server id itself.
    String url = UrlHelper.expandRelativeUrl(article.getShareUrl());
    Sharing.share(new Sharing.SharingBuilder()
            .context(mContext)
            .subject(article.getTitle())
            .title(article.getTitle())
            .contentUrl(url)
            .app(mContext.getString(R.string.app_name))
            .shareChooserTitle(mContext.getString(R.string.share_chooser_title)));
  }

  /**
   * FROM_HTML_MODE_COMPACT and CSS colour support exist only from API 24 (N); older releases fall
   * back to the single-argument fromHtml.
   */
  private Spanned getHtmlFromText(@NonNull String text) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_OPTION_USE_CSS_COLORS);
    } else {
      return Html.fromHtml(text);
    }
  }

  private void shareWholeArticle(@Nullable Article article, @Nullable String publicationId) {
    // Returns without sharing when there is no article or no publication id.
    if (article == null || TextUtils.isEmpty(publicationId)) {
      return;
    }
    String msg = EpApplication.getConfig() != null ? EpApplication.getConfig().getCopyrightLine() : "";
    String body = article.getContent().contains(msg) ? article.getContent() : article.getContent() + "\n" + msg;
    Spanned content = getHtmlFromText(body);
    Sharing.share(new Sharing.SharingBuilder()
        .context(mContext)
        .subject(article.getTitle())
        .app(mContext.getString(R.string.app_name))
        .title(article.getTitle())
        .contentPlain(content.toString())
        .contentHtml(content)
        .tags(null)
        .author(null)
        .contentUrl(article.getShareUrl())
        .shareChooserTitle(mContext.getString(R.string.share_chooser_title)));
  }
}
