/*
 * Injects six collaborators into a FragmentPdfPageTileView: share helper, configuration,
 * analytics, bitmap provider factory, PDF renderer provider and PDF document provider. It holds a
 * provider for each one. injectMembers pulls one value from every provider and assigns it through
 * a matching static setter that writes the fragment's field directly. The setters can also be
 * called one at a time to set a single field.
 */
package de.jaltara.epaperpdf.ui.pdf;

import com.epapyrus.plugpdf.core.PDFDocument;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.ShareHelper;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.providers.ConfigurationProvider;
import de.jaltara.epaperpdf.providers.PdfDocumentProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.tileview.PdfBitmapProviderFactory;

import javax.inject.Provider;

public final class FragmentPdfPageTileView_MembersInjector implements MembersInjector<FragmentPdfPageTileView> {
  private final Provider<ShareHelper> mShareHelperProvider;

  /**
   * Named without the usual Provider suffix, but it is a provider for ConfigurationProvider, like
   * mPdfRendererProvider and mPdfDocumentProvider below.
   */
  private final Provider<ConfigurationProvider> mConfigurationProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryProvider;

  private final Provider<PdfRendererProvider> mPdfRendererProvider;

  /**
   * Typed to PDFDocument, so the fragment receives a document provider fixed to that document
   * class.
   */
  private final Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProvider;

  public FragmentPdfPageTileView_MembersInjector(Provider<ShareHelper> mShareHelperProvider,
      Provider<ConfigurationProvider> mConfigurationProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryProvider,
      Provider<PdfRendererProvider> mPdfRendererProvider,
      Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProvider) {
    this.mShareHelperProvider = mShareHelperProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPdfBitmapProviderFactoryProvider = mPdfBitmapProviderFactoryProvider;
    this.mPdfRendererProvider = mPdfRendererProvider;
    this.mPdfDocumentProvider = mPdfDocumentProvider;
  }

  public static MembersInjector<FragmentPdfPageTileView> create(
      Provider<ShareHelper> mShareHelperProvider,
      Provider<ConfigurationProvider> mConfigurationProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PdfBitmapProviderFactory> mPdfBitmapProviderFactoryProvider,
      Provider<PdfRendererProvider> mPdfRendererProvider,
      Provider<PdfDocumentProvider<PDFDocument>> mPdfDocumentProvider) {
    // Argument order here has to match the constructor's order: share, configuration, analytics,
    // bitmap factory, renderer and document.
    return new FragmentPdfPageTileView_MembersInjector(mShareHelperProvider, mConfigurationProvider, mAnalyticsManagerProvider, mPdfBitmapProviderFactoryProvider, mPdfRendererProvider, mPdfDocumentProvider);
  }

  /**
   * Fields are set in a fixed order and each provider is asked once per call. Injecting the same
   * fragment twice replaces every field with fresh provider values.
   */
  @Override
  public void injectMembers(FragmentPdfPageTileView instance) {
    injectMShareHelper(instance, mShareHelperProvider.get());
    injectMConfigurationProvider(instance, mConfigurationProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMPdfBitmapProviderFactory(instance, mPdfBitmapProviderFactoryProvider.get());
    injectMPdfRendererProvider(instance, mPdfRendererProvider.get());
    injectMPdfDocumentProvider(instance, mPdfDocumentProvider.get());
  }

  /**
   * Each static setter writes a fragment field that must be visible from this package; it does no
   * null check, so a null argument leaves the field null.
   */
  public static void injectMShareHelper(FragmentPdfPageTileView instance,
      ShareHelper mShareHelper) {
    instance.mShareHelper = mShareHelper;
  }

  public static void injectMConfigurationProvider(FragmentPdfPageTileView instance,
      ConfigurationProvider mConfigurationProvider) {
    instance.mConfigurationProvider = mConfigurationProvider;
  }

  public static void injectMAnalyticsManager(FragmentPdfPageTileView instance,
      AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMPdfBitmapProviderFactory(FragmentPdfPageTileView instance,
      PdfBitmapProviderFactory mPdfBitmapProviderFactory) {
    instance.mPdfBitmapProviderFactory = mPdfBitmapProviderFactory;
  }

  public static void injectMPdfRendererProvider(FragmentPdfPageTileView instance,
      PdfRendererProvider mPdfRendererProvider) {
    instance.mPdfRendererProvider = mPdfRendererProvider;
  }

  public static void injectMPdfDocumentProvider(FragmentPdfPageTileView instance,
      PdfDocumentProvider<PDFDocument> mPdfDocumentProvider) {
    instance.mPdfDocumentProvider = mPdfDocumentProvider;
  }
}
