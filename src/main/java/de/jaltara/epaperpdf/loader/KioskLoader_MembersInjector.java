/*
 * Fills the three manager fields of a KioskLoader for Dagger. The constructor keeps one provider
 * per dependency. injectMembers asks each provider for a value and writes it straight into the
 * matching loader field. The static inject methods each assign one field and can also be called on
 * their own. Because they write the fields directly, those fields must stay reachable from this
 * package.
 */
package de.jaltara.epaperpdf.loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class KioskLoader_MembersInjector implements MembersInjector<KioskLoader> {
  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<BillingServiceManager> mBillingServiceManagerProvider;

  public KioskLoader_MembersInjector(Provider<ContentManager> mContentManagerProvider, Provider<DatabaseManager> mDatabaseManagerProvider, Provider<BillingServiceManager> mBillingServiceManagerProvider) {  
    this.mContentManagerProvider = mContentManagerProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    this.mBillingServiceManagerProvider = mBillingServiceManagerProvider;
  }

  public static MembersInjector<KioskLoader> create(Provider<ContentManager> mContentManagerProvider, Provider<DatabaseManager> mDatabaseManagerProvider, Provider<BillingServiceManager> mBillingServiceManagerProvider) {  
      return new KioskLoader_MembersInjector(mContentManagerProvider, mDatabaseManagerProvider, mBillingServiceManagerProvider);
  }

  /**
   * Values are fetched and assigned in the order content, database, billing. Each call asks every
   * provider again, so the loader gets whatever each provider hands out on that call.
   */
  @Override
  public void injectMembers(KioskLoader instance) {  
    injectMContentManager(instance, mContentManagerProvider.get());
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
    injectMBillingServiceManager(instance, mBillingServiceManagerProvider.get());
  }

  public static void injectMContentManager(KioskLoader instance, ContentManager mContentManager) {  
    instance.mContentManager = mContentManager;
  }

  public static void injectMDatabaseManager(KioskLoader instance, DatabaseManager mDatabaseManager) {  
    instance.mDatabaseManager = mDatabaseManager;
  }

  public static void injectMBillingServiceManager(KioskLoader instance, BillingServiceManager mBillingServiceManager) {  
    instance.mBillingServiceManager = mBillingServiceManager;
  }
}
