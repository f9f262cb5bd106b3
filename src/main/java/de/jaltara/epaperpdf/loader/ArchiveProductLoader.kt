/*
 * Builds one archive month of issue states for an edition on the loader's background thread. It
 * fetches the month's kiosk from the content manager and then joins each product with its issue,
 * local product and page state records, and billing issue. The managers are injected in init, so
 * that must succeed before loadInBackground runs.
 */
package de.jaltara.epaperpdf.loader

import android.content.Context
import de.jaltara.epaperpdf.EpApplication
import de.jaltara.epaperpdf.database.DatabaseManager
import de.jaltara.epaperpdf.managers.BillingServiceManager
import de.jaltara.epaperpdf.managers.ContentManager
import de.jaltara.epaperpdf.model.ArchiveMonthProducts
import de.jaltara.epaperpdf.model.Edition
import de.jaltara.epaperpdf.model.IssueState
import de.jaltara.epaperpdf.model.Product
import de.jaltara.epaperpdf.model.content.Kiosk
import java.util.GregorianCalendar
import javax.inject.Inject

class ArchiveProductLoader(
    context: Context,
    private val edition: Edition,
    private val requestMonth: GregorianCalendar,
    private val doLoadOnlyDownloaded: Boolean
) : AbstractLoader<ArchiveMonthProducts>(context) {

    @Inject
    lateinit var billingServiceManager: BillingServiceManager

    @Inject
    lateinit var contentManager: ContentManager

    @Inject
    lateinit var databaseManager: DatabaseManager

    private var isRegistered = false

    /**
     * Injection runs only when the application context is an EpApplication; otherwise the lateinit
     * managers stay unset and the first access throws UninitializedPropertyAccessException.
     */
    init {
        val app = context.applicationContext
        if (app is EpApplication) {
            app.appComponent.inject(this)
        }
    }

    override fun loadInBackground(): ArchiveMonthProducts? {
        val kiosk: Kiosk? = contentManager.getArchive(edition, requestMonth.time)
        // A missing kiosk yields null, not an empty ArchiveMonthProducts, so callers can tell that
        // no archive came back apart from an empty month.
        val products: List<Product> = kiosk?.products ?: return null
        val issueStates = ArrayList<IssueState>(products.size)
        for (product in products) {
            // A product counts as downloaded only when a state record exists and its versionLocal
            // is above zero. For example, a record with versionLocal 0 is skipped when
            // doLoadOnlyDownloaded is true.
            val stateProduct = databaseManager.retrieveStateProduct(edition, product.id)
            // add only DOWNLOADED archive products if requested
            if (doLoadOnlyDownloaded && (stateProduct == null || stateProduct.versionLocal <= 0)) {
                continue
            }
            issueStates.add(
                IssueState.builder()
                    .issue(contentManager.getIssue(edition, product.id))
                    .product(product)
                    .stateProduct(databaseManager.retrieveStateProduct(edition, product.id))
                    .statePages(databaseManager.retrieveStatePages(edition, product.id))
                    .billingIssue(billingServiceManager.getIssue(product.billingEditionId, product.billingProductId))
                    .build()
            )
        }
        // The issue states keep the kiosk's product order, with any skipped products left out, and
        // are paired with the requested month's Date.
        return ArchiveMonthProducts(requestMonth.time, issueStates)
    }

    override fun onAbandon() {
        isRegistered = false
    }

    override fun onReset() {
        isRegistered = false
        super.onReset()
    }

    override fun onNewDataDelivered(data: ArchiveMonthProducts) {
        super.onNewDataDelivered(data)

        if (!isRegistered) {
            isRegistered = true
        }
    }
}
