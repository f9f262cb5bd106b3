package de.jaltara.epaperpdf.instrumentations;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class CompositeInstrumentation_Factory implements Factory<CompositeInstrumentation> {
  private final Provider<Map<Integer, Instrumentation>> instrumentationsProvider;

  public CompositeInstrumentation_Factory(Provider<Map<Integer, Instrumentation>> instrumentationsProvider) {
    this.instrumentationsProvider = instrumentationsProvider;
  }

  @Override
  public CompositeInstrumentation get() {
    return new CompositeInstrumentation(instrumentationsProvider.get());
  }

  public static CompositeInstrumentation_Factory create(Provider<Map<Integer, Instrumentation>> instrumentationsProvider) {
    return new CompositeInstrumentation_Factory(instrumentationsProvider);
  }

  /** Proxies {@link CompositeInstrumentation} constructor. */
  public static CompositeInstrumentation newCompositeInstrumentation(Map<Integer, Instrumentation> instrumentations) {
    return new CompositeInstrumentation(instrumentations);
  }
}
