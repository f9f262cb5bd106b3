/*
 * Dagger Factory for IssueManager: get() fetches the application Context from its provider and
 * hands it to ManagersModule.provideIssueManager, which initializes and returns the IssueManager
 * singleton. The result is null-checked by Preconditions.checkNotNull. Any RuntimeException thrown
 * during initialization passes straight through to the caller of get().
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.data.IssueManager;

import javax.inject.Provider;

public final class ManagersModule_ProvideIssueManagerFactory
  implements Factory<IssueManager> {
  private final ManagersModule module;

  private final Provider<Context> contextProvider;

  public ManagersModule_ProvideIssueManagerFactory(ManagersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IssueManager get() {
    // Each call re-runs provideIssueManager and therefore IssueManager.INSTANCE.initialize.
    // Whether initialization runs only once depends on the component scoping this binding.
    return Preconditions.checkNotNull(
        module.provideIssueManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ManagersModule_ProvideIssueManagerFactory create(ManagersModule module,
      Provider<Context> contextProvider) {
    return new ManagersModule_ProvideIssueManagerFactory(module, contextProvider);
  }

  /**
   * Static entry that takes a ready Context instead of a Provider.
   */
  public static IssueManager proxyProvideIssueManager(ManagersModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideIssueManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
