/*
 * Creates a new CompositeDisposable on every get call, handing it whatever set of Disposable
 * objects the injected provider returns at that moment; the static create method only wraps the
 * provider in a new factory.
 */
package de.jaltara.epaperpdf.providers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.Disposable;

import java.util.Set;

import javax.inject.Provider;

public final class CompositeDisposable_Factory implements Factory<CompositeDisposable> {
  private final Provider<Set<Disposable>> disposablesProvider;

  public CompositeDisposable_Factory(Provider<Set<Disposable>> disposablesProvider) {
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CompositeDisposable get() {
    return new CompositeDisposable(disposablesProvider.get());
  }

  public static CompositeDisposable_Factory create(Provider<Set<Disposable>> disposablesProvider) {
    return new CompositeDisposable_Factory(disposablesProvider);
  }
}
