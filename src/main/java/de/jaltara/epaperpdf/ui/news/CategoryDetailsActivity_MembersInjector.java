/*
 * Fills CategoryDetailsActivity's injected fields. It keeps one provider each for the analytics
 * manager, the billing service manager and the billing manager. Nothing is fetched until
 * injectMembers, which takes one instance from each provider and assigns it to the matching field
 * of the activity.
 */
package de.jaltara.epaperpdf.ui.news;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;

import javax.inject.Provider;

public final class CategoryDetailsActivity_MembersInjector implements MembersInjector<CategoryDetailsActivity> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<BillingServiceManager> mBillingServiceManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  public CategoryDetailsActivity_MembersInjector(
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<BillingManager> mBillingManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mBillingServiceManagerProvider = mBillingServiceManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
  }

  /**
   * Only wraps the three providers; no provider is called until injectMembers.
   */
  public static MembersInjector<CategoryDetailsActivity> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<BillingManager> mBillingManagerProvider) {
    return new CategoryDetailsActivity_MembersInjector(
        mAnalyticsManagerProvider,
        mBillingServiceManagerProvider,
        mBillingManagerProvider);
  }

  /**
   * Fields are set in the order analytics, billing service, billing; if a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(CategoryDetailsActivity instance) {
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMBillingServiceManager(instance, mBillingServiceManagerProvider.get());
    injectMBillingManager(instance, mBillingManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly without a null check, so whatever value is
   * passed, null included, becomes the activity's field.
   */
  public static void injectMAnalyticsManager(
      CategoryDetailsActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMBillingServiceManager(
      CategoryDetailsActivity instance,
      BillingServiceManager mBillingServiceManager) {
    instance.mBillingServiceManager = mBillingServiceManager;
  }

  public static void injectMBillingManager(
      CategoryDetailsActivity instance, BillingManager mBillingManager) {
    instance.mBillingManager = mBillingManager;
  }
}
