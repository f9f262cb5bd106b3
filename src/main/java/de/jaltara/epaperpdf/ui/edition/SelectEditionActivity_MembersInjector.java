/*
 * Fills SelectEditionActivity's three @Inject fields from providers. injectMembers fetches one
 * instance from each provider in the order view, analytics manager, sync manager. It assigns them
 * through static helpers that write the package-visible fields directly, and those helpers can
 * also be called on their own.
 */
package de.jaltara.epaperpdf.ui.edition;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.SyncManager;

import javax.inject.Provider;

public final class SelectEditionActivity_MembersInjector implements MembersInjector<SelectEditionActivity> {
  private final Provider<SelectEditionView> mSelectEditionViewProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<SyncManager> mSyncManagerProvider;

  /**
   * Providers are kept rather than instances, so each injectMembers call asks every provider
   * again.
   */
  public SelectEditionActivity_MembersInjector(Provider<SelectEditionView> mSelectEditionViewProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider, Provider<SyncManager> mSyncManagerProvider) {  
    this.mSelectEditionViewProvider = mSelectEditionViewProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SelectEditionActivity> create(Provider<SelectEditionView> mSelectEditionViewProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider, Provider<SyncManager> mSyncManagerProvider) {  
      return new SelectEditionActivity_MembersInjector(mSelectEditionViewProvider, mAnalyticsManagerProvider, mSyncManagerProvider);
  }

  @Override
  public void injectMembers(SelectEditionActivity instance) {  
    // The view is set first; the order matters only if a provider depends on another's side
    // effects.
    injectMSelectEditionView(instance, mSelectEditionViewProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMSyncManager(instance, mSyncManagerProvider.get());
  }

  public static void injectMSelectEditionView(SelectEditionActivity instance, SelectEditionView mSelectEditionView) {  
    // Writing the field directly is why the activity's injected fields cannot be private.
    instance.mSelectEditionView = mSelectEditionView;
  }

  public static void injectMAnalyticsManager(SelectEditionActivity instance, AnalyticsManager mAnalyticsManager) {  
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMSyncManager(SelectEditionActivity instance, SyncManager mSyncManager) {  
    instance.mSyncManager = mSyncManager;
  }
}
