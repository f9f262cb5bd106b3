/*
 * Builds, on a background thread, the archive of an edition as a list of per-month issue groups,
 * starting at the edition's first month and stepping forward one month until the current time. For
 * each month it asks the content manager for that month's kiosk and enriches every product with
 * its stored state, page states, billing issue and issue content. When only downloaded issues are
 * requested, products without a local version are dropped before that extra lookup work. The
 * loader listens on the default EventBus while started, and persisted-archive or persisted-billing
 * events make it reload through onContentChanged.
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
import de.jaltara.epaperpdf.model.ArchiveMonthProducts;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.StateProduct;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.util.Date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ArchiveProductsLoader extends AbstractLoader<List<ArchiveMonthProducts>> {
    // <editor-fold desc="Injected Fields">
    @Inject ContentManager mContentManager;
    /**
     * Supplies per-issue state and page state; it is queried twice for each product that passes
     * the filter.
     */
    @Inject DatabaseManager mDatabaseManager;
    @Inject BillingServiceManager mBillingServiceManager;
    // </editor-fold>

    // <editor-fold desc="Instance Fields">
    @NonNull private final Edition mEdition;
    /**
     * Tracks whether the first delivery after a start or reset has already re-registered the
     * loader with the EventBus.
     */
    private boolean isRegistered = false;
    private boolean loadingOnlyDownloaded = false; // if true we load only downloaded issues
    // </editor-fold>

    public ArchiveProductsLoader(@NonNull Context context, @NonNull Edition edition, boolean loadingOnlyDownloaded) {
        super(context);
        // Injection happens only when the application object is EpApplication; otherwise the three
        // injected fields stay unset.
        if (context.getApplicationContext() instanceof EpApplication) {
            ((EpApplication) context.getApplicationContext()).getAppComponent().inject(this);
        }
        mEdition = edition;
        this.loadingOnlyDownloaded = loadingOnlyDownloaded;
    }

    @Nullable
    @Override
    public List<ArchiveMonthProducts> loadInBackground() {
        // Stays null when no month yields a kiosk with products, so callers get null instead of an
        // empty list.
        List<ArchiveMonthProducts> result = null;

        GregorianCalendar currentMonth = Date.getCalendarRepresentationFromFirstMonthDate(getContext(), mEdition.getFirstMonth());

        // The calendar is compared against the current time on every pass. For example, a calendar
        // starting at January 1 with the current time being March 15 processes January, February
        // and March, then stops at April.
        while (currentMonth != null && currentMonth.getTime().getTime() <= System.currentTimeMillis()) {
            Kiosk kiosk = mContentManager.getArchive(mEdition, currentMonth.getTime());
            // Months with no kiosk or no product list add nothing to the result; they do not add
            // an empty month entry.
            if (kiosk != null && kiosk.getProducts() != null) {
                List<IssueState> listOfIssues = new ArrayList<>(kiosk.getProducts().size());

                for (Product frequencyIssue : kiosk.getProducts()) {

                    // Pre-filtering. We load the stateProduct for this issue. If we want just downloaded issues and
                    // either the state product is null (we didn't load the issue content yet) or there is no local version,
                    // we will jump to next issue, without loading any other info for this issue.
                    StateProduct stateProduct = mDatabaseManager.retrieveStateProduct(mEdition, frequencyIssue.getId());
                    // With loadingOnlyDownloaded set, a product with no stored state, or a local
                    // version of zero or less, is skipped before any billing or content lookup.
                    if (loadingOnlyDownloaded && (stateProduct == null || stateProduct.getVersionLocal() <= 0)) {
                        continue;
                    }

                    listOfIssues.add(IssueState.builder()
                            .product(frequencyIssue)
                            .stateProduct(mDatabaseManager.retrieveStateProduct(mEdition, frequencyIssue.getId()))
                            .statePages(mDatabaseManager.retrieveStatePages(mEdition, frequencyIssue.getId()))
                            .billingIssue(mBillingServiceManager.getIssue(frequencyIssue.getBillingEditionId(), frequencyIssue.getBillingProductId()))
                            .issue(mContentManager.getIssue(mEdition, frequencyIssue.getId()))
                            .build());
                }

                if (result == null) {
                    result = new ArrayList<>();
                }

                // Calendar.getTime returns a new Date, so the month stored here is not changed by
                // the add call below.
                result.add(new ArchiveMonthProducts(currentMonth.getTime(), listOfIssues));
            }
            // Advances the same calendar in place; this step is what lets the loop reach the
            // current time and stop.
            currentMonth.add(Calendar.MONTH, 1);
        }

        Timber.d("Archive kiosks was loaded.");

        return result;
    }

    // <editor-fold desc="Life Cycle">
    @Override
    protected void onStartLoading() {
        // The isRegistered check avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {
        // Abandoning stops event delivery, so later persisted events no longer trigger reloads for
        // this loader.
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
    protected void onNewDataDelivered(List<ArchiveMonthProducts> data) {
        super.onNewDataDelivered(data);

        // After an abandon or reset, the next delivered result registers the loader with the
        // EventBus again, once.
        if (!isRegistered) {
            isRegistered = true;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Event Handlers">
    @Subscribe
    public void onArchiveKioskWasPersisted(ContentEvents.OnArchiveKioskPersisted event){
        // Only archive kiosks of this loader's own edition cause a reload.
        if(mEdition.getId().equals(event.getEdition().getId())){
            onContentChanged();
        }
    }

    @Subscribe
    public void onSubscriptionIssueWasPersisted(BillingEvents.OnBillingIssuePersisted event){
        // Any persisted billing issue causes a reload, whatever its edition.
        onContentChanged();
    }
    // </editor-fold>
}
