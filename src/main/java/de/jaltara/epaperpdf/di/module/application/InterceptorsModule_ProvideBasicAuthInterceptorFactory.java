package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.api.interceptors.SuseBasicAuthInterceptor;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * Feeds SuseBasicAuthInterceptor into the interceptor set through
 * InterceptorsModule.provideBasicAuthInterceptor. The module method returns its argument as is, so
 * get yields exactly the object the provider supplied. The factory keeps no copy between calls.
 */
public final class InterceptorsModule_ProvideBasicAuthInterceptorFactory implements Factory<Interceptor> {
  private final InterceptorsModule module;
  /**
   * Provider consulted once per get call for the basic-auth interceptor.
   */
  private final Provider<SuseBasicAuthInterceptor> interceptorProvider;

  public InterceptorsModule_ProvideBasicAuthInterceptorFactory(InterceptorsModule module,
      Provider<SuseBasicAuthInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Interceptor get() {
    // Checks the module's result for null and throws NullPointerException with the message below
    // if it is.
    return Preconditions.checkNotNull(
        module.provideBasicAuthInterceptor(interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorsModule_ProvideBasicAuthInterceptorFactory create(
      InterceptorsModule module, Provider<SuseBasicAuthInterceptor> interceptorProvider) {
    return new InterceptorsModule_ProvideBasicAuthInterceptorFactory(module, interceptorProvider);
  }

  /**
   * Same pass-through for a caller-supplied interceptor, keeping the null check.
   */
  public static Interceptor proxyProvideBasicAuthInterceptor(InterceptorsModule instance,
      SuseBasicAuthInterceptor interceptor) {
    return Preconditions.checkNotNull(
        instance.provideBasicAuthInterceptor(interceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
