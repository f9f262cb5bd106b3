/*
 * Loads the kiosk of one edition and pairs each product and each supplement with its stored states
 * and content issue, producing a KioskWithState. Products also get their billing issue from the
 * billing service manager; supplements do not. The three managers are field-injected in the
 * constructor. While started, the loader listens on the default EventBus and reloads on kiosk
 * persistence for its edition, on any persisted billing issue and on any successful sync.
 * Registration follows the same start, abandon, reset and redelivery cycle as the other loaders.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.model.content.KioskWithState;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class KioskLoader extends AbstractLoader<KioskWithState> {

    /**
     * These three fields are set only when the constructor's injection runs, and loadInBackground
     * uses them without null checks.
     */
    @Inject
    ContentManager mContentManager;

    @Inject
    BillingServiceManager mBillingServiceManager;

    @Inject
    DatabaseManager mDatabaseManager;

    @NonNull
    private final Edition mEdition;

    private boolean isRegistered = false;


    // --- CONSTRUCTOR ---

    public KioskLoader(@NonNull final Context context, @NonNull final Edition edition) {
        super(context);

        if (context.getApplicationContext() instanceof EpApplication) {
            final EpApplication epApplication = (EpApplication) context.getApplicationContext();
            epApplication.getAppComponent().inject(this);
        }

        mEdition = edition;
    }

    // --- LOADER INTERFACE ---


    /**
     * Called on a worker thread
     */
    @Override
    @Nullable
    public KioskWithState loadInBackground() {

        // Stays null when the content manager has no kiosk for this edition.
        KioskWithState result = null;

        final Kiosk kiosk = mContentManager.getKiosk(mEdition);

        if (kiosk != null) {
            // Null product or supplement lists are passed on as null, not as empty lists, so
            // consumers must handle both cases.
            List<IssueState> productStates = null;
            if (kiosk.getProducts() != null) {
                // Capacity matches the product count; one IssueState is added per product, in
                // kiosk order.
                productStates = new ArrayList<>(kiosk.getProducts().size());

                for (final Product product : kiosk.getProducts()) {
                    Timber.d("pvaId: %s", product.getBillingEditionId());

                    // Database and content lookups are keyed by mEdition plus the product id. The
                    // billing lookup instead uses the product's own billing edition id and billing
                    // product id.
                    productStates.add(IssueState.builder()
                            .product(product)
                            .stateProduct(mDatabaseManager.retrieveStateProduct(mEdition, product.getId()))
                            .statePages(mDatabaseManager.retrieveStatePages(mEdition, product.getId()))
                            .billingIssue(mBillingServiceManager.getIssue(product.getBillingEditionId(), product.getBillingProductId()))
                            .issue(mContentManager.getIssue(mEdition, product.getId()))
                            .build());
                }
            }

            List<IssueState> supplements = null;
            if (kiosk.getSupplements() != null) {
                supplements = new ArrayList<>(kiosk.getSupplements().size());

                for (final Product supplement : kiosk.getSupplements()) {

                    // Same as for products but without a billing lookup, so the billingIssue part
                    // stays unset.
                    supplements.add(IssueState.builder()
                            .product(supplement)
                            .stateProduct(mDatabaseManager.retrieveStateProduct(mEdition, supplement.getId()))
                            .statePages(mDatabaseManager.retrieveStatePages(mEdition, supplement.getId()))
                            .issue(mContentManager.getIssue(mEdition, supplement.getId()))
                            .build());
                }
            }

            result = KioskWithState.builder()
                    .products(productStates)
                    .supplements(supplements)
                    .build();
        }

        return result;
    }

    /**
     * Called onStartLoading, so before loadInBackground will be called
     */
    @Override
    protected void onStartLoading() {
        // The guard is needed because EventBus.register throws for a subscriber that is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
    }

    @Override
    protected void onReset() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isRegistered = false;

        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(final KioskWithState data) {
        super.onNewDataDelivered(data);
        // now the data was delivered
        if (!isRegistered) {
            // Set before registering; abandon and reset clear it so the next delivery registers
            // again.
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    // --- EVENTBUS ---

    /**
     * Reloads when the kiosk of the loaded edition was persisted
     */
    @Subscribe
    public void onKioskWasPersisted(ContentEvents.OnKioskPersisted event) {
        // Compares edition ids, so a different Edition object with the same id still triggers a
        // reload. For example, a loader for edition "e1" reloads on a kiosk event for "e1" and
        // ignores one for "e2".
        if (mEdition.getId().equals(event.getEdition().getId())) {
            onContentChanged();
        }
    }

    @Subscribe
    public void onSubscriptionIssueWasPersisted(BillingEvents.OnBillingIssuePersisted event) {
        // Reloads for every persisted billing issue, whatever edition it belongs to.
        onContentChanged();
    }

    @Subscribe
    public void onSyncSuccess(SyncManager.OnSyncSuccess event) {
        // Every successful sync triggers a reload.
        onContentChanged();
    }
}
