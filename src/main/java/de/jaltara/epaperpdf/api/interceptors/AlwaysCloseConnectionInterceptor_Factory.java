/*
 * Dagger factory that returns a new AlwaysCloseConnectionInterceptor on each get(). The factory
 * keeps no state, so create() always hands back one shared instance.
 */
package de.jaltara.epaperpdf.api.interceptors;

import dagger.internal.Factory;

public final class AlwaysCloseConnectionInterceptor_Factory
    implements Factory<AlwaysCloseConnectionInterceptor> {
  private static final AlwaysCloseConnectionInterceptor_Factory INSTANCE =
      new AlwaysCloseConnectionInterceptor_Factory();

  @Override
  public AlwaysCloseConnectionInterceptor get() {
    return new AlwaysCloseConnectionInterceptor();
  }

  public static AlwaysCloseConnectionInterceptor_Factory create() {
    return INSTANCE;
  }
}
