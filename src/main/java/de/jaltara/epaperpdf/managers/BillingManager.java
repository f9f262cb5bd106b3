/*
 * Runs in-app billing for one activity on top of the Checkout library. onCreate starts the
 * checkout, reloads the set of already verified legacy SKUs from the default SharedPreferences,
 * and requests the subscription and consumable inventories; their callback caches the product
 * lists and sends unverified purchases to ReceiptManager. A buy click either spends a held
 * purchase on an issue or opens a dialog that lists SKUs with their store prices, and choosing one
 * starts a purchase flow whose result goes back through verification. After verification,
 * single-issue purchases are consumed, BillingServiceManager is told the product id, and
 * SyncManager syncs. The host must forward onCreate, onPause, onDestroy and onActivityResult for
 * this to work.
 */
package de.jaltara.epaperpdf.managers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.internal.LinkedHashTreeMap;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.billing.IAP;
import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.subscription.Edition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import timber.log.Timber;

@ActivityScope
@SuppressWarnings({
        "ConstantConditions",
        "WeakerAccess"})
public class BillingManager {

    // Fragment tag used both to show the purchase dialog and to detect a dialog that is already
    // showing.
    private static final String PURCHASE_OPTIONS_DLG = "PURCHASE_OPTIONS_DLG";

    @NonNull
    final ActivityCheckout mCheckout;
    @NonNull
    final Context mContext;
    @NonNull
    private final FragmentManager mFragmentManager;
    @Nullable
    private final BillingServiceManager mBillingServiceManager;
    @NonNull
    final AnalyticsManager mAnalyticsManager;
    @Nullable
    private final ReceiptManager mReceiptManager;
    @Nullable
    private final EditionsManager mEditionsManager;
    @NonNull
    final SyncManager mSyncManager;

    // Purchases that onBuyClicked spends one at a time, always taking the last element, instead of
    // opening the dialog.
    @NonNull
    private List<Purchase> mPurchasedCoins = new ArrayList<>();
    // SKUs from the legacy consumable list whose receipts were verified. It is null until it is
    // loaded from preferences or until the first legacy verification succeeds, and it is written
    // back in onPause so those purchases are not sent for verification again.
    @Nullable
    private Set<String> mVerifiedLegacySkus = null;

    // Cached inventory results. Both stay null until the matching InventoryCallback fires, and
    // while they are null the price lookups return null, so the dialog leaves those SKUs out.
    @Nullable
    private Inventory.Products mSubInventory = null;
    @Nullable
    private Inventory.Products mConsInventory = null;

