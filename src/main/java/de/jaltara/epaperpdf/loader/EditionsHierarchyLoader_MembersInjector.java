/*
 * Members injector for EditionsHierarchyLoader. It holds a ContentManager provider and, on each
 * injectMembers call, fetches one instance and writes it into the loader's package-visible field.
 */
package de.jaltara.epaperpdf.loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class EditionsHierarchyLoader_MembersInjector
    implements MembersInjector<EditionsHierarchyLoader> {
  private final Provider<ContentManager> mContentManagerProvider;

  public EditionsHierarchyLoader_MembersInjector(
      Provider<ContentManager> mContentManagerProvider) {
    this.mContentManagerProvider = mContentManagerProvider;
  }

  public static MembersInjector<EditionsHierarchyLoader> create(
      Provider<ContentManager> mContentManagerProvider) {
    return new EditionsHierarchyLoader_MembersInjector(mContentManagerProvider);
  }

  @Override
  public void injectMembers(EditionsHierarchyLoader instance) {
    // The provider is asked again on every call, so whether loaders share one ContentManager
    // depends on how that provider is scoped.
    injectMContentManager(instance, mContentManagerProvider.get());
  }

  public static void injectMContentManager(
      EditionsHierarchyLoader instance, ContentManager mContentManager) {
    instance.mContentManager = mContentManager;
  }
}
