/*
 * Dagger factory that returns the no-op Disposable set entry by calling
 * CommonActivityModule.providePdfDocumentDisposable; it needs no providers, only the module.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.interfaces.Disposable;

public final class CommonActivityModule_ProvidePdfDocumentDisposableFactory implements Factory<Disposable> {
  private final CommonActivityModule module;

  public CommonActivityModule_ProvidePdfDocumentDisposableFactory(CommonActivityModule module) {  
    this.module = module;
  }

  @Override
  public Disposable get() {  
    // Each call makes the module create a new anonymous Disposable; the factory stores none, so
    // one instance per scope is not enforced by this class.
    return Preconditions.checkNotNull(
        module.providePdfDocumentDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonActivityModule_ProvidePdfDocumentDisposableFactory create(CommonActivityModule module) {  
    return new CommonActivityModule_ProvidePdfDocumentDisposableFactory(module);
  }

  /**
   * Same null-checked call as get, taking the module directly.
   */
  public static Disposable proxyProvidePdfDocumentDisposable(CommonActivityModule instance) {  
    return Preconditions.checkNotNull(
        instance.providePdfDocumentDisposable(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
