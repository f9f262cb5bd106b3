/*
 * Builds the in-app billing objects from the Checkout library. It creates a purchase verifier from
 * a public key string, and a singleton Billing whose configuration returns that verifier and the
 * same key string. The verifier is @ForApplication-qualified and unscoped, so a new one is made
 * for each request.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;

import javax.inject.Singleton;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.PurchaseVerifier;

@Module
public class BillingModule {

    @Provides
    @ForApplication
    PurchaseVerifier provideSusePurchaseVerifier() {
        return Billing.newPurchaseVerifier(
                "YOUR_BASE64_ENCODED_PUBLIC_KEY"
        );
    }

    @Provides
    @Singleton
    Billing providesBilling(@ForApplication Context context, @ForApplication PurchaseVerifier purchaseVerifier) {
        return new Billing(context, new Billing.DefaultConfiguration() {

            @Override
            @NonNull
            public PurchaseVerifier getPurchaseVerifier() {
                return purchaseVerifier;
            }

            @NonNull
            @Override
            public String getPublicKey() {
                return "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            }
        });
    }

}
