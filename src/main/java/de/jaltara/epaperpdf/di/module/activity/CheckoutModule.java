/*
 * Creates an ActivityCheckout once per activity scope by tying the current activity to the Billing
 * instance taken from the graph.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.di.scope.ActivityScope;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

@Module
public class CheckoutModule {

    @Provides
    @ActivityScope
    ActivityCheckout providesActivityCheckout(@ActivityScope Activity activity, Billing billing) {
        // Checkout.forActivity links the checkout to this activity, so it lives exactly as long as
        // that activity scope.
        return Checkout.forActivity(activity, billing);
    }
}
