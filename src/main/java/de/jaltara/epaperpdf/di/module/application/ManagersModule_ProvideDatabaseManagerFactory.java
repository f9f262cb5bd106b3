/*
 * Dagger Factory that creates a DatabaseManager: it resolves the application Context from its
 * provider and passes it to ManagersModule.provideDatabaseManager. get() calls the module again on
 * every invocation, so a single shared instance depends on the component's @Singleton wrapping. A
 * null result is rejected by Preconditions.checkNotNull with a NullPointerException.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.database.DatabaseManager;

import javax.inject.Provider;

public final class ManagersModule_ProvideDatabaseManagerFactory
  implements Factory<DatabaseManager> {
  private final ManagersModule module;

  /**
   * Resolved lazily inside get(), not in the constructor, so the Context is only requested when a
   * DatabaseManager is.
   */
  private final Provider<Context> contextProvider;

  public ManagersModule_ProvideDatabaseManagerFactory(ManagersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ManagersModule_ProvideDatabaseManagerFactory create(ManagersModule module,
      Provider<Context> contextProvider) {
    return new ManagersModule_ProvideDatabaseManagerFactory(module, contextProvider);
  }

  /**
   * Static variant for callers that already have the Context; it skips the provider but keeps the
   * null check.
   */
  public static DatabaseManager proxyProvideDatabaseManager(ManagersModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideDatabaseManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
