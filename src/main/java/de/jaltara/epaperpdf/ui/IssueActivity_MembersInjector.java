package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.SubscriptionsManager;

import javax.inject.Provider;

public final class IssueActivity_MembersInjector implements MembersInjector<IssueActivity> {
  private final Provider<IssueView> mIssueViewProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<SubscriptionsManager> mSubscriptionsManagerProvider;

  public IssueActivity_MembersInjector(
      Provider<IssueView> mIssueViewProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<SubscriptionsManager> mSubscriptionsManagerProvider) {
    this.mIssueViewProvider = mIssueViewProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mSubscriptionsManagerProvider = mSubscriptionsManagerProvider;
  }

  public static MembersInjector<IssueActivity> create(
      Provider<IssueView> mIssueViewProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<SubscriptionsManager> mSubscriptionsManagerProvider) {
    return new IssueActivity_MembersInjector(
        mIssueViewProvider,
        mAnalyticsManagerProvider,
        mBillingManagerProvider,
        mSubscriptionsManagerProvider);
  }

  @Override
  public void injectMembers(IssueActivity instance) {
    injectMIssueView(instance, mIssueViewProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMBillingManager(instance, mBillingManagerProvider.get());
    injectMSubscriptionsManager(instance, mSubscriptionsManagerProvider.get());
  }

  public static void injectMIssueView(IssueActivity instance, IssueView mIssueView) {
    instance.mIssueView = mIssueView;
  }

  public static void injectMAnalyticsManager(
      IssueActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMBillingManager(IssueActivity instance, BillingManager mBillingManager) {
    instance.mBillingManager = mBillingManager;
  }

  public static void injectMSubscriptionsManager(
      IssueActivity instance, SubscriptionsManager mSubscriptionsManager) {
    instance.mSubscriptionsManager = mSubscriptionsManager;
  }
}
