/*
 * Creates CategoryDetailsViewImpl instances for Dagger. get() asks the adapter provider for an
 * adapter on each call. newCategoryDetailsViewImpl builds one from an adapter the caller already
 * has, reaching the package-private constructor from outside.
 */
package de.jaltara.epaperpdf.ui.news;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.adapter.recycler.RssItemsAdapter;

import javax.inject.Provider;

public final class CategoryDetailsViewImpl_Factory implements Factory<CategoryDetailsViewImpl> {
  private final Provider<RssItemsAdapter> adapterProvider;

  public CategoryDetailsViewImpl_Factory(Provider<RssItemsAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public CategoryDetailsViewImpl get() {
    return new CategoryDetailsViewImpl(adapterProvider.get());
  }

  public static CategoryDetailsViewImpl_Factory create(
      Provider<RssItemsAdapter> adapterProvider) {
    return new CategoryDetailsViewImpl_Factory(adapterProvider);
  }

  public static CategoryDetailsViewImpl newCategoryDetailsViewImpl(RssItemsAdapter adapter) {
    return new CategoryDetailsViewImpl(adapter);
  }
}
