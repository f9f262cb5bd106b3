/*
 * Injects the subscriptions manager through the application's injection component, then lists its
 * device subscriptions followed by its login subscriptions in a RecyclerView with dividers. If the
 * manager has no subscriptions, the layout is shown but the list gets no adapter and stays empty.
 */
package de.jaltara.epaperpdf.ui

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import de.jaltara.epaperpdf.R
import de.jaltara.epaperpdf.adapter.recycler.SubscriptionsInfoAdapter
import de.jaltara.epaperpdf.extensions.bind
import de.jaltara.epaperpdf.managers.SubscriptionsManager
import de.jaltara.epaperpdf.model.subscription.Subscription
import de.jaltara.epaperpdf.util.DividerItemDecoration
import javax.inject.Inject

/**
 * Shows a list of all subscriptions
 *
 *
 * # Access permissions
 * ## Read
 *   - [Subscription]
 *
 * @see Subscription
 */
class SubscriptionsInfoActivity : BaseActivity() {

    /**
     * Assigned by inject() at the start of onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mSubscriptionsManager: SubscriptionsManager

    private val mSubsRecView by bind<RecyclerView>(R.id.subscriptions_info_rec_view)

    /**
     * Injection runs before super.onCreate, so the lateinit field is already set for the rest of
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (getEpApplication()).appComponent.subscriptionsInfoComponentBuilder()
            .activity(this)
            .build().inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_subscriptions_info)

        mSubscriptionsManager.subscriptions?.let {
            // login subscriptions are appended to the device subscription list itself
            val list = it.deviceSubscriptions()
            list.addAll(it.loginSubscriptions())

            mSubsRecView.layoutManager = LinearLayoutManager(this)
            // The adapter gets the combined list with device entries first, so 2 device and 1
            // login subscription give 3 rows in that order.
            mSubsRecView.adapter = SubscriptionsInfoAdapter(this, list)
            mSubsRecView.addItemDecoration(
                DividerItemDecoration(
                    this,
                    R.drawable.rec_view_divider
                )
            )
        }
    }
}
