/*
 * Hands the interceptor from InterceptorsModule.provideLoggingNetworkInterceptor to Dagger. Both
 * get() and the static proxy method call that module method and pass the result through
 * Preconditions.checkNotNull, so a null return fails at once with a NullPointerException and never
 * reaches the OkHttp client setup.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideLoggingNetworkInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorsModule module;

  public InterceptorsModule_ProvideLoggingNetworkInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideLoggingNetworkInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorsModule_ProvideLoggingNetworkInterceptorFactory create(
      InterceptorsModule module) {
    return new InterceptorsModule_ProvideLoggingNetworkInterceptorFactory(module);
  }

  /**
   * Static path for callers that already hold the module instance and need no Factory object; it
   * applies the same null check as get().
   */
  public static Interceptor proxyProvideLoggingNetworkInterceptor(InterceptorsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggingNetworkInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
