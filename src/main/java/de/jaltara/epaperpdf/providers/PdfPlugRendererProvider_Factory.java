/*
 * Builds a PdfPlugRendererProvider on every get call from the PdfDocumentProvider of PlugPDF
 * documents that the injected provider returns, so each new instance starts with an empty
 * page-size cache; the static create method wraps that provider in a new factory.
 */
package de.jaltara.epaperpdf.providers;

import com.epapyrus.plugpdf.core.PDFDocument;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfPlugRendererProvider_Factory implements Factory<PdfPlugRendererProvider> {
  private final Provider<PdfDocumentProvider<PDFDocument>> pdfDocumentProvider;

  public PdfPlugRendererProvider_Factory(
      Provider<PdfDocumentProvider<PDFDocument>> pdfDocumentProvider) {
    this.pdfDocumentProvider = pdfDocumentProvider;
  }

  @Override
  public PdfPlugRendererProvider get() {
    return new PdfPlugRendererProvider(pdfDocumentProvider.get());
  }

  public static PdfPlugRendererProvider_Factory create(
      Provider<PdfDocumentProvider<PDFDocument>> pdfDocumentProvider) {
    return new PdfPlugRendererProvider_Factory(pdfDocumentProvider);
  }
}
