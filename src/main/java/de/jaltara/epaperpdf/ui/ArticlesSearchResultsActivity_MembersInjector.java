/*
 * Sets the single injected field of ArticlesSearchResultsActivity, its analytics manager, from a
 * provider held since construction. injectMembers asks the provider for one value per call. The
 * static injectMAnalyticsManager writes the field directly and can also be used on its own.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class ArticlesSearchResultsActivity_MembersInjector implements MembersInjector<ArticlesSearchResultsActivity> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public ArticlesSearchResultsActivity_MembersInjector(
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<ArticlesSearchResultsActivity> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new ArticlesSearchResultsActivity_MembersInjector(mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(ArticlesSearchResultsActivity instance) {
    // The provider is asked again on every injectMembers call, so repeated injection may assign a
    // different instance.
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
  }

  public static void injectMAnalyticsManager(
      ArticlesSearchResultsActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
