/*
 * Builds RssLoader instances for Dagger. Each get() asks the context, manager and path providers
 * once, in that order, and passes the values to RssLoader's constructor, so every call returns a
 * new loader. create only wraps the three providers in a factory.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.managers.RssManager;

import javax.inject.Provider;

public final class RssLoader_Factory implements Factory<RssLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<RssManager> rssManagerProvider;

  private final Provider<String> pathProvider;

  public RssLoader_Factory(Provider<Context> contextProvider, Provider<RssManager> rssManagerProvider, Provider<String> pathProvider) {  
    this.contextProvider = contextProvider;
    this.rssManagerProvider = rssManagerProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public RssLoader get() {  
    return new RssLoader(contextProvider.get(), rssManagerProvider.get(), pathProvider.get());
  }

  public static RssLoader_Factory create(Provider<Context> contextProvider, Provider<RssManager> rssManagerProvider, Provider<String> pathProvider) {  
    return new RssLoader_Factory(contextProvider, rssManagerProvider, pathProvider);
  }
}
