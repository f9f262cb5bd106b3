/*
 * Dagger factory that builds an AnalyticsManager by pulling a Set<Analytics> and a Context from
 * its providers and passing them to AnalyticsManagerModule.provideAnalyticsManager. The component
 * gets an instance through create and then calls get; proxyProvideAnalyticsManager does the same
 * work from values the caller already holds.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.analytics.Analytics;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsManagerModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsManagerModule module;
  private final Provider<Set<Analytics>> analyticsProvider;
  private final Provider<Context> contextProvider;

  public AnalyticsManagerModule_ProvideAnalyticsManagerFactory(AnalyticsManagerModule module, Provider<Set<Analytics>> analyticsProvider, Provider<Context> contextProvider) {  
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {  
    // Both providers are asked anew on every call and the factory stores no result, so the
    // singleton scope is not enforced here; a null return throws NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(
        module.provideAnalyticsManager(analyticsProvider.get(), contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsManagerModule_ProvideAnalyticsManagerFactory create(AnalyticsManagerModule module, Provider<Set<Analytics>> analyticsProvider, Provider<Context> contextProvider) {  
    return new AnalyticsManagerModule_ProvideAnalyticsManagerFactory(module, analyticsProvider, contextProvider);
  }

  /**
   * Same call and null check as get, but it takes a ready module, set and context instead of
   * providers.
   */
  public static AnalyticsManager proxyProvideAnalyticsManager(AnalyticsManagerModule instance, Set<Analytics> analytics, Context context) {  
    return Preconditions.checkNotNull(
        instance.provideAnalyticsManager(analytics, context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
