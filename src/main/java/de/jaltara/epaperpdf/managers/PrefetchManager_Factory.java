package de.jaltara.epaperpdf.managers;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.providers.ConfigurationProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;

import javax.inject.Provider;

public final class PrefetchManager_Factory implements Factory<PrefetchManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PdfRendererProvider> pdfRendererProvider;

  private final Provider<String> issueIdProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  private final Provider<ContentManager> contentManagerProvider;

  public PrefetchManager_Factory(
      Provider<Context> contextProvider,
      Provider<PdfRendererProvider> pdfRendererProvider,
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<ContentManager> contentManagerProvider) {
    this.contextProvider = contextProvider;
    this.pdfRendererProvider = pdfRendererProvider;
    this.issueIdProvider = issueIdProvider;
    this.editionProvider = editionProvider;
    this.configurationProvider = configurationProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public PrefetchManager get() {
    return new PrefetchManager(
        contextProvider.get(),
        pdfRendererProvider.get(),
        issueIdProvider.get(),
        editionProvider.get(),
        configurationProvider.get(),
        contentManagerProvider.get());
  }

  public static PrefetchManager_Factory create(
      Provider<Context> contextProvider,
      Provider<PdfRendererProvider> pdfRendererProvider,
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<ConfigurationProvider> configurationProvider,
      Provider<ContentManager> contentManagerProvider) {
    return new PrefetchManager_Factory(
        contextProvider,
        pdfRendererProvider,
        issueIdProvider,
        editionProvider,
        configurationProvider,
        contentManagerProvider);
  }

  /** Proxies {@link PrefetchManager} constructor. */
  public static PrefetchManager newPrefetchManager(
      Context context,
      PdfRendererProvider pdfRendererProvider,
      String issueId,
      Edition edition,
      ConfigurationProvider configurationProvider,
      ContentManager contentManager) {
    return new PrefetchManager(
        context, pdfRendererProvider, issueId, edition, configurationProvider, contentManager);
  }
}
