/*
 * Creates a PdfFetcherProvider for each get call, passing the renderer taken from the injected
 * provider at that time; the static create method just wraps that provider in a new factory.
 */
package de.jaltara.epaperpdf.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfFetcherProvider_Factory implements Factory<PdfFetcherProvider> {
  private final Provider<PdfRendererProvider> pdfRendererProvider;

  public PdfFetcherProvider_Factory(Provider<PdfRendererProvider> pdfRendererProvider) {
    this.pdfRendererProvider = pdfRendererProvider;
  }

  @Override
  public PdfFetcherProvider get() {
    return new PdfFetcherProvider(pdfRendererProvider.get());
  }

  public static PdfFetcherProvider_Factory create(Provider<PdfRendererProvider> pdfRendererProvider) {
    return new PdfFetcherProvider_Factory(pdfRendererProvider);
  }
}
