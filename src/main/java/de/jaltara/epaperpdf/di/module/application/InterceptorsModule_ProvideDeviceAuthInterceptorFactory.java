package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.api.interceptors.SuseDeviceAuthInterceptor;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Places SuseDeviceAuthInterceptor into the interceptor set via
 * InterceptorsModule.provideDeviceAuthInterceptor. The module returns its argument unchanged, so
 * get hands back the provider's own object. The factory stores nothing between calls.
 */
public final class InterceptorsModule_ProvideDeviceAuthInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorsModule module;
  /**
   * Provider for the device-auth interceptor, read on each get call.
   */
  private final Provider<SuseDeviceAuthInterceptor> interceptorProvider;

  public InterceptorsModule_ProvideDeviceAuthInterceptorFactory(InterceptorsModule module,
      Provider<SuseDeviceAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Interceptor get() {
    // A null from the module method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideDeviceAuthInterceptor(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorsModule_ProvideDeviceAuthInterceptorFactory create(
      InterceptorsModule module,
      Provider<SuseDeviceAuthInterceptor> interceptorProvider) {
    return new InterceptorsModule_ProvideDeviceAuthInterceptorFactory(module, interceptorProvider);
  }

  /**
   * Static route for an interceptor already in hand; it performs the same identity pass and null
   * check.
   */
  public static Interceptor proxyProvideDeviceAuthInterceptor(InterceptorsModule instance,
      SuseDeviceAuthInterceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.provideDeviceAuthInterceptor(interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
