/*
 * Creates TocView instances for dependency injection from four Providers. Each get call pulls a
 * value from every provider and builds a new TocView. Because the TocView constructor registers on
 * the default EventBus, each instance starts receiving events as soon as it is created. create is
 * a static shortcut with the same arguments as the constructor, and the providers are held
 * unchanged for the factory's lifetime.
 */
package de.jaltara.epaperpdf.ui;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.model.Edition;

import javax.inject.Provider;

public final class TocView_Factory implements Factory<TocView> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<Edition> mEditionProvider;

  private final Provider<String> mIssueIdProvider;

  private final Provider<Long> mBillingIdProvider;

  public TocView_Factory(
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<Edition> mEditionProvider,
      Provider<String> mIssueIdProvider,
      Provider<Long> mBillingIdProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mEditionProvider = mEditionProvider;
    this.mIssueIdProvider = mIssueIdProvider;
    this.mBillingIdProvider = mBillingIdProvider;
  }

  @Override
  public TocView get() {
    return new TocView(
        mAnalyticsManagerProvider.get(),
        mEditionProvider.get(),
        mIssueIdProvider.get(),
        mBillingIdProvider.get());
  }

  public static TocView_Factory create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<Edition> mEditionProvider,
      Provider<String> mIssueIdProvider,
      Provider<Long> mBillingIdProvider) {
    return new TocView_Factory(
        mAnalyticsManagerProvider,
        mEditionProvider,
        mIssueIdProvider,
        mBillingIdProvider);
  }
}
