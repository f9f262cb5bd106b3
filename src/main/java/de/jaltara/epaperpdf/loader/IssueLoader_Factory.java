/*
 * Factory for IssueLoader that holds one provider per constructor argument. get builds a new
 * loader on each call by asking every provider for a value, and create is the static entry point
 * that wraps the providers. The argument order in get mirrors the IssueLoader constructor:
 * context, issue id, billing id, edition, content manager, database manager, billing service
 * manager.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Edition;

import javax.inject.Provider;

public final class IssueLoader_Factory implements Factory<IssueLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<String> issueIdProvider;

  private final Provider<Long> billingIdProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<BillingServiceManager> billingServiceManagerProvider;

  public IssueLoader_Factory(
      Provider<Context> contextProvider,
      Provider<String> issueIdProvider,
      Provider<Long> billingIdProvider,
      Provider<Edition> editionProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider) {
    this.contextProvider = contextProvider;
    this.issueIdProvider = issueIdProvider;
    this.billingIdProvider = billingIdProvider;
    this.editionProvider = editionProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.billingServiceManagerProvider = billingServiceManagerProvider;
  }

  @Override
  public IssueLoader get() {
    // The providers are queried on every call, so two get calls can receive different issue ids or
    // editions, depending on how the providers are bound. Each call returns a new IssueLoader
    // instance.
    return new IssueLoader(
        contextProvider.get(),
        issueIdProvider.get(),
        billingIdProvider.get(),
        editionProvider.get(),
        contentManagerProvider.get(),
        databaseManagerProvider.get(),
        billingServiceManagerProvider.get());
  }

  /**
   * Performs no checks; it only hands the providers to the constructor.
   */
  public static IssueLoader_Factory create(
      Provider<Context> contextProvider,
      Provider<String> issueIdProvider,
      Provider<Long> billingIdProvider,
      Provider<Edition> editionProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider) {
    return new IssueLoader_Factory(
        contextProvider,
        issueIdProvider,
        billingIdProvider,
        editionProvider,
        contentManagerProvider,
        databaseManagerProvider,
        billingServiceManagerProvider);
  }
}
