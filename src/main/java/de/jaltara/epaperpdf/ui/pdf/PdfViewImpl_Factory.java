/*
 * Builds PdfViewImpl objects for Dagger from eleven Provider objects. The constructor and the
 * static create method both store the providers. Each call to get() asks every provider for a
 * value and passes the results to the PdfViewImpl constructor in a fixed order. Because get() asks
 * the providers anew each time, whether two PdfViewImpl objects share a dependency is decided by
 * how those providers are scoped, not by this class. The providers are stored without checks, so a
 * null provider only fails, with a NullPointerException, when get() runs.
 */
package de.jaltara.epaperpdf.ui.pdf;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.adapter.recycler.PdfPagesRecyclerAdapter;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.BuyNotificationManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.ui.DrawerViewImpl;
import de.jaltara.epaperpdf.ui.TocView;

import javax.inject.Provider;

public final class PdfViewImpl_Factory implements Factory<PdfViewImpl> {
  /**
   * Only the argument order in get() ties each value to a PdfViewImpl constructor parameter, so
   * values of the same type, such as two Strings, are told apart by position alone.
   */
  private final Provider<String> issueIdProvider;

  private final Provider<Product> productProvider;

  private final Provider<Long> billingIdProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<PdfPagesRecyclerAdapter> pdfPagesRecyclerAdapterProvider;

  private final Provider<DrawerViewImpl> drawerViewProvider;

  private final Provider<BillingServiceManager> billingServiceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<BuyNotificationManager> buyNotificationManagerProvider;

  private final Provider<TocView> tocViewProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public PdfViewImpl_Factory(
      Provider<String> issueIdProvider,
      Provider<Product> productProvider,
      Provider<Long> billingIdProvider,
      Provider<Edition> editionProvider,
      Provider<PdfPagesRecyclerAdapter> pdfPagesRecyclerAdapterProvider,
      Provider<DrawerViewImpl> drawerViewProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BuyNotificationManager> buyNotificationManagerProvider,
      Provider<TocView> tocViewProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.issueIdProvider = issueIdProvider;
    this.productProvider = productProvider;
    this.billingIdProvider = billingIdProvider;
    this.editionProvider = editionProvider;
    this.pdfPagesRecyclerAdapterProvider = pdfPagesRecyclerAdapterProvider;
    this.drawerViewProvider = drawerViewProvider;
    this.billingServiceManagerProvider = billingServiceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.buyNotificationManagerProvider = buyNotificationManagerProvider;
    this.tocViewProvider = tocViewProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public PdfViewImpl get() {
    // The providers are asked in argument order from left to right, so any side effects of
    // creating one dependency happen before the next. Nothing is cached, so every call returns a
    // new PdfViewImpl.
    return new PdfViewImpl(issueIdProvider.get(), productProvider.get(), billingIdProvider.get(), editionProvider.get(), pdfPagesRecyclerAdapterProvider.get(), drawerViewProvider.get(), billingServiceManagerProvider.get(), analyticsManagerProvider.get(), buyNotificationManagerProvider.get(), tocViewProvider.get(), firebaseRemoteConfigProvider.get());
  }

  /**
   * Takes the same eleven parameters as the constructor and only forwards them, so callers may use
   * either one.
   */
  public static PdfViewImpl_Factory create(
      Provider<String> issueIdProvider,
      Provider<Product> productProvider,
      Provider<Long> billingIdProvider,
      Provider<Edition> editionProvider,
      Provider<PdfPagesRecyclerAdapter> pdfPagesRecyclerAdapterProvider,
      Provider<DrawerViewImpl> drawerViewProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BuyNotificationManager> buyNotificationManagerProvider,
      Provider<TocView> tocViewProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new PdfViewImpl_Factory(issueIdProvider, productProvider, billingIdProvider, editionProvider, pdfPagesRecyclerAdapterProvider, drawerViewProvider, billingServiceManagerProvider, analyticsManagerProvider, buyNotificationManagerProvider, tocViewProvider, firebaseRemoteConfigProvider);
  }
}
