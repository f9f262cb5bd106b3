/*
 * Dagger factory for SuseBasicAuthInterceptor. create() returns one shared stateless factory,
 * while get() and newSuseBasicAuthInterceptor() each build a new interceptor.
 */
package de.jaltara.epaperpdf.api.interceptors;

import dagger.internal.Factory;

public final class SuseBasicAuthInterceptor_Factory
    implements Factory<SuseBasicAuthInterceptor> {
  private static final SuseBasicAuthInterceptor_Factory INSTANCE =
      new SuseBasicAuthInterceptor_Factory();

  @Override
  public SuseBasicAuthInterceptor get() {
    return new SuseBasicAuthInterceptor();
  }

  public static SuseBasicAuthInterceptor_Factory create() {
    return INSTANCE;
  }

  public static SuseBasicAuthInterceptor newSuseBasicAuthInterceptor() {
    return new SuseBasicAuthInterceptor();
  }
}
