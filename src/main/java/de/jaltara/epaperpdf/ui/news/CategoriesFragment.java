/*
 * Shows the category list inside a parent FragmentRss. While its view is created, it asks the
 * parent's component to inject a CategoriesView and a loader, binds the inflated layout into that
 * view, and then starts the loader. Each loaded list goes to the view and to an optional listener.
 * Category and subcategory selection events from the default EventBus are passed on to the view so
 * it can mark the selection. Injection must come before binding, and the loader and bus
 * registration start only once the view exists; onDestroy tears all of them down.
 */
package de.jaltara.epaperpdf.ui.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.RssEvents;
import de.jaltara.epaperpdf.model.Category;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoriesFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<Category>>, CategoriesView.CategoriesViewPresenter {

    /**
     * Key for the loader in the hosting activity's loader manager; initLoader with an ID already
     * in use there reuses that loader instead of calling onCreateLoader.
     */
    private static final int CATEGORIES_LOADER_ID = 501;

    /**
     * Null until initInjection runs in onCreateView, so reads go through getCategoriesView, which
     * throws while it is still unset.
     */
    @Inject
    @Nullable
    CategoriesView mCategoriesView;

    /**
     * Handed out by onCreateLoader; the loader manager only asks for it when no loader with
     * CATEGORIES_LOADER_ID exists yet.
     */
    @Inject
    @Nullable
    Loader<List<Category>> mLoader;

    @Nullable
    private Unbinder mUnbinder;

    /**
     * Gets every loaded list, including reloads; when null, results are only shown in the view.
     */
    @Nullable
    private OnCategoriesLoadedListener mCategoriesLoadedListener = null;

    // interface to get the list of categories that were loaded by this Fragment
    interface OnCategoriesLoadedListener {
        void onCategoriesLoaded(@Nullable List<Category> categories);
    }

    /**
     * The arguments bundle stays empty, because the view and the data both come through injection
     * and the loader.
     */
    public static CategoriesFragment newInstance() {
        Bundle args = new Bundle();

        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setCategoriesLoadedListener(OnCategoriesLoadedListener listener){
        this.mCategoriesLoadedListener = listener;
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);

        // Must run before the two lines below, since getCategoriesView throws while
        // mCategoriesView is null.
        initInjection();
        // Binds the layout's views into the CategoriesView object rather than into this fragment;
        // the Unbinder is kept so onDestroy can release them.
        mUnbinder = ButterKnife.bind(getCategoriesView(), view);
        getCategoriesView().setContentView();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the activity's manager already holds a loader with this ID that has data, that data
        // is delivered again through onLoadFinished instead of starting a new load.
        getActivity().getSupportLoaderManager().initLoader(CATEGORIES_LOADER_ID, null, this);
        // EventBus throws if the same subscriber registers twice, and onViewCreated runs again
        // whenever the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the loader can call onLoaderReset, which still uses the view, so this happens
        // before the bindings are released below.
        getActivity().getSupportLoaderManager().destroyLoader(CATEGORIES_LOADER_ID);
        super.onDestroy();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        // Guarded because onViewCreated, where registration happens, may never have run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public Loader<List<Category>> onCreateLoader(int id, Bundle args) {
        // Ignores id and args and always returns the single injected loader.
        return mLoader;
    }

    @Override
    public void onLoadFinished(Loader<List<Category>> loader, List<Category> data) {
        getCategoriesView().setCategories(data);

        // notify the listener about the loaded categories
        if(mCategoriesLoadedListener != null){
            mCategoriesLoadedListener.onCategoriesLoaded(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<Category>> loader) {
        // An empty list replaces the loader's data once that data is no longer valid.
        getCategoriesView().setCategories(Collections.<Category>emptyList());
    }

    /**
     * The parent must be a FragmentRss: any other parent gives a ClassCastException, and having no
     * parent gives a NullPointerException.
     */
    private void initInjection() {
        ((FragmentRss) getParentFragment()).getComponent().inject(this);
    }

    @NonNull
    private CategoriesView getCategoriesView() {
        if (mCategoriesView == null) {
            throw new NullPointerException("mCategoryDetailsView can't be null");
        }
        return mCategoriesView;
    }

    /**
     * Delivered on the main thread because the view changes the RecyclerView adapter; events only
     * arrive between onViewCreated and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategorySelected(RssEvents.OnCategorySelected event) {
        getCategoriesView().categorySelected(event.getCategory());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubCategorySelected(RssEvents.OnSubCategorySelected event) {
        getCategoriesView().subCategorySelected(event.getSubCategory());
    }

}
