/*
 * Shows a list of subscriptions in a RecyclerView, with each row giving a subscription's name and
 * its start and end dates. The adapter inflates one row layout per holder. On bind, it passes the
 * item at that position and one shared date formatter to the holder, which fills its two text
 * views. The formatter's pattern is read once from a string resource at construction and uses the
 * device's default locale.
 */
package de.jaltara.epaperpdf.adapter.recycler

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.jaltara.epaperpdf.R
import de.jaltara.epaperpdf.model.subscription.Subscription
import java.text.SimpleDateFormat
import java.util.Locale

class SubscriptionsInfoAdapter(context: Context,
                               subscriptions: List<Subscription>?)
    : ListRecyclerAdapter<Subscription, SubscriptionsInfoAdapter.SubscriptionsViewHolder>(subscriptions) {

    /**
     * Built once per adapter, so every row is formatted with the same pattern and no formatter is
     * created per bind.
     */
    private val mOutputDateFormat: SimpleDateFormat =
            SimpleDateFormat(context.getString(R.string.default_date_format), Locale.getDefault())

    override fun onBindViewHolder(holder: SubscriptionsViewHolder, position: Int) {
        holder.bind(getDataItem(position), mOutputDateFormat)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionsViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.subscription_list_item, parent, false)
        return SubscriptionsViewHolder(root);
    }

    class SubscriptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mSubsNameTv: TextView = itemView.findViewById(R.id.subs_name_tv)
        private val mSubsExpireDateTv: TextView = itemView.findViewById(R.id.subs_expire_date_tv)

        /**
         * A null item leaves both text views as they were.
         */
        fun bind(subscription: Subscription?, outputDateFormat: SimpleDateFormat) {
            subscription?.let {
                mSubsNameTv.text = subscription.subscriptionName()
                val startDate = outputDateFormat.format(subscription.startDate())
                val endDate = outputDateFormat.format(subscription.endDate())
                // Both dates are joined with " - " into a single line, shown as "<start> - <end>".
                mSubsExpireDateTv.text = "$startDate - $endDate"
            }
        }

    }

}
