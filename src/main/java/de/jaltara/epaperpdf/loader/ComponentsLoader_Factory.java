/*
 * Dagger factory that creates a new ComponentsLoader on every get() call. It reads the context,
 * issue id, edition and ContentManager from four providers each time, passing them in the
 * constructor's parameter order.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Edition;

import javax.inject.Provider;

public final class ComponentsLoader_Factory
		implements Factory<ComponentsLoader> {
	private final Provider<Context> contextProvider;
	private final Provider<String> issueIdProvider;
	private final Provider<Edition> editionProvider;
	private final Provider<ContentManager> contentManagerProvider;

	public ComponentsLoader_Factory(
			Provider<Context> contextProvider,
			Provider<String> issueIdProvider,
			Provider<Edition> editionProvider,
			Provider<ContentManager> contentManagerProvider) {
		this.contextProvider = contextProvider;
		this.issueIdProvider = issueIdProvider;
		this.editionProvider = editionProvider;
		this.contentManagerProvider = contentManagerProvider;
	}

	@Override
	public ComponentsLoader get() {
		// All four providers are read afresh on each call, so every call yields a distinct loader
		// instance.
		return new ComponentsLoader(contextProvider.get(),
				issueIdProvider.get(),
				editionProvider.get(),
				contentManagerProvider.get());

	}

	/**
	 * Only stores the providers; no loader or dependency is obtained until get().
	 */
	public static ComponentsLoader_Factory create(
			Provider<Context> contextProvider,
			Provider<String> issueIdProvider,
			Provider<Edition> editionProvider,
			Provider<ContentManager> contentManagerProvider) {
		return new ComponentsLoader_Factory(contextProvider,
				issueIdProvider,
				editionProvider,
				contentManagerProvider);
	}
}
