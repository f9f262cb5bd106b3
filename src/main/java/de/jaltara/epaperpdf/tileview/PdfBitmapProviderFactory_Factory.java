/*
 * Dagger factory that builds a PdfBitmapProviderFactory from three providers. get makes a new
 * instance on each call and passes the providers themselves, not their values, so the issue id,
 * edition and renderer provider are resolved only when create is called on the result. A Provider
 * of PdfRendererProvider satisfies the wildcard parameter, and the static create method is
 * shorthand for the constructor.
 */
package de.jaltara.epaperpdf.tileview;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;

import javax.inject.Provider;

public final class PdfBitmapProviderFactory_Factory implements Factory<PdfBitmapProviderFactory> {
  private final Provider<String> issueIdProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<PdfRendererProvider> pdfRendererProvider;

  public PdfBitmapProviderFactory_Factory(
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<PdfRendererProvider> pdfRendererProvider) {
    this.issueIdProvider = issueIdProvider;
    this.editionProvider = editionProvider;
    this.pdfRendererProvider = pdfRendererProvider;
  }

  @Override
  public PdfBitmapProviderFactory get() {
    return new PdfBitmapProviderFactory(issueIdProvider, editionProvider, pdfRendererProvider);
  }

  public static PdfBitmapProviderFactory_Factory create(
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<PdfRendererProvider> pdfRendererProvider) {
    return new PdfBitmapProviderFactory_Factory(
        issueIdProvider, editionProvider, pdfRendererProvider);
  }
}
