/*
 * Dagger factory that builds ArticlesViewImpl from two providers. get() asks both providers for an
 * AnalyticsManager and a TocView and constructs a new view on every call, so any sharing depends
 * on how the providers are scoped. create only wraps the providers, while newArticlesViewImpl
 * builds the view directly from instances the caller supplies.
 */
package de.jaltara.epaperpdf.ui;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class ArticlesViewImpl_Factory implements Factory<ArticlesViewImpl> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TocView> tocViewProvider;

  public ArticlesViewImpl_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<TocView> tocViewProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.tocViewProvider = tocViewProvider;
  }

  @Override
  public ArticlesViewImpl get() {
    return new ArticlesViewImpl(analyticsManagerProvider.get(), tocViewProvider.get());
  }

  public static ArticlesViewImpl_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<TocView> tocViewProvider) {
    return new ArticlesViewImpl_Factory(analyticsManagerProvider, tocViewProvider);
  }

  /** Proxies {@link ArticlesViewImpl#ArticlesViewImpl(AnalyticsManager, TocView)}. */
  public static ArticlesViewImpl newArticlesViewImpl(
      AnalyticsManager analyticsManager, TocView tocView) {
    return new ArticlesViewImpl(analyticsManager, tocView);
  }
}
