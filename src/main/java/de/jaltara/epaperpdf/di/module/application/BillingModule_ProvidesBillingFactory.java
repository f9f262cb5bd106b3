/*
 * Supplies a Billing to Dagger by calling BillingModule.providesBilling with a Context and a
 * PurchaseVerifier taken from their providers. The factory keeps no Billing of its own, so each
 * get call runs the module method again.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.PurchaseVerifier;

public final class BillingModule_ProvidesBillingFactory implements Factory<Billing> {
  /**
   * Module instance whose providesBilling builds the Billing; it is held for the factory's whole
   * lifetime.
   */
  private final BillingModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PurchaseVerifier> purchaseVerifierProvider;

  public BillingModule_ProvidesBillingFactory(BillingModule module,
      Provider<Context> contextProvider,
      Provider<PurchaseVerifier> purchaseVerifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.purchaseVerifierProvider = purchaseVerifierProvider;
  }

  @Override
  public Billing get() {
    // Both providers are resolved on every call, before providesBilling runs. A null result throws
    // NullPointerException with the message below instead of reaching an injection site.
    return Preconditions.checkNotNull(
        module.providesBilling(contextProvider.get(), purchaseVerifierProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModule_ProvidesBillingFactory create(BillingModule module,
      Provider<Context> contextProvider,
      Provider<PurchaseVerifier> purchaseVerifierProvider) {
    return new BillingModule_ProvidesBillingFactory(module, contextProvider, purchaseVerifierProvider);
  }

  /**
   * Bypasses the providers: the caller passes the Context and PurchaseVerifier directly, and gets
   * the same null check as get.
   */
  public static Billing proxyProvidesBilling(BillingModule instance, Context context,
      PurchaseVerifier purchaseVerifier) {
    return Preconditions.checkNotNull(instance.providesBilling(context, purchaseVerifier),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
