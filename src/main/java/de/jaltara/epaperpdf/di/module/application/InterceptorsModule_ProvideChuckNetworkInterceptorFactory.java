package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Creates the Chuck network interceptor by handing the Context from its provider to
 * InterceptorsModule.provideChuckNetworkInterceptor. That module method builds a new
 * ChuckInterceptor each time it runs, and this factory keeps none of them.
 */
public final class InterceptorsModule_ProvideChuckNetworkInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorsModule module;
  private final Provider<Context> contextProvider;

  public InterceptorsModule_ProvideChuckNetworkInterceptorFactory(InterceptorsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // Resolves the Context, builds the interceptor, and rejects null with a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideChuckNetworkInterceptor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorsModule_ProvideChuckNetworkInterceptorFactory create(
      InterceptorsModule module, Provider<Context> contextProvider) {
    return new InterceptorsModule_ProvideChuckNetworkInterceptorFactory(module, contextProvider);
  }

  /**
   * Builds the interceptor from a Context the caller passes in, with the same null check.
   */
  public static Interceptor proxyProvideChuckNetworkInterceptor(InterceptorsModule instance,
      Context context) {
    return Preconditions.checkNotNull(
        instance.provideChuckNetworkInterceptor(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
