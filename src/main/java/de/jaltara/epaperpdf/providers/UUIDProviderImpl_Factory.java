/*
 * Dagger factory for UUIDProviderImpl: get builds a new instance from the Context its provider
 * returns, create wraps a Context provider, and newUUIDProviderImpl gives callers a public route
 * to the package-private constructor.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UUIDProviderImpl_Factory implements Factory<UUIDProviderImpl> {
  private final Provider<Context> contextProvider;

  public UUIDProviderImpl_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public UUIDProviderImpl get() {  
    return new UUIDProviderImpl(contextProvider.get());
  }

  public static UUIDProviderImpl_Factory create(Provider<Context> contextProvider) {  
    return new UUIDProviderImpl_Factory(contextProvider);
  }

  /** Proxies {@link UUIDProviderImpl#UUIDProviderImpl(Context)}. */
  public static UUIDProviderImpl newUUIDProviderImpl(Context context) {  
    return new UUIDProviderImpl(context);
  }
}
