/*
 * Supplies ArchiveViewImpl instances for Dagger: it keeps a drawer-view provider and an
 * analytics-manager provider, and on each get call asks both for a value and passes them to the
 * ArchiveViewImpl constructor in that order.
 */
package de.jaltara.epaperpdf.ui;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class ArchiveViewImpl_Factory implements Factory<ArchiveViewImpl> {
  private final Provider<DrawerViewImpl> drawerViewProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ArchiveViewImpl_Factory(
      Provider<DrawerViewImpl> drawerViewProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.drawerViewProvider = drawerViewProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ArchiveViewImpl get() {
    // Every call builds a new ArchiveViewImpl. Whether the drawer view and analytics manager are
    // shared or fresh depends on how those providers are scoped.
    return new ArchiveViewImpl(drawerViewProvider.get(), analyticsManagerProvider.get());
  }

  public static ArchiveViewImpl_Factory create(
      Provider<DrawerViewImpl> drawerViewProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ArchiveViewImpl_Factory(drawerViewProvider, analyticsManagerProvider);
  }
}
