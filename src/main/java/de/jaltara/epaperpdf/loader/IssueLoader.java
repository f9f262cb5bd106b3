/*
 * Builds a single IssueState for one issue of one edition. It combines content data, billing data,
 * the matching kiosk product, and the product and page states stored in the database. Unlike the
 * sibling loaders, it receives all collaborators through its injected constructor, and several of
 * them may be null. It listens on the default EventBus while started and reloads when the issue
 * json for its own issue id is persisted.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.content.Kiosk;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@ActivityScope
public class IssueLoader extends AbstractLoader<IssueState> {

    @Nullable
    private final Edition mEdition;

    @Nullable
    private final String mIssueId;

    @Nullable
    private final Long mBillingId;

    /**
     * A null content manager leaves the issue and product parts of the state null instead of
     * failing.
     */
    @Nullable
    private final ContentManager mContentManager;

    @NonNull
    private final DatabaseManager mDatabaseManager;

    /**
     * A null billing manager leaves the billing issue null.
     */
    @Nullable
    private final BillingServiceManager mBillingServiceManager;

    private boolean isRegistered = false;

    @Inject
    public IssueLoader(@ForActivity @NonNull Context ctx, @Named("issueId") @Nullable String issueId, @Nullable Long billingId, @Nullable Edition edition, @Nullable ContentManager contentManager,
                       @NonNull DatabaseManager databaseManager, @Nullable BillingServiceManager billingServiceManager) {
        super(ctx);

        mEdition = edition;
        mIssueId = issueId;
        mBillingId = billingId;
        mContentManager = contentManager;
        mDatabaseManager = databaseManager;
        mBillingServiceManager = billingServiceManager;

    }

    @Override
    @Nullable
    public IssueState loadInBackground() {

        // Both edition and issue id are required; if either is missing, the result is null and
        // nothing is queried. mDatabaseManager is used without a check, so it must be non-null.
        if (mEdition != null && mIssueId != null) {

            // Each builder step runs in turn on the worker thread. The billing lookup pairs the
            // edition id with mBillingId, which may be null.
            return IssueState.builder()
                    .issue(mContentManager != null ? mContentManager.getIssue(mEdition, mIssueId) : null)
                    .billingIssue((mBillingServiceManager != null) ? mBillingServiceManager.getIssue(mEdition.getId(), mBillingId) : null)
                    .product(getProduct())
                    .stateProduct(mDatabaseManager.retrieveStateProduct(mEdition, mIssueId))
                    .statePages(mDatabaseManager.retrieveStatePages(mEdition, mIssueId))
                    .build();
        }

        return null;
    }

    /**
     * Scans the edition's kiosk products and returns the first whose id equals mIssueId. It
     * returns null when there is no manager, no kiosk, no products or no match.
     */
    private Product getProduct() {
        if (mContentManager != null && mEdition != null) {

            final Kiosk kiosk = mContentManager.getKiosk(mEdition);
            if (kiosk != null) {
                final List<Product> products = kiosk.getProducts();
                if (products != null && products.size() > 0) {
                    for (final Product product : products) {
                        if (product.getId().equals(mIssueId)) {
                            return product;
                        }
                    }
                }
            }
        }
        return null;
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
    protected void onNewDataDelivered(IssueState issueState) {
        super.onNewDataDelivered(issueState);
        // now the data was delivered
        if (!isRegistered) {
            // Set once per lifecycle; onAbandon and onReset clear it so the next delivery
            // registers again.
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    // --- EVENTBUS ---

    /**
     * Reloads when the issue json of the loaded issue was persisted
     */
    @Subscribe
    public void onIssueJsonPersisted(ContentEvents.OnIssueJsonPersisted event) {
        // Both ids must be non-empty and equal; TextUtils.isEmpty treats null and "" alike. For
        // example, a loader for issue "a" ignores an event for issue "b".
        if (!TextUtils.isEmpty(mIssueId) && !TextUtils.isEmpty(event.getIssueId()) && event.getIssueId().equals(mIssueId)) {
            onContentChanged();
        }
    }

}
