/*
 * Shows the user's bookmarked pages in a horizontal list and bookmarked articles in a vertical
 * list, each under a title that reports its item count. onCreateView binds the views, injects the
 * page adapter factory when hosted by BookmarksActivity, builds both lists, then starts one loader
 * per list. onResume restarts both loaders so the lists reflect the latest stored bookmarks.
 * Loader results flow through the callbacks into updateArticles and updatePages, which swap the
 * adapter data and rewrite the title. Both update methods do nothing once the title view or the
 * adapter is null.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.adapter.recycler.BookmarksArticlesRecyclerAdapter;
import de.jaltara.epaperpdf.adapter.recycler.BookmarksPagesRecyclerAdapter;
import de.jaltara.epaperpdf.adapter.recycler.BookmarksPagesRecyclerAdapterFactory;
import de.jaltara.epaperpdf.loader.BookmarkArticlesLoader;
import de.jaltara.epaperpdf.loader.BookmarkPagesLoader;
import de.jaltara.epaperpdf.model.BookmarkedArticle;
import de.jaltara.epaperpdf.model.BookmarkedPage;
import de.jaltara.epaperpdf.util.HorizontalSpaceItemDecoration;
import de.jaltara.epaperpdf.util.VerticalSpaceItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class FragmentBookmark extends Fragment {

    private static final String TAG = FragmentBookmark.class.getSimpleName();

    /**
     * Loader ids must be distinct within this fragment's LoaderManager so the two queries don't
     * replace each other.
     */
    private static final int LOADER_ARTICLES = 0;
    private static final int LOADER_PAGES = 1;


    @Nullable
    private Unbinder mUnbinder = null;


    @BindView(R.id.bookmarks_observable_scroll_view)
    NestedScrollView  mScrollView;
    @BindView(R.id.bookmarks_pages_title)
    TextView                   mPagesTitle;
    @BindView(R.id.bookmarks_news_title)
    TextView                   mArticlesTitle;

    /**
     * Stays null when the host is not BookmarksActivity, because injection is skipped then. In
     * that case the pages list gets no adapter.
     */
    @Nullable
    @Inject
    BookmarksPagesRecyclerAdapterFactory             mFactory;

    @BindView(R.id.bookmarks_recycler_view_pages)
    RecyclerView mPagesRecyclerView;
    @BindView(R.id.bookmarks_recycler_view_news)
    RecyclerView mArticlesRecyclerView;

    private LoaderManager.LoaderCallbacks<List<BookmarkedPage>> mBookmarkPagesLoaderCallback;
    private BookmarksPagesRecyclerAdapter              mPagesAdapter;
    private BookmarksArticlesRecyclerAdapter mArticlesAdapter;
    private LoaderManager.LoaderCallbacks<List<BookmarkedArticle>> mArticlesLoaderCallback;

    public static FragmentBookmark newInstance() {
        return new FragmentBookmark();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Injection has to happen before initRecyclerViews, which reads mFactory to build the
        // pages adapter.
        if(getActivity() instanceof BookmarksActivity) {
            BookmarksActivity activity = (BookmarksActivity) getActivity();
            activity.getComponent().fragmentBookmarkComponentBuilder().fragment(this).build().inject(this);
        }

        initRecyclerViews(getContext());

        // The callbacks are created first because initLoader takes them as arguments.
        defineArticlesLoader();
        definePageLoader();

        // initLoader reuses an existing loader with the same id if one survives, and only calls
        // onCreateLoader when none exists.
        getLoaderManager().initLoader(LOADER_ARTICLES, null, mArticlesLoaderCallback);
        getLoaderManager().initLoader(LOADER_PAGES, null, mBookmarkPagesLoaderCallback);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never ran. Unbinding nulls the bound views, which makes later
        // updates stop at their null checks.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void initRecyclerViews(@NonNull Context context) {
        // pages
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPagesRecyclerView.setLayoutManager(layoutManager);
        // The factory receives null as its argument. With no factory the adapter is null, the list
        // has no adapter, and updatePages returns early.
        mPagesAdapter = (mFactory != null) ? mFactory.create(null) : null;
        mPagesRecyclerView.setAdapter(mPagesAdapter);
        mPagesRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(R.dimen.bookmarks_page_rec_view_item_right_margin, true));
        // Nested scrolling is off so the outer NestedScrollView scrolls both lists as part of one
        // page.
        mPagesRecyclerView.setNestedScrollingEnabled(false);



        // articles
        LinearLayoutManager articlesLM = new LinearLayoutManager(context);
        articlesLM.setOrientation(LinearLayoutManager.VERTICAL);
        mArticlesRecyclerView.setLayoutManager(articlesLM);
        mArticlesAdapter = new BookmarksArticlesRecyclerAdapter(context, null);
        mArticlesRecyclerView.setAdapter(mArticlesAdapter);
        mArticlesRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(R.dimen.bookmarks_left_margin));
        mArticlesRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // restartLoader discards any running or finished loader and creates a new one, which
        // forces a fresh query each time the fragment comes to the front.
        getLoaderManager().restartLoader(LOADER_ARTICLES, null, mArticlesLoaderCallback);
        getLoaderManager().restartLoader(LOADER_PAGES, null, mBookmarkPagesLoaderCallback);
    }

    private void defineArticlesLoader() {
        mArticlesLoaderCallback = new LoaderManager.LoaderCallbacks<List<BookmarkedArticle>>() {
            @Override
            public Loader<List<BookmarkedArticle>> onCreateLoader(int id, Bundle args) {
                return new BookmarkArticlesLoader(getContext());
            }

            @Override
            public void onLoadFinished(Loader<List<BookmarkedArticle>> loader, List<BookmarkedArticle> data) {
                updateArticles(data);
            }

            @Override
            public void onLoaderReset(Loader<List<BookmarkedArticle>> loader) {
                // On reset the previous result is no longer valid, so the adapter is handed null
                // instead of the old list.
                updateArticles(null);
            }
        };
    }

    private void definePageLoader() {
        mBookmarkPagesLoaderCallback = new LoaderManager.LoaderCallbacks<List<BookmarkedPage>>() {
            @Override
            public Loader<List<BookmarkedPage>> onCreateLoader(int id, Bundle args) {
                return new BookmarkPagesLoader(getContext());
            }

            @Override
            public void onLoadFinished(Loader<List<BookmarkedPage>> loader, List<BookmarkedPage> data) {
                updatePages(data);
            }

            @Override
            public void onLoaderReset(Loader<List<BookmarkedPage>> loader) {
                updatePages(null);
            }
        };
    }

    private void updateArticles(@Nullable List<BookmarkedArticle> bookmarkList) {
        // Results can arrive after onDestroyView has nulled the title view, and in that case the
        // update is skipped.
        if (mArticlesAdapter == null || mArticlesTitle == null) {
            return;
        }

        mArticlesAdapter.swapDataItems(bookmarkList);
        // The count comes from the adapter after the swap, not from the list itself, so a null
        // list still yields whatever count the adapter reports.
        mArticlesTitle.setText(String.format(getString(R.string.bookmarks_articles_title_template),
                mArticlesAdapter.getItemCount()));
    }

    private void updatePages(@Nullable List<BookmarkedPage> bookmarkList) {
        // Also returns when no factory was injected, because mPagesAdapter is then null.
        if (mPagesAdapter == null || mPagesTitle == null) {
            return;
        }

        mPagesAdapter.swapDataItems(bookmarkList);
        mPagesTitle.setText(String.format(getString(R.string.bookmarks_pages_title_template),
                mPagesAdapter.getItemCount()));
    }

}
