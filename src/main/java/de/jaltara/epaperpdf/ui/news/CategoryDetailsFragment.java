/*
 * Shows the RSS items of one news category, inside FragmentRss or on its own in
 * CategoryDetailsActivity. The base URL, name, id, parent id and path come from the arguments
 * bundle into fields in onCreate. Later, showCategory overwrites both the bundle and the fields.
 * onCreateView injects the view and manager, then binds the layout. onViewCreated starts a loader
 * on the activity's LoaderManager and asks RssManager to fetch the feed URL. onLoadFinished passes
 * the loaded entries to CategoryDetailsView.
 */
package de.jaltara.epaperpdf.ui.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.loader.RssLoader;
import de.jaltara.epaperpdf.managers.RssManager;
import de.jaltara.epaperpdf.model.rss.Rss;
import de.jaltara.epaperpdf.model.rss.RssItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This fragment shows information of the item clicked in {@link CategoriesFragment}
 */
public class CategoryDetailsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Rss>,
        CategoryDetailsView.NewsItemsViewPresenter {

    /**
     * Argument keys shared by newInstance, onCreate and showCategory, so the three stay in step.
     */
    public static final String ARG_CATEGORY_BASE_URL = "category_base_url";
    public static final String ARG_CATEGORY_NAME = "category_name";
    public static final String ARG_CATEGORY_ID = "category_id";
    public static final String ARG_PARENT_ID = "parent_id";
    public static final String ARG_CATEGORY_PATH = "category_path";

    /**
     * Loader id on the activity's LoaderManager, not the fragment's, which is why onDestroy has to
     * destroy it explicitly.
     */
    private static final int NEWS_ITEMS_LOADER_ID = 601;

    /**
     * Both injected fields are null until initInjection runs in onCreateView; fetchFeed and
     * onStart check for null, while getCategoryDetailsView throws.
     */
    @Inject
    @Nullable
    RssManager mRssManager;
    @Inject
    @Nullable
    CategoryDetailsView mCategoryDetailsView;
    /**
     * The fragment argument representing the section of rss items to display.
     */
    @Nullable
    private String mName;
    @Nullable
    private String mId;
    @Nullable
    private String mParentId;
    @Nullable
    private Unbinder mUnbinder;
    @Nullable
    private String mBaseUrl;
    @Nullable
    private String mPath;

    public CategoryDetailsFragment() {
        // needs to be empty for fragment factory
    }

    /**
     * Returns a new instance of this fragment for the given section name (rss feed).
     */
    public static CategoryDetailsFragment newInstance(@Nullable String baseUrl, @Nullable String categoryName,
                                                      @Nullable String categoryId, @Nullable String parentId,
                                                      @Nullable String path) {

        Bundle args = new Bundle();
        // All five values are stored only when categoryName is non-null; otherwise the bundle is
        // empty, every field reads back null in onCreate and getRssFullUrl yields "".
        if (categoryName != null) {
            args.putString(ARG_CATEGORY_BASE_URL, baseUrl);
            args.putString(ARG_CATEGORY_NAME, categoryName);
            args.putString(ARG_CATEGORY_ID, categoryId);
            args.putString(ARG_PARENT_ID, parentId);
            args.putString(ARG_CATEGORY_PATH, path);
        }

        CategoryDetailsFragment fragment = new CategoryDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Relies on arguments being set, as newInstance and showCategory do.
        mBaseUrl = getArguments().getString(ARG_CATEGORY_BASE_URL);
        mName = getArguments().getString(ARG_CATEGORY_NAME);
        mId = getArguments().getString(ARG_CATEGORY_ID);
        mParentId = getArguments().getString(ARG_PARENT_ID);
        mPath = getArguments().getString(ARG_CATEGORY_PATH);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_category_details, container, false);
        // getCategoryDetailsView throws while mCategoryDetailsView is null, so injection must come
        // before bind and setContentView.
        initInjection(); // NOTE: needs to be called before bind
        mUnbinder = ButterKnife.bind(getCategoryDetailsView(), rootView);
        // Attaches the adapter to the RecyclerView, which the bind call has just filled in.
        getCategoryDetailsView().setContentView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader reads the feed URL once, in onCreateLoader; a later category change needs
        // restartLoader, as in showCategory.
        getActivity().getSupportLoaderManager().initLoader(NEWS_ITEMS_LOADER_ID, null, this);
        fetchFeed();
    }

    private void fetchFeed() {
        if (mRssManager != null) {
            // With an empty base URL the manager is asked for "", because getRssFullUrl ignores
            // the path in that case.
            mRssManager.fetchRssFeed(getRssFullUrl());
        }
    }

    /**
     * Joins parent id and id with a slash: parent "a" and id "b" give "a/b", an empty parent gives
     * "b", and both empty give "".
     */
    @Deprecated
    @NonNull
    private String getRssFeedPath() {
        final StringBuilder feedPath = new StringBuilder();

        if (!TextUtils.isEmpty(mParentId)) {
            feedPath.append(mParentId).append("/");
        }

        if (!TextUtils.isEmpty(mId)) {
            feedPath.append(mId);
        }

        return feedPath.toString();
    }

    @NonNull
    private String getRssFullUrl() {
        // An empty or null base URL returns "" even when a path is set; otherwise a base "x" with
        // path "/y" gives "x/y", and a null path gives "x".
        if (TextUtils.isEmpty(mBaseUrl)) {
            return "";
        } else {
            return mPath == null ? mBaseUrl : mBaseUrl + mPath;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mCategoryDetailsView != null) {
            mCategoryDetailsView.onStart();
        }
    }

    @Override
    public void onDestroy() {
        // The loader lives on the activity's LoaderManager, so without this it would outlive the
        // fragment.
        getActivity().getSupportLoaderManager().destroyLoader(NEWS_ITEMS_LOADER_ID);
        super.onDestroy();
        if (mUnbinder != null) {
            // Clears the bound views of the view implementation; a second unbind on the same
            // binding throws IllegalStateException.
            mUnbinder.unbind();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Loader<Rss> onCreateLoader(final int loaderId, final Bundle bundle) {
        // The manager and URL are captured at creation, so the loader keeps the category that was
        // current when it was created or restarted.
        return new RssLoader(getContext(), mRssManager, getRssFullUrl());
    }

    @Override
    public void onLoadFinished(final Loader<Rss> loader, final Rss rssFeed) {
        // A null feed or null entries clears the list with an empty one instead of leaving the
        // previous category's items.
        if (rssFeed != null && rssFeed.getEntries() != null) {
            getCategoryDetailsView().setItems(rssFeed.getEntries());
        } else {
            getCategoryDetailsView().setItems(new ArrayList<>());
        }
        // The progress bar is hidden only for a non-null feed, so a null result keeps it spinning.
        if (rssFeed != null && mCategoryDetailsView != null) {
            mCategoryDetailsView.onContentReady();
        }
    }

    /**
     * A null name returns the list unchanged; otherwise only items whose category equals the name
     * exactly are kept, e.g. name "Sport" keeps "Sport" but drops "sport".
     */
    private List<RssItem> filterRssItems(@NonNull final List<RssItem> rssItems) {
        if (mName == null) {
            return rssItems;
        }

        final List<RssItem> filteredItems = new ArrayList<>();
        for (RssItem item : rssItems) {
            if (item.getCategory().equals(mName)) {
                filteredItems.add(item);
            }
        }

        return filteredItems;
    }

    private void initInjection() {
        // Inside FragmentRss the parent's component injects this fragment; otherwise the host is
        // cast to CategoryDetailsActivity and a fragment subcomponent is built, so any other host
        // fails with ClassCastException.
        if (getParentFragment() != null) {
            ((FragmentRss) getParentFragment()).getComponent().inject(CategoryDetailsFragment.this);
        } else {
            ((CategoryDetailsActivity) getActivity())
                    .getComponent()
                    .categoryDetailsFragmentComponentBuilder()
                    .fragment(CategoryDetailsFragment.this).build().inject(this);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Rss> loader) {
    }

    @NonNull
    private CategoryDetailsView getCategoryDetailsView() {
        if (mCategoryDetailsView == null) {
            // Fails fast with a message instead of an unlabelled NullPointerException deeper in a
            // view call.
            throw new NullPointerException("mCategoryDetailsView can't be null");
        }
        return mCategoryDetailsView;
    }

    /**
     * Reuses this fragment for a new category instead of replacing it.
     */
    public void showCategory(@Nullable final String baseUrl, @Nullable final String name, @Nullable final String id, @Nullable final String parentId, @Nullable final String path) {
        if (baseUrl != null) {
            getArguments().putString(ARG_CATEGORY_BASE_URL, baseUrl);
        } else {
            // Null values remove their keys so a recreated fragment reads null in onCreate rather
            // than the previous category's value.
            getArguments().remove(ARG_CATEGORY_BASE_URL);
        }

        if (name != null) {
            getArguments().putString(ARG_CATEGORY_NAME, name);
        } else {
            getArguments().remove(ARG_CATEGORY_NAME);
        }

        if (id != null) {
            getArguments().putString(ARG_CATEGORY_ID, id);
        } else {
            getArguments().remove(ARG_CATEGORY_ID);
        }

        if (parentId != null) {
            getArguments().putString(ARG_PARENT_ID, parentId);
        } else {
            getArguments().remove(ARG_PARENT_ID);
        }

        if (path != null) {
            getArguments().putString(ARG_CATEGORY_PATH, path);
        } else {
            getArguments().remove(ARG_CATEGORY_PATH);
        }

        // Fields are set before fetchFeed and restartLoader because both build the URL from them.
        this.mBaseUrl = baseUrl;
        this.mName = name;
        this.mId = id;
        this.mParentId = parentId;
        this.mPath = path;

        fetchFeed();

        // restartLoader drops the old loader, so onCreateLoader runs again with the new URL.
        getActivity().getSupportLoaderManager().restartLoader(NEWS_ITEMS_LOADER_ID, null, this);
    }
}
