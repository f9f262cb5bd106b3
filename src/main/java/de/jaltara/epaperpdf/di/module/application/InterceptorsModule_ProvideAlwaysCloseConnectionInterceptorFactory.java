package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.api.interceptors.AlwaysCloseConnectionInterceptor;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Adds AlwaysCloseConnectionInterceptor to the interceptor set by passing the instance from its
 * provider through InterceptorsModule.provideAlwaysCloseConnectionInterceptor. That module method
 * returns its argument unchanged, so the Interceptor this factory yields is the provided object.
 * The factory caches nothing.
 */
public final class InterceptorsModule_ProvideAlwaysCloseConnectionInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorsModule module;
  /**
   * Source of the interceptor instance; it is queried on each get call.
   */
  private final Provider<AlwaysCloseConnectionInterceptor> interceptorProvider;

  public InterceptorsModule_ProvideAlwaysCloseConnectionInterceptorFactory(InterceptorsModule module,
      Provider<AlwaysCloseConnectionInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Interceptor get() {
    // The provider is resolved first, then the module method runs. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAlwaysCloseConnectionInterceptor(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorsModule_ProvideAlwaysCloseConnectionInterceptorFactory create(
      InterceptorsModule module,
      Provider<AlwaysCloseConnectionInterceptor> interceptorProvider) {
    return new InterceptorsModule_ProvideAlwaysCloseConnectionInterceptorFactory(module, interceptorProvider);
  }

  /**
   * Accepts an interceptor the caller already holds, applying the same pass-through and null check
   * as get.
   */
  public static Interceptor proxyProvideAlwaysCloseConnectionInterceptor(InterceptorsModule instance,
      AlwaysCloseConnectionInterceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.provideAlwaysCloseConnectionInterceptor(interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
