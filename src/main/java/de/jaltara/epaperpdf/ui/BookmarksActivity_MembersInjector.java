/*
 * Fills the injected analytics field of BookmarksActivity. injectMembers fetches an instance from
 * the provider on each call and writes it through the static helper. Because the helper assigns
 * the field directly, that field must stay non-private.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class BookmarksActivity_MembersInjector implements MembersInjector<BookmarksActivity> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public BookmarksActivity_MembersInjector(Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<BookmarksActivity> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new BookmarksActivity_MembersInjector(mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(BookmarksActivity instance) {
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
  }

  public static void injectMAnalyticsManager(
      BookmarksActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
