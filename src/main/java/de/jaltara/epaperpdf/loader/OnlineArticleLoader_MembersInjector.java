/*
 * Sets the RssManager field of an OnlineArticleLoader from a provider. injectMembers asks the
 * provider for a value on each call and passes it to injectMRssManager, which assigns the field
 * directly. The field must therefore stay reachable from this package, and a caller can also set
 * it without a provider.
 */
package de.jaltara.epaperpdf.loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.managers.RssManager;

import javax.inject.Provider;

public final class OnlineArticleLoader_MembersInjector implements MembersInjector<OnlineArticleLoader> {
  private final Provider<RssManager> mRssManagerProvider;

  public OnlineArticleLoader_MembersInjector(Provider<RssManager> mRssManagerProvider) {  
    this.mRssManagerProvider = mRssManagerProvider;
  }

  public static MembersInjector<OnlineArticleLoader> create(Provider<RssManager> mRssManagerProvider) {  
      return new OnlineArticleLoader_MembersInjector(mRssManagerProvider);
  }

  @Override
  public void injectMembers(OnlineArticleLoader instance) {  
    injectMRssManager(instance, mRssManagerProvider.get());
  }

  public static void injectMRssManager(OnlineArticleLoader instance, RssManager mRssManager) {  
    instance.mRssManager = mRssManager;
  }
}
