/*
 * Dagger factory that builds a new PlugPdfDocumentProvider on each get, taking the activity
 * Context from the supplied provider at that moment; create is a static shorthand for the
 * constructor.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlugPdfDocumentProvider_Factory implements Factory<PlugPdfDocumentProvider> {
  private final Provider<Context> contextProvider;

  public PlugPdfDocumentProvider_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public PlugPdfDocumentProvider get() {  
    return new PlugPdfDocumentProvider(contextProvider.get());
  }

  public static PlugPdfDocumentProvider_Factory create(Provider<Context> contextProvider) {  
    return new PlugPdfDocumentProvider_Factory(contextProvider);
  }
}
