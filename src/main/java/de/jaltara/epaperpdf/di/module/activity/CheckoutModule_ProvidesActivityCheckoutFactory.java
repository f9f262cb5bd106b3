/*
 * Dagger factory that builds an ActivityCheckout by pulling an Activity and a Billing from its
 * providers and passing them to CheckoutModule.providesActivityCheckout. The component obtains it
 * through create and calls get; proxyProvidesActivityCheckout performs the same step with values
 * already in hand.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;

public final class CheckoutModule_ProvidesActivityCheckoutFactory implements Factory<ActivityCheckout> {
  private final CheckoutModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<Billing> billingProvider;

  public CheckoutModule_ProvidesActivityCheckoutFactory(CheckoutModule module, Provider<Activity> activityProvider, Provider<Billing> billingProvider) {  
    this.module = module;
    this.activityProvider = activityProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public ActivityCheckout get() {  
    // Both providers are read again on each call and no checkout is stored here, so the activity
    // scope is not enforced by this class; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesActivityCheckout(activityProvider.get(), billingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckoutModule_ProvidesActivityCheckoutFactory create(CheckoutModule module, Provider<Activity> activityProvider, Provider<Billing> billingProvider) {  
    return new CheckoutModule_ProvidesActivityCheckoutFactory(module, activityProvider, billingProvider);
  }

  /**
   * Same null-checked call as get, taking a module, activity and billing directly instead of
   * providers.
   */
  public static ActivityCheckout proxyProvidesActivityCheckout(CheckoutModule instance, Activity activity, Billing billing) {  
    return Preconditions.checkNotNull(
        instance.providesActivityCheckout(activity, billing), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
