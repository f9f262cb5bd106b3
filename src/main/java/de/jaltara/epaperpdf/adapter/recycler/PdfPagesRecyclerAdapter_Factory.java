/*
 * Builds PdfPagesRecyclerAdapter instances for Dagger. get() asks each of the three providers for
 * a value and passes them to the adapter constructor in the order issue id, edition, renderer
 * provider, creating a new adapter on every call. create() only wraps the three providers in a new
 * factory.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;

import javax.inject.Provider;

public final class PdfPagesRecyclerAdapter_Factory implements Factory<PdfPagesRecyclerAdapter> {
  private final Provider<String> issueIdProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<PdfRendererProvider> pdfRendererProvider;

  public PdfPagesRecyclerAdapter_Factory(
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<PdfRendererProvider> pdfRendererProvider) {
    this.issueIdProvider = issueIdProvider;
    this.editionProvider = editionProvider;
    this.pdfRendererProvider = pdfRendererProvider;
  }

  @Override
  public PdfPagesRecyclerAdapter get() {
    return new PdfPagesRecyclerAdapter(issueIdProvider.get(), editionProvider.get(), pdfRendererProvider.get());
  }

  public static PdfPagesRecyclerAdapter_Factory create(
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<PdfRendererProvider> pdfRendererProvider) {
    return new PdfPagesRecyclerAdapter_Factory(issueIdProvider, editionProvider, pdfRendererProvider);
  }
}
