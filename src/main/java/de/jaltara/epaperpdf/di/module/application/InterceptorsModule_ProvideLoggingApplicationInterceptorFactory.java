/*
 * Exposes the OkHttpApp logging interceptor. The factory has no dependencies beyond the module.
 * Each get call runs provideLoggingApplicationInterceptor, which builds a new
 * HttpLoggingInterceptor set to Level.NONE.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class InterceptorsModule_ProvideLoggingApplicationInterceptorFactory implements Factory<Interceptor> {
  /**
   * The only state this factory holds, since the module method takes no arguments.
   */
  private final InterceptorsModule module;

  public InterceptorsModule_ProvideLoggingApplicationInterceptorFactory(InterceptorsModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Null from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoggingApplicationInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InterceptorsModule_ProvideLoggingApplicationInterceptorFactory create(
      InterceptorsModule module) {
    return new InterceptorsModule_ProvideLoggingApplicationInterceptorFactory(module);
  }

  /**
   * Calls the module directly on a given instance, skipping the factory object.
   */
  public static Interceptor proxyProvideLoggingApplicationInterceptor(InterceptorsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggingApplicationInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
