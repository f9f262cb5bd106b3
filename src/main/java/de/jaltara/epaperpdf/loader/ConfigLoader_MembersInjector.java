/*
 * Dagger MembersInjector that sets ConfigLoader's single package-private @Inject field,
 * mContentManager, from its provider.
 */
package de.jaltara.epaperpdf.loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class ConfigLoader_MembersInjector
		implements MembersInjector<ConfigLoader> {
	private final Provider<ContentManager> mContentManagerProvider;

	public ConfigLoader_MembersInjector(
			Provider<ContentManager> mContentManagerProvider) {
		this.mContentManagerProvider = mContentManagerProvider;
	}

	public static MembersInjector<ConfigLoader> create(
			Provider<ContentManager> mContentManagerProvider) {
		return new ConfigLoader_MembersInjector(mContentManagerProvider);
	}

	@Override
	public void injectMembers(ConfigLoader instance) {
		// The provider is asked on each call, so any scoping of the ContentManager comes from the
		// provider, not from here.
		injectMContentManager(instance, mContentManagerProvider.get());
	}

	public static void injectMContentManager(
			ConfigLoader instance,
			ContentManager mContentManager) {
		instance.mContentManager = mContentManager;
	}
}
