package de.jaltara.stubstore;

import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's store: Google Play's in-app billing service (API v3,
 * com.android.vending.billing.IInAppBillingService, bound with the action
 * com.android.vending.billing.InAppBillingService.BIND in the package com.android.vending), which is not on
 * this machine. It lists the app's SKUs (billing.IAP's scheme: {@code <package>.coin<n>},
 * {@code <package>.sub.<edition>.<length>}, {@code <package>.news.<length>}) with prices and answers every
 * purchase unpaid: the buy flow ends as if the buyer cancelled, and no purchase is ever owned.
 * Only a test may answer otherwise, by overriding {@link #getPurchases} in its own code.
 */
public class StandInStore extends IInAppBillingService.Stub {

    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_UNAVAILABLE = 4;

    /** The price of a SKU in micros of EUR, or -1 for a SKU the store doesn't sell. */
    private static long priceMicros(String packageName, String sku) {
        if (!sku.startsWith(packageName + ".")) {
            return -1;
        }
        String rest = sku.substring(packageName.length() + 1);
        if (rest.matches("coin\\d+")) {
            return 990_000L * Long.parseLong(rest.substring(4));
        } else if (rest.matches("sub\\.[^.]+\\.[^.]+")) {
            return 9_990_000L;
        } else if (rest.matches("news\\.[^.]+")) {
            return 4_990_000L;
        }
        return -1;
    }

    private static String title(String packageName, String sku) {
        String rest = sku.substring(packageName.length() + 1);
        return rest.startsWith("coin") ? "Single issue" : rest.startsWith("news") ? "News subscription" : "E-paper subscription";
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return OK;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return OK;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        List<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (skus != null) {
            for (String sku : skus) {
                long micros = priceMicros(packageName, sku);
                if (micros < 0) {
                    continue;
                }
                try {
                    details.add(new JSONObject()
                            .put("productId", sku)
                            .put("type", type)
                            .put("price", String.format(Locale.GERMANY, "%.2f €", micros / 1e6))
                            .put("price_amount_micros", micros)
                            .put("price_currency_code", "EUR")
                            .put("title", title(packageName, sku) + " (E-Paper)")
                            .put("description", title(packageName, sku))
                            .toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /** Every purchase stays unpaid: the flow ends as a cancelled one, with nothing bought. */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return response(priceMicros(packageName, sku) < 0 ? ITEM_UNAVAILABLE : USER_CANCELED);
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
                                            String type, String developerPayload) {
        return getBuyIntent(apiVersion, packageName, newSku, type, developerPayload);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                          String developerPayload, Bundle extraParams) {
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    /** Nothing is ever owned. */
    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
                                     Bundle extraParams) {
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return OK;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return OK;
    }
}
