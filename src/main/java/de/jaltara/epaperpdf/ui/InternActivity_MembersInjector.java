package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class InternActivity_MembersInjector implements MembersInjector<InternActivity> {
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public InternActivity_MembersInjector(Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  public static MembersInjector<InternActivity> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new InternActivity_MembersInjector(mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(InternActivity instance) {
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
  }

  public static void injectMAnalyticsManager(
      InternActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
