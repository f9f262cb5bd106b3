package de.jaltara.epaperpdf;

import dagger.internal.Factory;

public final class EpLifecycleHandler_Factory implements Factory<EpLifecycleHandler> {
  private static final EpLifecycleHandler_Factory INSTANCE = new EpLifecycleHandler_Factory();

  @Override
  public EpLifecycleHandler get() {
    return new EpLifecycleHandler();
  }

  public static EpLifecycleHandler_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link EpLifecycleHandler} constructor. */
  public static EpLifecycleHandler newEpLifecycleHandler() {
    return new EpLifecycleHandler();
  }
}
