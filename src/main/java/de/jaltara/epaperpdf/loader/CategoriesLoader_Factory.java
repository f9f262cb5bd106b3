/*
 * Dagger factory that builds a new CategoriesLoader on each get(), taking the context and
 * ContentManager from their providers at that moment.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class CategoriesLoader_Factory
		implements Factory<CategoriesLoader> {
	private final Provider<Context> contextProvider;
	private final Provider<ContentManager> contentManagerProvider;

	public CategoriesLoader_Factory(
			Provider<Context> contextProvider,
			Provider<ContentManager> contentManagerProvider) {
		this.contextProvider = contextProvider;
		this.contentManagerProvider = contentManagerProvider;
	}

	@Override
	public CategoriesLoader get() {
		return new CategoriesLoader(contextProvider.get(),
				contentManagerProvider.get());
	}

	/**
	 * Only wraps the providers; nothing is fetched until get() is called.
	 */
	public static CategoriesLoader_Factory create(
			Provider<Context> contextProvider,
			Provider<ContentManager> contentManagerProvider) {
		return new CategoriesLoader_Factory(contextProvider,
				contentManagerProvider);
	}
}
