/*
 * Shows the articles matching a search query. A search intent, whether it starts the activity or
 * reaches an existing one, installs a fresh results adapter and restarts a loader with the query.
 * The loader callbacks then update the count label and hand the list to that adapter. A result
 * click arrives as an event-bus event, is logged to analytics, and opens ArticlesActivity on that
 * article with its issue data passed as extras.
 */
package de.jaltara.epaperpdf.ui;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.SearchResultsRecyclerAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.events.SearchItemClickedEvent;
import de.jaltara.epaperpdf.loader.SearchResultsLoader;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.SearchArticle;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ArticlesSearchResultsActivity extends BaseActivity
{
	/**
	 * This is the id under which the search loader is registered with the support LoaderManager.
	 * Every search reuses it, so a new query replaces the previous loader.
	 */
	private static int LOADER_SEARCH_RESULTS;
	@Inject
	AnalyticsManager mAnalyticsManager;
	@BindView(R.id.search_results_count_lbl)
	TextView mTxtItemCountLbl;
	@BindView(R.id.search_results)
	RecyclerView mRecViewSearchResults;

	private LinearLayoutManager mLtMngRecViewSearchResults;
	private SearchResultsRecyclerAdapter mSearchResultsRecViewAdapter;


	/**
	 * The callbacks read the query from the bundle built in handleSearchIntent. They feed the
	 * result into whichever adapter that method installed last.
	 */
	LoaderManager.LoaderCallbacks<List<SearchArticle>> mSearchResultsLoader = new LoaderManager
		 .LoaderCallbacks<List<SearchArticle>>()
	{
		@Override
		public Loader<List<SearchArticle>> onCreateLoader(int id, Bundle args)
		{
			// Without the query key, no loader is created and null is returned to the
			// LoaderManager.
			if (args.containsKey("KEY_SEARCH_QUERY"))
			{
				return new SearchResultsLoader(ArticlesSearchResultsActivity.this, args.getString("KEY_SEARCH_QUERY"));
			}
			return null;
		}

		@Override
		public void onLoadFinished(Loader<List<SearchArticle>> loader, List<SearchArticle>
			 issueArticleList)
		{
			// A null result is shown as a count of 0. For example, a list of 12 articles fills the
			// template with 12, and null fills it with 0.
			if (issueArticleList != null)
			{
				String strItemCountText = String.format(getString(R.string.search_count_lbl_template),
					 issueArticleList.size());
				mTxtItemCountLbl.setText(strItemCountText);
			} else
			{
				String strItemCountText = String.format(getString(R.string.search_count_lbl_template), 0);
				mTxtItemCountLbl.setText(strItemCountText);
			}

			// The list is passed on even when it is null, leaving the adapter to decide how an
			// absent list is displayed.
			mSearchResultsRecViewAdapter.swapDataItems(issueArticleList);
		}

		@Override
		public void onLoaderReset(Loader<List<SearchArticle>> loader)
		{
			// On reset the label drops to 0 and the adapter receives null, so no stale results
			// stay visible.
			String strItemCountText = String.format(getString(R.string.search_count_lbl_template), 0);
			mTxtItemCountLbl.setText(strItemCountText);

			mSearchResultsRecViewAdapter.swapDataItems(null);
		}
	};

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_results);
		// Views must be bound first, because initRecyclerView uses mRecViewSearchResults.
		ButterKnife.bind(this);

		initRecyclerView();

		// Inject activity fields
		getEpApplication().getAppComponent().articlesSearchResultsComponentBuilder().activity(this)
			 .build()
			 .inject(this);

		// Injection has to finish before this line and before handleSearchIntent, since both use
		// mAnalyticsManager.
		mAnalyticsManager.logEvent("view_item_list", "search", null, null, null);

		handleSearchIntent(getIntent());
	}

	private void initRecyclerView()
	{
		mLtMngRecViewSearchResults = new LinearLayoutManager(this);
		mLtMngRecViewSearchResults.setOrientation(LinearLayoutManager.VERTICAL);
		mRecViewSearchResults.setLayoutManager(mLtMngRecViewSearchResults);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		handleSearchIntent(intent);
	}

	/**
	 * Intents with any other action are ignored, leaving the current results and loader in place.
	 */
	private void handleSearchIntent(Intent intent)
	{
		if (Intent.ACTION_SEARCH.equals(intent.getAction()))
		{
			String strSearchQuery = intent.getStringExtra(SearchManager.QUERY);
			Timber.d("Search query: %s", strSearchQuery);

			Edition edition = AppPrefs.getEdition(this);
			// Each query gets a new adapter, tied to the edition currently stored in AppPrefs and
			// to the query text.
			mSearchResultsRecViewAdapter = new SearchResultsRecyclerAdapter(this, edition, null, strSearchQuery);
			mRecViewSearchResults.setAdapter(mSearchResultsRecViewAdapter);

			// Start search through prepared SearchResultsLoader
			Bundle loaderParams = new Bundle();
			loaderParams.putString("KEY_SEARCH_QUERY", strSearchQuery);

			mAnalyticsManager.logEvent("search", null,
				 null, null, null, strSearchQuery);

			// restartLoader discards any existing loader with this id and starts one with the new
			// arguments. initLoader would instead keep the old loader and its old query.
			getSupportLoaderManager().restartLoader(LOADER_SEARCH_RESULTS, loaderParams,
				 mSearchResultsLoader);
		}
	}

	/**
	 * The EventBus calls this when a result is clicked, which only happens while the activity is
	 * registered on the bus.
	 */
	@Subscribe
	public void onSearchItemClicked(SearchItemClickedEvent evt)
	{
		mAnalyticsManager.logEvent("view_search_results", "article",
			 evt.getArticle().getId(), evt.getArticle().getTitle(), null,
			 evt.getSearchQuery());
		Intent intent = new Intent(this, ArticlesActivity.class);
		intent.putExtra("de.infranken.areader.EXTRA_ISSUE_ID", evt.getIssueId());
		intent.putExtra("de.infranken.areader.EXTRA_BILLING_ID", evt.getBillingId());
		// The product type travels as its enum ordinal, so the receiver must map the number back
		// using the same enum order.
		intent.putExtra("de.infranken.areader.EXTRA_PRODUCT_TYPE", evt.getProductType() != null ? evt.getProductType().ordinal() : null);
		intent.putExtra("de.infranken.areader.EXTRA_EDITION", evt.getEdition());
		intent.putExtra("de.infranken.areader.EXTRA_PDF_PAGE_ID", evt.getPageId());
		intent.putExtra("de.infranken.areader.EXTRA_ARTICLE_ID", evt.getArticle().getId());
		intent.putExtra("de.infranken.areader.EXTRA_RESSORT", evt.getRessort());
		// ArticlesActivity reads the publication date as the issue's text, which the loader read as German time
		SimpleDateFormat pubDateFormat = new SimpleDateFormat(getString(R.string.publication_parse_date_format), Locale.getDefault());
		pubDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+1"));
		intent.putExtra("de.infranken.areader.EXTRA_PUB_DATE", evt.getIssueDate() != null ? pubDateFormat.format(evt.getIssueDate()) : null);
		// The lock flag is set to true for every article opened from search results.
		intent.putExtra("de.infranken.areader.EXTRA_LOCK_TOC", true);
		startActivity(intent);
	}
}
