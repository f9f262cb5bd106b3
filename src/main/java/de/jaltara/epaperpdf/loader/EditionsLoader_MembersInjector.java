/*
 * Members injector for EditionsLoader. It takes a ContentManager from its provider and assigns it
 * to the loader's package-visible mContentManager field.
 */
package de.jaltara.epaperpdf.loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class EditionsLoader_MembersInjector implements MembersInjector<EditionsLoader> {
  private final Provider<ContentManager> mContentManagerProvider;

  public EditionsLoader_MembersInjector(Provider<ContentManager> mContentManagerProvider) {
    this.mContentManagerProvider = mContentManagerProvider;
  }

  public static MembersInjector<EditionsLoader> create(
      Provider<ContentManager> mContentManagerProvider) {
    return new EditionsLoader_MembersInjector(mContentManagerProvider);
  }

  @Override
  public void injectMembers(EditionsLoader instance) {
    // Does one provider lookup per injection. The static injectMContentManager below sets the
    // field directly from a given instance, without a provider.
    injectMContentManager(instance, mContentManagerProvider.get());
  }

  public static void injectMContentManager(
      EditionsLoader instance, ContentManager mContentManager) {
    instance.mContentManager = mContentManager;
  }
}
