/*
 * Supplies IssueViewImpl instances for dependency injection. It holds providers for the drawer
 * view and the analytics manager and calls them on each get, so every call builds a fresh view.
 */
package de.jaltara.epaperpdf.ui;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class IssueViewImpl_Factory implements Factory<IssueViewImpl> {
    private final Provider<DrawerViewImpl> drawerViewProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public IssueViewImpl_Factory(
            Provider<DrawerViewImpl> drawerViewProvider,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        this.drawerViewProvider = drawerViewProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    @Override
    public IssueViewImpl get() {
        return new IssueViewImpl(drawerViewProvider.get(), analyticsManagerProvider.get());
    }

    /**
     * Static entry point equal to the constructor; nothing is fetched from the providers until get
     * is called.
     */
    public static IssueViewImpl_Factory create(
            Provider<DrawerViewImpl> drawerViewProvider,
            Provider<AnalyticsManager> analyticsManagerProvider) {
        return new IssueViewImpl_Factory(drawerViewProvider, analyticsManagerProvider);
    }
}
