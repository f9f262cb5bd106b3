/*
 * Shows one month's issues, turning each IssueState into an item with weekday and date labels, a
 * preview image loaded through Glide, a download-state icon and an optional delete overlay. The
 * adapter converts the product's publication date into a calendar and hands it, together with its
 * shared formatters and delete-mode flag, to ViewHolder.bind. bind fills the views and installs a
 * click handler. A click posts OnArchiveItemClicked on the default EventBus, unless the issue has
 * no page states and the device is offline, in which case a toast is shown. The delete mode is
 * fixed for the adapter's lifetime.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.OnArchiveItemClicked;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.StateProduct;
import de.jaltara.epaperpdf.model.subscription.BillingIssue;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.ConnectivityHelper;
import de.jaltara.epaperpdf.util.Date;
import de.jaltara.epaperpdf.util.UI;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Recycler view adapter for the issues on a month (horizontal list)
 */
public class ArchiveIssueRecyclerAdapter extends ListRecyclerAdapter<IssueState, ArchiveIssueRecyclerAdapter.ViewHolder> {

    /**
     * Formatters are built once per adapter and shared by every holder it binds.
     */
    @NonNull
    private final SimpleDateFormat mDayTemplate;
    @NonNull
    private final SimpleDateFormat mDateTemplate;
    private final boolean isDeleteMode;

    public ArchiveIssueRecyclerAdapter(@Nullable List<IssueState> dataList, boolean isDeleteMode) {
        super(dataList);
        this.isDeleteMode = isDeleteMode;
        // With an English locale, "E','" gives a short weekday followed by a literal comma, such
        // as "Mon,", and "d. MMMM" gives text such as "5. March"; other locales change the names.
        mDayTemplate = new SimpleDateFormat("E','", Locale.getDefault());
        mDateTemplate = new SimpleDateFormat("d. MMMM", Locale.getDefault());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_archive_month_issue, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The calendar is recomputed on each bind from the product's publication date.
        GregorianCalendar publicationDateCalendar = Date.getCalendarRepresentationFromPublicationDate(holder.itemView.getContext()
                , getDataItem(position).getProduct().getPublicationDate());
        holder.bind(publicationDateCalendar, getDataItem(position), GlideApp.with(holder.itemView.getContext()), mDayTemplate, mDateTemplate, isDeleteMode);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the hash of the product id, so the same product keeps its id when the list
        // changes; a null item or product throws instead.
        IssueState dataItem = getDataItem(position);
        if (dataItem == null || dataItem.getProduct() == null) {
            throw new IllegalStateException("Issue state or product is null: " + dataItem);
        }
        return dataItem.getProduct().getId().hashCode();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.archive_issue_weekday_lbl)
        TextView mIssueWeekday;
        @BindView(R.id.archive_issue_date_lbl)
        TextView mIssueDate;
        @BindView(R.id.archive_issue_preview_img)
        ImageView mIssuePreview;
        @BindView(R.id.archive_issue_checkmark_img)
        ImageView mIssueState;
        @BindView(R.id.archive_issue_delete_overlay)
        ImageView deleteOverlay;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(@Nullable GregorianCalendar date, @Nullable IssueState entry, @NonNull RequestManager glide
                , @NonNull SimpleDateFormat dayTemplate, @NonNull SimpleDateFormat dateTemplate, boolean isDeleteMode) {
            // Without an entry or product the method returns early, so a recycled holder keeps the
            // texts, image and listener of its previous item.
            if (entry == null || entry.getProduct() == null) {
                return;
            }

            // With no usable date, the weekday label is emptied and the date label shows the
            // product's display name instead.
            if (date == null || date.getTime() == null) {
                mIssueWeekday.setText(null);
                mIssueDate.setText(entry.getProduct().getDateDisplayName());
            } else {
                mIssueWeekday.setText(dayTemplate.format(date.getTime()));
                mIssueDate.setText(dateTemplate.format(date.getTime()));
            }

            BillingIssue billingIssue = entry.getBillingIssue();
            if (billingIssue != null) {
                mIssueDate.setText(mIssueDate.getText());
                Timber.d("Price is %d", entry.getBillingIssue().getPrice());
            }

            // Glide loads the preview asynchronously from the URI the product returns for the
            // application's server list.
            glide
                    .load(entry.getProduct().getPreviewUri(EpApplication.getServers()))
                    .into(mIssuePreview);

            // Delete mode only toggles the overlay here; the same flag is also sent along with the
            // click event.
            deleteOverlay.setVisibility(!isDeleteMode ? View.GONE : View.VISIBLE);

            bindState(entry.getStateProduct(), entry.getStatePages());

            // The check runs at click time. An issue with no page states cannot be opened while
            // offline and shows a toast instead. Otherwise the event carries the product, the
            // edition stored in preferences and the delete-mode flag.
            itemView.setOnClickListener(view -> {
                        if (entry.getStatePages() == null
                                && !ConnectivityHelper.isConnected(view.getContext())) {
                            Toast.makeText(view.getContext(), R.string.error_no_connection_message, Toast.LENGTH_SHORT).show();
                        } else {
                            Edition edition = AppPrefs.getEdition(view.getContext());
                            EventBus.getDefault().post(new OnArchiveItemClicked(entry.getProduct()
                                    , edition, isDeleteMode));
                        }
                    }
            );
        }

        private void bindState(@Nullable StateProduct productState, @Nullable List<StatePage> pageState) {
            UI.updateIssueDownloadStateImage(productState, pageState, mIssueState, UI.StateIconType.Archive);
        }
    }
}
