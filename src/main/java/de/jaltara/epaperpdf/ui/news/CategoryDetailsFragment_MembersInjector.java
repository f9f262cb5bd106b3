/*
 * Fills the fragment's two @Inject fields, the view and the RssManager, from Dagger providers.
 * Each injectMembers call takes a fresh get() from both providers, view first and then manager.
 * The static inject methods write the package-private fields directly, so they can also be used
 * without a provider.
 */
package de.jaltara.epaperpdf.ui.news;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.managers.RssManager;

import javax.inject.Provider;

public final class CategoryDetailsFragment_MembersInjector
    implements MembersInjector<CategoryDetailsFragment> {
  private final Provider<CategoryDetailsView> mCategoryDetailsViewProvider;

  private final Provider<RssManager> mRssManagerProvider;

  public CategoryDetailsFragment_MembersInjector(
      Provider<CategoryDetailsView> mCategoryDetailsViewProvider,
      Provider<RssManager> mRssManagerProvider) {
    this.mCategoryDetailsViewProvider = mCategoryDetailsViewProvider;
    this.mRssManagerProvider = mRssManagerProvider;
  }

  public static MembersInjector<CategoryDetailsFragment> create(
      Provider<CategoryDetailsView> mCategoryDetailsViewProvider,
      Provider<RssManager> mRssManagerProvider) {
    return new CategoryDetailsFragment_MembersInjector(
        mCategoryDetailsViewProvider, mRssManagerProvider);
  }

  @Override
  public void injectMembers(CategoryDetailsFragment instance) {
    injectMCategoryDetailsView(instance, mCategoryDetailsViewProvider.get());
    injectMRssManager(instance, mRssManagerProvider.get());
  }

  public static void injectMCategoryDetailsView(
      CategoryDetailsFragment instance, CategoryDetailsView mCategoryDetailsView) {
    instance.mCategoryDetailsView = mCategoryDetailsView;
  }

  public static void injectMRssManager(CategoryDetailsFragment instance, RssManager mRssManager) {
    instance.mRssManager = mRssManager;
  }
}
