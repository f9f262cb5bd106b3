/*
 * Dagger Factory that builds a BillingManager from eight Providers. The constructor stores them,
 * and get() asks each provider for a value and passes the values positionally to the
 * BillingManager constructor. The static create method builds the factory, and newBillingManager
 * constructs a BillingManager directly from ready instances. Nothing is cached here, so each get()
 * produces a separate BillingManager.
 */
package de.jaltara.epaperpdf.managers;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

import org.solovyev.android.checkout.ActivityCheckout;

public final class BillingManager_Factory implements Factory<BillingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  /**
   * BillingManager marks the receipt, editions and billing service parameters nullable and skips
   * the related work when they are null.
   */
  private final Provider<ReceiptManager> receiptManagerProvider;

  private final Provider<EditionsManager> editionsManagerProvider;

  private final Provider<ActivityCheckout> checkoutProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<BillingServiceManager> billingServiceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BillingManager_Factory(
      Provider<Context> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<EditionsManager> editionsManagerProvider,
      Provider<ActivityCheckout> checkoutProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.receiptManagerProvider = receiptManagerProvider;
    this.editionsManagerProvider = editionsManagerProvider;
    this.checkoutProvider = checkoutProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.billingServiceManagerProvider = billingServiceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BillingManager get() {
    // Every dependency is read from its provider at the moment get() runs, so the values come from
    // whatever those providers hold at that time.
    return new BillingManager(
        contextProvider.get(),
        fragmentManagerProvider.get(),
        receiptManagerProvider.get(),
        editionsManagerProvider.get(),
        checkoutProvider.get(),
        syncManagerProvider.get(),
        billingServiceManagerProvider.get(),
        analyticsManagerProvider.get());
  }

  public static BillingManager_Factory create(
      Provider<Context> contextProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<ReceiptManager> receiptManagerProvider,
      Provider<EditionsManager> editionsManagerProvider,
      Provider<ActivityCheckout> checkoutProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Equivalent to calling the constructor; it takes the same eight providers in the same order.
    return new BillingManager_Factory(
        contextProvider,
        fragmentManagerProvider,
        receiptManagerProvider,
        editionsManagerProvider,
        checkoutProvider,
        syncManagerProvider,
        billingServiceManagerProvider,
        analyticsManagerProvider);
  }

  /** Proxies a call to the constructor of {@link BillingManager}. */
  public static BillingManager newBillingManager(
      Context context,
      FragmentManager fragmentManager,
      ReceiptManager receiptManager,
      Object editionsManager,
      ActivityCheckout checkout,
      SyncManager syncManager,
      BillingServiceManager billingServiceManager,
      AnalyticsManager analyticsManager) {
    // editionsManager is typed Object in the signature and cast here, so an argument that is
    // neither an EditionsManager nor null throws ClassCastException at this call.
    return new BillingManager(
        context,
        fragmentManager,
        receiptManager,
        (EditionsManager) editionsManager,
        checkout,
        syncManager,
        billingServiceManager,
        analyticsManager);
  }
}
