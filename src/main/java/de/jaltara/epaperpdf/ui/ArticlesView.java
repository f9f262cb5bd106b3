/*
 * Declares what the articles screen needs from its view layer: setting listeners, building the
 * pager adapter for an issue, refreshing pages from issue state or article lists, showing the
 * section title and buy notice, and saving and restoring state. ArticlesViewListener is the
 * channel back, through which the view asks for a gallery or reports a bookmark click.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;

import java.util.List;

public interface ArticlesView extends BaseView, TocViewProvider
{
	/**
	 * Both listener setters accept null.
	 */
	void setViewListener(@Nullable ArticlesViewListener listener);

	void setBillingListener(@Nullable BillingManager.BillingListener l);

	/**
	 * Only the activity, fragment manager and reading mode are non-null. The issue state, billing
	 * id, page id, product type, edition and article id may all be null.
	 */
	void initArticlesViewFragmentAdapter(@NonNull ArticlesActivity activity, @NonNull
		 FragmentManager fm, @Nullable IssueState results, @Nullable String billingId, @Nullable
		 Long pageId, @Nullable Product.Type productType,
		@Nullable Edition edition, @Nullable String articleId, @NonNull ArticlesActivity
			 .ReadingMode readingMode);

	void updateViewPagerWithIssueState(@Nullable IssueState issueState);

	/**
	 * The two overloads differ: one takes a whole non-null list plus an optional article id, the
	 * other a single, possibly null article plus its URL.
	 */
	void updateViewPagerWithNewData(@NonNull List<Article> issueArticleList, @Nullable String
		 articleId);

	void updateViewPagerWithNewData(@Nullable Article article, @Nullable String articleUrl);

	void setRessortTitle(@NonNull AppCompatActivity activity, @Nullable String ressort);

	void updateArticles(@NonNull Context appContext, @NonNull List<Article> issueArticleList);

	void onSaveInstanceState(Bundle outState);

	void onRestoreInstanceState(Bundle savedInstanceState);

	void onGalleryClick();

	void showBuyNotification(boolean show);

	interface ArticlesViewListener
	{
		void showGallery(String articleId);

		void onArticleBookmarkClicked(Bookmark bookmark);
	}
}
