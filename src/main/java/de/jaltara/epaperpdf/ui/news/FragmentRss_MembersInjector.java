/*
 * Injects the analytics and billing managers into a FragmentRss instance. It pulls one value from
 * each of the two providers it holds and assigns them straight to the fragment's fields. The
 * static setters let each field be set on its own.
 */
package de.jaltara.epaperpdf.ui.news;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;

import javax.inject.Provider;

public final class FragmentRss_MembersInjector implements MembersInjector<FragmentRss> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<BillingServiceManager> mBillingServiceManagerProvider;

  public FragmentRss_MembersInjector(Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mBillingServiceManagerProvider = mBillingServiceManagerProvider;
  }

  public static MembersInjector<FragmentRss> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider) {
    return new FragmentRss_MembersInjector(mAnalyticsManagerProvider,
        mBillingServiceManagerProvider);
  }

  /**
   * Each call asks both providers for a value, analytics first and billing second, and assigns the
   * fields directly. Because of this, the fields on FragmentRss must not be private.
   */
  @Override
  public void injectMembers(FragmentRss instance) {
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMBillingServiceManager(instance, mBillingServiceManagerProvider.get());
  }

  public static void injectMAnalyticsManager(FragmentRss instance,
      AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMBillingServiceManager(FragmentRss instance,
      BillingServiceManager mBillingServiceManager) {
    instance.mBillingServiceManager = mBillingServiceManager;
  }
}
