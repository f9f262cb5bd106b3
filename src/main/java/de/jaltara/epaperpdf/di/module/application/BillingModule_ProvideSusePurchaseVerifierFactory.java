/*
 * Wraps BillingModule.provideSusePurchaseVerifier as a Provider of PurchaseVerifier. Each get,
 * like proxyProvideSusePurchaseVerifier, calls the module to build a new verifier and throws
 * NullPointerException if the result is null. create is a static constructor taking the module,
 * and the factory keeps no cached instance.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.PurchaseVerifier;

public final class BillingModule_ProvideSusePurchaseVerifierFactory implements Factory<PurchaseVerifier> {
  private final BillingModule module;

  public BillingModule_ProvideSusePurchaseVerifierFactory(BillingModule module) {
    this.module = module;
  }

  @Override
  public PurchaseVerifier get() {
    return Preconditions.checkNotNull(
        module.provideSusePurchaseVerifier(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BillingModule_ProvideSusePurchaseVerifierFactory create(BillingModule module) {
    return new BillingModule_ProvideSusePurchaseVerifierFactory(module);
  }

  public static PurchaseVerifier proxyProvideSusePurchaseVerifier(BillingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSusePurchaseVerifier(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
