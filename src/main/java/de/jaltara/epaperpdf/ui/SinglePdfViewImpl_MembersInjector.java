/*
 * Assigns the three provider fields of SinglePdfViewImpl that carry @Inject. injectMembers takes
 * one value from each stored provider and hands it to the matching static method. The static
 * methods write the fields directly, so those fields must be reachable from this package, and
 * SinglePdfViewImpl_Factory calls them after construction.
 */
package de.jaltara.epaperpdf.ui;

import com.epapyrus.plugpdf.core.PDFDocument;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.providers.PdfDocumentProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.tileview.PdfBitmapProviderFactory;

import javax.inject.Provider;

public final class SinglePdfViewImpl_MembersInjector
    implements MembersInjector<SinglePdfViewImpl> {
  private final Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryProvider;

  private final Provider<PdfRendererProvider> mPdfRendererProvider;

  private final Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProvider;

  public SinglePdfViewImpl_MembersInjector(
      Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryProvider,
      Provider<PdfRendererProvider> mPdfRendererProvider,
      Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProvider) {
    this.mPdfBitmapProviderFactoryProvider = mPdfBitmapProviderFactoryProvider;
    this.mPdfRendererProvider = mPdfRendererProvider;
    this.mPdfDocumentProvider = mPdfDocumentProvider;
  }

  public static MembersInjector<SinglePdfViewImpl> create(
      Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryProvider,
      Provider<PdfRendererProvider> mPdfRendererProvider,
      Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProvider) {
    return new SinglePdfViewImpl_MembersInjector(
        mPdfBitmapProviderFactoryProvider, mPdfRendererProvider, mPdfDocumentProvider);
  }

  /**
   * The fields are assigned in declaration order, with one provider call each.
   */
  @Override
  public void injectMembers(SinglePdfViewImpl instance) {
    injectMPdfBitmapProviderFactory(instance, mPdfBitmapProviderFactoryProvider.get());
    injectMPdfRendererProvider(instance, mPdfRendererProvider.get());
    injectMPdfDocumentProvider(instance, mPdfDocumentProvider.get());
  }

  /**
   * Overwrites any value the constructor stored; a null argument is stored as given.
   */
  public static void injectMPdfBitmapProviderFactory(
      SinglePdfViewImpl instance, PdfBitmapProviderFactory mPdfBitmapProviderFactory) {
    instance.mPdfBitmapProviderFactory = mPdfBitmapProviderFactory;
  }

  public static void injectMPdfRendererProvider(
      SinglePdfViewImpl instance, PdfRendererProvider mPdfRendererProvider) {
    instance.mPdfRendererProvider = mPdfRendererProvider;
  }

  public static void injectMPdfDocumentProvider(
      SinglePdfViewImpl instance,
      PdfDocumentProvider<PDFDocument> mPdfDocumentProvider) {
    instance.mPdfDocumentProvider = mPdfDocumentProvider;
  }
}