    /**
     * @param context               Activity context
     * @param fragmentManager       FragmentManager used to show the purchase dialog
     * @param receiptManager        Component for handling receipts
     * @param editionsManager       Source of the user's editions
     * @param checkout              Java interface to Billing API
     * @param syncManager           Component that is synced after a purchase
     * @param billingServiceManager Component that is told about consumed issues
     * @param analyticsManager      Component for logging analytics events
     */
    @Inject
    public BillingManager(@NonNull @ForActivity Context context,
                          @NonNull FragmentManager fragmentManager,
                          @Nullable ReceiptManager receiptManager,
                          @Nullable EditionsManager editionsManager,
                          @NonNull ActivityCheckout checkout,
                          @NonNull SyncManager syncManager,
                          @Nullable BillingServiceManager billingServiceManager,
                          @NonNull AnalyticsManager analyticsManager) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mReceiptManager = receiptManager;
        this.mEditionsManager = editionsManager;
        this.mCheckout = checkout;
        this.mSyncManager = syncManager;
        this.mBillingServiceManager = billingServiceManager;
        this.mAnalyticsManager = analyticsManager;
    }

    public void onPause() {
        // Persists the verified legacy set; putStringSet with a null set removes the key instead
        // of storing an empty set.
        saveVerifiedLegacySkus();
    }

    public void onDestroy() {
        // Shuts down in the reverse order of onCreate.
        mCheckout.stop();
        mSyncManager.onStop();
    }

    public void onCreate() {
        // Order matters here. The checkout must be started before refreshInventory calls
        // makeInventory on it. The verified legacy set must be loaded first, because the
        // consumable SKU list and the inventory callback both filter against it.
        mSyncManager.onStart();
        mCheckout.start();
        loadVerifiedLegacySkus();
        refreshInventory();
    }

    private void loadVerifiedLegacySkus() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mVerifiedLegacySkus = sharedPreferences.getStringSet(mContext.getString(R.string.verified_legacy_skus), null);
    }

    private void saveVerifiedLegacySkus() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        sharedPreferences.edit()
                .putStringSet(mContext.getString(R.string.verified_legacy_skus), mVerifiedLegacySkus)
                .apply();
    }

    // Starts two independent asynchronous loads; each result arrives in its own InventoryCallback,
    // so the caches fill in whichever order the store answers.
    private void refreshInventory() {
        loadSubscriptionsInventory(mCheckout);
        loadConsumableInventory(mCheckout);
    }

    // With a held purchase and a billing issue, the last held purchase is consumed for that issue
    // id and no dialog is shown. With an issue but no held purchase, the dialog offers SKUs for
    // the issue's edition. A null state opens the dialog with no issue id, and a non-null state
    // without a billing issue does nothing.
    public void onBuyClicked(@Nullable IssueState state) {
        String billingEditionId = null;
        if (state != null) {
            if (mPurchasedCoins.size() > 0 && state.getBillingIssue() != null) {
                consumeSingleIssue(mPurchasedCoins.get(mPurchasedCoins.size() - 1), state.getBillingIssue().getId());
                // The purchase leaves the list as soon as the consume request is queued; the
                // consume itself runs later inside consumeSingleIssue.
                mPurchasedCoins.remove(mPurchasedCoins.size() - 1);
            } else {
                // fall back - show options dialog
                if (state.getBillingIssue() != null) {
                    // billingEditionId is still null at this point, so the edition id comes only
                    // from the issue's product, or stays null when there is none.
                    showPurchaseDialog(state.getBillingIssue().getId(), state.getProduct() != null ? state.getProduct().getBillingEditionId() : billingEditionId);
                }
            }
        } else {
            // subscription
            showPurchaseDialog(null, null);
        }
    }

    // Shared by both inventory loads. Besides logging the loaded SKUs, it sends each purchase
    // whose SKU ends in a digit and is not in the verified legacy set to verifyPurchase, then
    // caches the result.
    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@NonNull Inventory.Products products) {
            for (Inventory.Product product : products) {
                Timber.d("Purchase - product: %s", product.id);
                for (Sku sku : product.getSkus()) {
                    Timber.d("Purchase - sku: %s; price: %d %s", sku.id, sku.detailedPrice.amount, sku.detailedPrice.currency);
                }

                for (final Purchase purchase : product.getPurchases()) {
                    Timber.d("Purchase - verify order: %s - %s", purchase.sku, purchase.state);

                    // A trailing digit is the same test the purchase dialog uses to route a SKU to
                    // the single-issue flow; purchases of other SKUs are not verified here.
                    if (Character.isDigit(purchase.sku.charAt(purchase.sku.length() - 1))) {
                        if (mVerifiedLegacySkus == null || !mVerifiedLegacySkus.contains(purchase.sku)) {
                            verifyPurchase(purchase);
                        }
                    }
                }
            }

            // A result is classified by which product type has loaded SKUs. Subscription SKUs win,
            // so a result holding both types is kept only as mSubInventory, and a result with
            // neither type is not cached at all.
            if (products.get(ProductTypes.SUBSCRIPTION).getSkus().size() > 0) {
                // save it for later use
                mSubInventory = products;
            } else if (products.get(ProductTypes.IN_APP).getSkus().size() > 0) {
                // save it for later use
                mConsInventory = products;
            }
        }
    }

    // Asks IAP for the subscription SKUs of the user's editions, passing null when there is no
    // EditionsManager or no editions, and loads them together with all existing purchases.
    private void loadSubscriptionsInventory(@NonNull Checkout checkout) {  //load available subscriptions inventory
        List<String> subsSkuList = new ArrayList<>();
        subsSkuList.addAll(IAP.getSubscriptionSkus(mContext,
                (mEditionsManager == null || mEditionsManager.getEditions() == null) ? null : mEditionsManager.getEditions().getEditions(),
                true).keySet());

        checkout.makeInventory().load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.SUBSCRIPTION, subsSkuList), new InventoryCallback());
    }

    // Loads the consumable SKUs plus the legacy SKUs not yet verified, so older purchases of those
    // SKUs appear in the result and reach verification.
    private void loadConsumableInventory(@NonNull Checkout checkout) {  //load available consumable inventory
        List<String> inAppSkuList = new ArrayList<>();
        inAppSkuList.addAll(IAP.getConsumableSkus(mContext,
                true).keySet());

        // legacy receipts that were not verified
        inAppSkuList.addAll(getLegacyConsumableSkuIds());

        checkout.makeInventory().load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus(ProductTypes.IN_APP, inAppSkuList), new InventoryCallback());
    }

    // Returns null until the consumable inventory is loaded. The flag is forwarded to
    // IAP.getConsumableSkus, and it is true when the dialog was opened for a specific issue.
    @Nullable
    private LinkedHashTreeMap<String, String> getConsSkusWithPrices(boolean withBillingProduct) {
        if (mConsInventory == null) {
            return null;
        }

        return getSkusWithPrices(IAP.getConsumableSkus(mContext, withBillingProduct),
                mConsInventory.get(ProductTypes.IN_APP));
    }

    // Rewrites the given map in place and returns it. Each SKU found in the inventory gets its
    // value replaced by a formatted price label, and SKUs missing from the inventory keep their
    // original value.
    @NonNull
    private LinkedHashTreeMap<String, String> getSkusWithPrices(@NonNull LinkedHashTreeMap<String, String> skuList,
                                                                @NonNull Inventory.Product inventoryProduct) {
        Timber.d("We have %d SKUs", skuList.size());
        Timber.d("We have inventory product type %s", inventoryProduct.id);

        for (String sku : skuList.keySet()) {
            Sku skuDetails = inventoryProduct.getSku(sku);
            if (skuDetails != null) {  //check if the products are loaded in inventory or not
                String fmt = skuList.get(sku);
                // With no format stored for the SKU, the store's display title becomes the format,
                // with " %s" appended when it has no placeholder. For example, the title "Single
                // issue" and the price "€1.99" give "Single issue €1.99".
                if (fmt == null || fmt.isEmpty()) {
                    fmt = skuDetails.getDisplayTitle();
                    if (!fmt.contains("%s")) {
                        fmt = fmt + " %s";
                    }
                }
                skuList.put(sku, String.format(fmt, skuDetails.price));
            }
        }

        return skuList;
    }

    // Builds a one-element edition list from billingEditionId, using it as both id and name, and
    // asks IAP for the matching subscription SKUs before adding prices. Returns null until the
    // subscription inventory is loaded.
    @Nullable
    private LinkedHashTreeMap<String, String> getSubsSkusWithPrices(boolean withBillingProduct,
                                                                    @Nullable String billingEditionId) {
        if (mSubInventory == null) {
            return null;
        }

        List<Edition> editions = null;
        // If the builder throws NumberFormatException for this id, editions stays null and
        // IAP.getSubscriptionSkus receives null instead of a list.
        try {
            Edition edition = Edition.builder()
                    .id(billingEditionId)
                    .name(billingEditionId)
                    .build();
            editions = new ArrayList<>();
            editions.add(edition);
        } catch (NumberFormatException e) {
            Timber.e("Wrong format for billing edition id pva: %s", billingEditionId);
        }

        LinkedHashTreeMap<String, String> subSkuList = IAP.getSubscriptionSkus(mContext, editions, withBillingProduct);

        return getSkusWithPrices(subSkuList, mSubInventory.get(ProductTypes.SUBSCRIPTION));
    }

    // Without a ReceiptManager, nothing is verified, consumed or synced. On success, the purchase
    // is consumed if it is a consumable, recorded if it is a legacy SKU, logged to analytics, and
    // followed by a sync.
    private void verifyPurchase(@NonNull final Purchase purchase) {
        if (mReceiptManager == null) {
            return;
        }

        mReceiptManager.verifyReceipt(purchase.token, purchase.sku, result -> {
            if (IAP.getConsumableSkus(mContext, true).keySet().contains(purchase.sku)) {
                // The payload is the developer payload set by the dialog's single-issue flow,
                // which is the billing product id as text; it is parsed back into the id reported
                // after consumption.
                consumeSingleIssue(purchase, Long.parseLong(purchase.payload));
            }

            if (getLegacyConsumableSkuIds().contains(purchase.sku)) {
                if (mVerifiedLegacySkus == null) {
                    mVerifiedLegacySkus = new HashSet<>();
                }
                // Adding the SKU here keeps later inventory loads from verifying it again, and
                // onPause persists the set.
                mVerifiedLegacySkus.add(purchase.sku);
            }

            // This check runs after the set was updated above, so a legacy SKU verified just now
            // is already filtered out of this list.
            if (!getLegacyConsumableSkuIds().contains(purchase.sku)) {
                logPurchaseCompleted(purchase);
            }

            // Syncs after every successful verification, whether or not anything was consumed.
            mSyncManager.sync();
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                // Only an HTTP 400 from verification is treated as final: the consumable is
                // consumed and a sync runs anyway. Any other error leaves the purchase unconsumed,
                // so it shows up again in the next inventory load and is sent for verification
                // again.
                if (t instanceof NetworkException && ((NetworkException) t).getResponseCode() == 400) {  //bad request
                    if (IAP.getConsumableSkus(mContext, true).keySet().contains(purchase.sku)) {
                        consumeSingleIssue(purchase, Long.parseLong(purchase.payload));
                    }
                    mSyncManager.sync();
                }
            }

            @Override
            public void onInvalidToken(@NonNull TokenException e) {
               Timber.e(e, "This exception shouldn't happen here. Receipt could not be verified due to invalid access token.");
            }
        });
    }

    // Looks up the SKU details in the subscription cache first, then in the consumable cache; if
    // neither has the SKU, no event is logged. The amount sent is detailedPrice.amount as text.
    private void logPurchaseCompleted(@NonNull Purchase purchase) {
        Sku skuDetails = null;

        if (mSubInventory != null) {
            skuDetails = mSubInventory.get(ProductTypes.SUBSCRIPTION).getSku(purchase.sku);
        }

        if (skuDetails == null && mConsInventory != null) {
            skuDetails = mConsInventory.get(ProductTypes.IN_APP).getSku(purchase.sku);
        }

        if (skuDetails == null) {
            return;
        }

        mAnalyticsManager.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE,
                null, purchase.sku, skuDetails.title, String.valueOf(skuDetails.detailedPrice.amount));
    }

    // Waits for the checkout to be ready and asks the store to consume the purchase token. Only
    // after the store reports success is BillingServiceManager told which billing product was
    // consumed; without a BillingServiceManager the consume still happens.
    final void consumeSingleIssue(@NonNull final Purchase purchase, final long billingProductId) {
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@NonNull BillingRequests requests) {
                requests.consume(purchase.token, new EmptyRequestListener<Object>() {
                    @Override
                    public void onSuccess(@NonNull Object result) {
                        if (mBillingServiceManager != null) {
                            mBillingServiceManager.consumeIssue(billingProductId);
                        }
                    }
                });
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results so that a purchase flow started from the dialog can deliver its outcome
        // to PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    public void showPurchaseDialog(@Nullable Long billingProductId,
                                   @Nullable String billingEditionId) {
        // The tag check runs before the dialog is posted, so it only sees dialogs already added to
        // the FragmentManager.
        if (mFragmentManager.findFragmentByTag(PURCHASE_OPTIONS_DLG) != null) {  // avoid multiple dialogs
            return;
        }

        // The dialog is built in a Runnable posted to the current thread's Looper, so prices are
        // read from the caches at the moment it runs; new Handler() needs the caller to be on a
        // Looper thread.
        new Handler().post(() -> {
            DialogFragment dlgFragment = new PurchaseDialogFragment();
            PurchaseDialogFragment purchaseDlgFragment = (PurchaseDialogFragment) dlgFragment;
            purchaseDlgFragment.setPurchaseListener(new PurchaseDialogFragment.PurchaseDialogListener() {
                @Override
                public void onCancelPurchase() {
                    mCheckout.destroyPurchaseFlow();
                }

                @Override
                public void onPurchaseSingleIssue(String skuId) {
                    // String.valueOf turns a null billingProductId into the text "null"; this
                    // payload comes back on the Purchase that is handed to verifyPurchase.
                    mCheckout.startPurchaseFlow(ProductTypes.IN_APP, skuId, String.valueOf(billingProductId), new PurchaseListener());
                    // log it
                    mAnalyticsManager.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT);
                }

                @Override
                public void onPurchaseSubscription(String skuId) {
                    mCheckout.startPurchaseFlow(ProductTypes.SUBSCRIPTION, skuId, null, new PurchaseListener()); // Subscription purchase flow
                    // log it
                    mAnalyticsManager.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT);
                }
            });

            // Consumable SKUs go in first, then subscription SKUs, so a key present in both keeps
            // the subscription label. The flag is billingProductId != null, so a call without an
            // issue asks IAP with false.
            LinkedHashTreeMap<String, String> purchasableSkus = new LinkedHashTreeMap<>();
            LinkedHashTreeMap<String, String> consumableSkus = getConsSkusWithPrices(billingProductId != null);
            if (consumableSkus != null) {
                purchasableSkus.putAll(consumableSkus);
            }

            LinkedHashTreeMap<String, String> subscriptionSkus = getSubsSkusWithPrices(billingProductId != null, billingEditionId);
            if (subscriptionSkus != null) {
                purchasableSkus.putAll(subscriptionSkus);
            }

            // When neither cache is loaded, or no SKUs come back, no dialog is shown and the call
            // ends silently.
            if (purchasableSkus.size() > 0) {
                purchaseDlgFragment.setPurchasableSkus(purchasableSkus);
                dlgFragment.setCancelable(true);
                dlgFragment.show(mFragmentManager, PURCHASE_OPTIONS_DLG);  //show subscription/purchase dialog box
            }
        });
    }

    // Returns the IAP legacy consumable SKU ids minus the verified ones; removeAll changes the
    // list that IAP returned.
    private List<String> getLegacyConsumableSkuIds() {
        List<String> skuIds = IAP.getLegacyConsumableSkuIds();
        if (mVerifiedLegacySkus != null) {
            skuIds.removeAll(mVerifiedLegacySkus);
        }
        return skuIds;
    }

    // Lists SKUs in an alert dialog and passes the chosen SKU, or a cancel, to the listener. The
    // map and listener are set through setters rather than saved in the arguments, so they must be
    // set before show(). When they are null, the list is empty and clicks do nothing.
    public static class PurchaseDialogFragment
            extends DialogFragment {

        @SuppressWarnings("unused")
        interface PurchaseDialogListener {
            void onCancelPurchase();

            void onPurchaseSingleIssue(String skuId);

            void onPurchaseSubscription(String skuId);
        }

        @Nullable
        private Map<String, String> mPurchasableSkus;
        @Nullable
        private PurchaseDialogListener mPurchaseListener;

        public void setPurchaseListener(@Nullable PurchaseDialogListener purchaseListener) {
            mPurchaseListener = purchaseListener;
        }

        public void setPurchasableSkus(@Nullable Map<String, String> purchasableSkus) {
            this.mPurchasableSkus = purchasableSkus;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder dlgOptionsBuilder = new AlertDialog.Builder(getActivity());

            CharSequence[] purchasableSkusValues = null;
            if (mPurchasableSkus != null) {
                // Labels come from values() and SKU ids from keySet() of the same map, so a
                // position in the dialog picks matching entries in both arrays.
                purchasableSkusValues = mPurchasableSkus.values().toArray(new CharSequence[0]);
            }

            final DialogFragment fragment = this;

            CharSequence[] purchasableSkusKeys = null;
            if (mPurchasableSkus != null) {
                purchasableSkusKeys = mPurchasableSkus.keySet().toArray(new CharSequence[0]);
            }
            final CharSequence[] finalPurchasableSkusKeys = purchasableSkusKeys;
            dlgOptionsBuilder.setTitle(R.string.issue_buy_options_dialog_title)
                    .setItems(purchasableSkusValues, (dialog, position) -> {
                        if (fragment instanceof PurchaseDialogFragment) {
                            PurchaseDialogFragment purchaseFragment = (PurchaseDialogFragment) fragment;

                            if (purchaseFragment.mPurchaseListener != null) {
                                if (finalPurchasableSkusKeys != null) {
                                    // Same trailing-digit rule as InventoryCallback: a SKU ending
                                    // in a digit starts the single-issue flow, and anything else
                                    // starts the subscription flow.
                                    if (Character.isDigit(finalPurchasableSkusKeys[position].charAt(finalPurchasableSkusKeys[position].length() - 1))) {
                                        purchaseFragment.mPurchaseListener.onPurchaseSingleIssue(finalPurchasableSkusKeys[position].toString());
                                    } else {
                                        purchaseFragment.mPurchaseListener.onPurchaseSubscription(finalPurchasableSkusKeys[position].toString());
                                    }
                                }
                            }

                        }
                    })
                    .setNegativeButton(R.string.issue_buy_options_dialog_neg_button_title, (dialog, id) -> {
                        // The negative button and the dismiss listener below both report a cancel,
                        // which makes the listener destroy the checkout purchase flow.
                        if (fragment instanceof PurchaseDialogFragment) {
                            PurchaseDialogFragment purchaseFragment = (PurchaseDialogFragment) fragment;
                            if (purchaseFragment.mPurchaseListener != null) {
                                purchaseFragment.mPurchaseListener.onCancelPurchase();
                            }
                        }
                    })
                    .setOnDismissListener(dialog -> {
                        if (fragment instanceof PurchaseDialogFragment) {
                            PurchaseDialogFragment purchaseFragment = (PurchaseDialogFragment) fragment;
                            if (purchaseFragment.mPurchaseListener != null) {
                                purchaseFragment.mPurchaseListener.onCancelPurchase();
                            }
                        }
                    });
            return dlgOptionsBuilder.create();
        }
    }

    // Same contract as onBuyClicked: a null state means the dialog opens without an issue.
    public interface BillingListener {
        void onBuyClicked(@Nullable IssueState issueState);
    }

    // Result handler for purchase flows started from the dialog. A completed purchase goes through
    // the same verifyPurchase path as inventory purchases, and an error tears the flow down before
    // the default handling runs.
    class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@NonNull Purchase purchase) {
            verifyPurchase(purchase);
        }

        @Override
        public void onError(int response, @NonNull Exception e) {
            mCheckout.destroyPurchaseFlow();
            super.onError(response, e);
        }
    }
}
