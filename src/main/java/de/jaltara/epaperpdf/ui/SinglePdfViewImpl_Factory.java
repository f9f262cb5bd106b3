/*
 * Builds a SinglePdfViewImpl for Dagger from seven providers, one for each constructor argument.
 * get() calls the constructor with values from the providers, then assigns the three provider
 * fields again through SinglePdfViewImpl_MembersInjector. The static create method wraps providers
 * in a factory. newSinglePdfViewImpl calls the constructor directly and skips field injection.
 */
package de.jaltara.epaperpdf.ui;

import com.epapyrus.plugpdf.core.PDFDocument;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.ShareHelper;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.providers.PdfDocumentProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.tileview.PdfBitmapProviderFactory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SinglePdfViewImpl_Factory implements Factory<SinglePdfViewImpl> {
  private final Provider<String> issueIdProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<ArrayList<Page>> pagesProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  /**
   * This provider serves both the constructor argument and the injected field of the same type,
   * and the same holds for the next two providers.
   */
  private final Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider;

  private final Provider<PdfRendererProvider> mPdfRendererProviderAndPdfRendererProvider;

  private final Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProviderAndPdfDocumentProvider;

  public SinglePdfViewImpl_Factory(
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<ArrayList<Page>> pagesProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider,
      Provider<PdfRendererProvider> mPdfRendererProviderAndPdfRendererProvider,
      Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProviderAndPdfDocumentProvider) {
    this.issueIdProvider = issueIdProvider;
    this.editionProvider = editionProvider;
    this.pagesProvider = pagesProvider;
    this.shareHelperProvider = shareHelperProvider;
    this.mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider =
        mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider;
    this.mPdfRendererProviderAndPdfRendererProvider =
        mPdfRendererProviderAndPdfRendererProvider;
    this.mPdfDocumentProviderAndPdfDocumentProvider =
        mPdfDocumentProviderAndPdfDocumentProvider;
  }

  @Override
  public SinglePdfViewImpl get() {
    // Each provider is asked for one value here.
    SinglePdfViewImpl instance =
        new SinglePdfViewImpl(
            issueIdProvider.get(),
            editionProvider.get(),
            pagesProvider.get(),
            shareHelperProvider.get(),
            mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider.get(),
            mPdfRendererProviderAndPdfRendererProvider.get(),
            mPdfDocumentProviderAndPdfDocumentProvider.get());
    // The three providers are asked again, and the field keeps the second value. If a provider
    // returns a new object on every call, this replaces the one passed to the constructor.
    SinglePdfViewImpl_MembersInjector.injectMPdfBitmapProviderFactory(
        instance, mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider.get());
    SinglePdfViewImpl_MembersInjector.injectMPdfRendererProvider(
        instance, mPdfRendererProviderAndPdfRendererProvider.get());
    SinglePdfViewImpl_MembersInjector.injectMPdfDocumentProvider(
        instance, mPdfDocumentProviderAndPdfDocumentProvider.get());
    return instance;
  }

  public static SinglePdfViewImpl_Factory create(
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<ArrayList<Page>> pagesProvider,
      Provider<ShareHelper> shareHelperProvider,
      Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider,
      Provider<PdfRendererProvider> mPdfRendererProviderAndPdfRendererProvider,
      Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProviderAndPdfDocumentProvider) {
    return new SinglePdfViewImpl_Factory(
        issueIdProvider,
        editionProvider,
        pagesProvider,
        shareHelperProvider,
        mPdfBitmapProviderFactoryAndPdfBitmapProviderFactoryProvider,
        mPdfRendererProviderAndPdfRendererProvider,
        mPdfDocumentProviderAndPdfDocumentProvider);
  }

  /**
   * Gives exactly what the constructor sets; the injected fields are not assigned a second time.
   */
  public static SinglePdfViewImpl newSinglePdfViewImpl(
      String issueId,
      Edition edition,
      ArrayList<Page> pages,
      ShareHelper shareHelper,
      PdfBitmapProviderFactory pdfBitmapProviderFactory,
      PdfRendererProvider pdfRendererProvider,
      PdfDocumentProvider<PDFDocument> pdfDocumentProvider) {
    return new SinglePdfViewImpl(
        issueId,
        edition,
        pages,
        shareHelper,
        pdfBitmapProviderFactory,
        pdfRendererProvider,
        pdfDocumentProvider);
  }
}
