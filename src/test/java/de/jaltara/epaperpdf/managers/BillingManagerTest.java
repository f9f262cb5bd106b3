package de.jaltara.epaperpdf.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.stubstore.StandInStore;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /** The stand-in store, noting what the app asks it to sell. */
    private static class Store extends StandInStore {
        final List<String> asked = new ArrayList<>();

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            asked.add(sku);
            return super.getBuyIntent(apiVersion, packageName, sku, type, payload);
        }
    }

    @Test
    public void buyingShowsOptionsWithPricesAndTheIssueStaysLocked() {
        Stub.server();
        Store store = new Store();
        Stub.store(store);
        IssueActivity kiosk = Kiosk.open();
        Button buy = kiosk.findViewById(R.id.issue_buy_btn);
        assertEquals("Buy", buy.getText().toString());

        buy.performClick();
        Kiosk.waitUntil("the buy options", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter items = options.getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals("0,99 €", items.getItem(0).toString());
        assertEquals("E-paper 9,99 €", items.getItem(1).toString());

        Shadows.shadowOf(options.getListView()).performItemClick(0);
        Kiosk.waitUntil("the store asked", () -> !store.asked.isEmpty());
        assertEquals("de.jaltara.epaperpdf.coin1", store.asked.get(0));
        Kiosk.waitUntil("the purchase flow ended", () -> kiosk.getSupportFragmentManager().findFragmentByTag("PURCHASE_OPTIONS_DLG") == null);
        assertEquals("Buy", ((Button) kiosk.findViewById(R.id.issue_buy_btn)).getText().toString());
        assertNull(Shadows.shadowOf(kiosk).getNextStartedActivity());
    }

    /** Set to paid by this test's own code: the store reports a coin as bought, with a signature of its own. */
    private static class PaidStore extends StandInStore {
        volatile boolean listed;
        volatile boolean consumed;

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
            if ("inapp".equals(type)) {
                String sku = packageName + ".coin1";
                bundle.getStringArrayList("INAPP_PURCHASE_ITEM_LIST").add(sku);
                bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add("{\"orderId\":\"GPA.1\",\"packageName\":\""
                        + packageName + "\",\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                        + "\"developerPayload\":\"1\",\"purchaseToken\":\"token-1\"}");
                bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add("c2lnbmF0dXJl");
                listed = true;
            }
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            consumed = true;
            return super.consumePurchase(apiVersion, packageName, purchaseToken);
        }
    }

    @Test
    public void aPaidPurchaseTheAppCannotVerifyIsNotConsumedAndTheIssueStaysLocked() {
        Stub.server();
        PaidStore store = new PaidStore();
        Stub.store(store);
        IssueActivity kiosk = Kiosk.open();
        Kiosk.waitUntil("the store's purchases", () -> store.listed);
        long end = System.currentTimeMillis() + 2000;
        Kiosk.waitUntil("a while", () -> System.currentTimeMillis() > end);

        assertFalse(store.consumed);
        assertEquals("Buy", ((Button) kiosk.findViewById(R.id.issue_buy_btn)).getText().toString());
    }
}
