/*
 * Fills CategoriesFragment's injected fields. It keeps one provider for the CategoriesView and one
 * for the loader, and on each injectMembers call it takes an instance from each and writes it
 * straight into the fragment.
 */
package de.jaltara.epaperpdf.ui.news;

import android.support.v4.content.Loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.model.Category;

import java.util.List;

import javax.inject.Provider;

public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesView> mCategoriesViewProvider;

  private final Provider<Loader<List<Category>>> mLoaderProvider;

  public CategoriesFragment_MembersInjector(
      Provider<CategoriesView> mCategoriesViewProvider,
      Provider<Loader<List<Category>>> mLoaderProvider) {
    this.mCategoriesViewProvider = mCategoriesViewProvider;
    this.mLoaderProvider = mLoaderProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<CategoriesView> mCategoriesViewProvider,
      Provider<Loader<List<Category>>> mLoaderProvider) {
    return new CategoriesFragment_MembersInjector(mCategoriesViewProvider, mLoaderProvider);
  }

  /**
   * The view is set before the loader, and each call asks the providers again, so whether
   * instances are shared depends on the providers' scope.
   */
  @Override
  public void injectMembers(CategoriesFragment instance) {
    injectMCategoriesView(instance, mCategoriesViewProvider.get());
    injectMLoader(instance, mLoaderProvider.get());
  }

  /**
   * These static setters write one field with no null check; they work only because the fragment's
   * injected fields are not private.
   */
  public static void injectMCategoriesView(
      CategoriesFragment instance, CategoriesView mCategoriesView) {
    instance.mCategoriesView = mCategoriesView;
  }

  public static void injectMLoader(
      CategoriesFragment instance, Loader<List<Category>> mLoader) {
    instance.mLoader = mLoader;
  }
}
