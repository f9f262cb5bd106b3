/*
 * Lists products as cards showing id, date, preview image and download state, and turns taps into
 * download events. Each bind reads the product's status and ready flag from
 * ProductDownloadInfoCache and its progress from the inherited sDownloadProgresses map. From these
 * it sets the status text, overlay, card click, both buttons and the progress bar. Taps are not
 * handled here: the card posts OnProductClicked and the buttons post OnDownloadProductEvent, with
 * an event type chosen from the status at bind time, all on the default EventBus.
 * updateProductItemWithId lets the base adapter refresh one product's card by id.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.events.OnDownloadProductEvent;
import de.jaltara.epaperpdf.events.OnProductClicked;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.ProductDownloadInfoCache;
import de.jaltara.epaperpdf.model.ProductDownloadInfoDescriptor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductsRecyclerAdapter extends DownloadProgressAwareAdapter<Product, ProductsRecyclerAdapter.IssueViewHolder> {

    private final Context mContext;
    @NonNull
    private final DatabaseManager mDatabaseManager;

    public ProductsRecyclerAdapter(List<Product> data, Context context, @NonNull DatabaseManager databaseManager) {
        super(data);
        this.mContext = context;
        this.mDatabaseManager = databaseManager;
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        Product product = getDataItem(position);

        if (product == null)
            return;

        // The preview URI is resolved against the application's server list on every bind.
        holder.bind(mContext, mDatabaseManager, product, product.getPreviewUri(EpApplication.getServers()));
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_issue_card, parent, false);
        return new IssueViewHolder(v);
    }

    @Override
    protected void updateProductItemWithId(@NonNull String productId) {
        if (getData() == null) {
            return;
        }

        // Linear search by id: only the first product with a matching id is updated, and nothing
        // happens when the data list is null or has no match.
        for (Product product : getData()) {
            if (product.getId().equals(productId)) {
                updateItem(product);
                return;
            }
        }
    }

    public static class IssueViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.issue_item_overlay)
        View mOverlayView;
        @BindView(R.id.txt_view_id)
        TextView mTxtViewId;
        @BindView(R.id.txt_issue_date)
        TextView mTxtIssueDate;
        @BindView(R.id.txt_downloading_status)
        TextView mTxtDownloadingStatus;
        @BindView(R.id.img_preview)
        ImageView mImgPreview;
        @BindView(R.id.btn_download_control)
        Button mBtnControlDownload;
        @BindView(R.id.btn_cancel_download)
        Button mBtnCancelDownload;
        @BindView(R.id.progress_bar_download)
        ProgressBar mProgressBarDownload;

        public IssueViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(@NonNull Context context
                , @NonNull DatabaseManager databaseManager
                , @Nullable final Product product
                , @Nullable Uri previewImageUri) {
             // Guards direct callers too; onBindViewHolder already returns early on a null
             // product.
             if (product == null)
                return;

            // With a null URI no load is started and the image view is not changed.
            if (previewImageUri != null) {
                GlideApp.with(context)
                        .load(previewImageUri)
                        .into(mImgPreview);
            }

            final String productId = product.getId();
            mTxtViewId.setText(productId);
            mTxtIssueDate.setText(product.getDateDisplayName());

             final ProductDownloadInfoDescriptor.DownloadStatus downloadStatus = ProductDownloadInfoCache.getStatus(productId);
             // Both values come from the shared download info cache keyed by product id; the ready
             // flag only matters when a status exists.
             final boolean readyForOpen = ProductDownloadInfoCache.isReadyForOpen(productId);
            if (downloadStatus != null) {
                 final String[] downloadingStates = context.getResources().getStringArray(R.array.downloading_states);
                 // The label is picked by enum ordinal, so the downloading_states array must list
                 // one string per DownloadStatus constant in declaration order.
                 mTxtDownloadingStatus.setText(downloadingStates[downloadStatus.ordinal()]);

                 // The card opens the product only when it is fully downloaded or flagged ready
                 // for opening; otherwise the click listener is removed and the overlay shown.
                 if (downloadStatus.equals(ProductDownloadInfoDescriptor.DownloadStatus.DOWNLOADED) || readyForOpen) {
                     final OnProductClicked onProductClicked = new OnProductClicked(product);
                     itemView.setOnClickListener(v -> EventBus.getDefault().post(onProductClicked));
                     mOverlayView.setVisibility(View.GONE);
                } else {
                     itemView.setOnClickListener(null);
                     mOverlayView.setVisibility(View.VISIBLE);
                }
            } else {
                 // A product absent from the cache gets no status text, and its progress entry is
                 // removed, so the bar below drops to 0.
                 itemView.setOnClickListener(null);
                 mOverlayView.setVisibility(View.VISIBLE);
                 mTxtDownloadingStatus.setText(null);
                sDownloadProgresses.remove(productId);
            }

            // Both buttons are rebound on every bind because a recycled holder may still carry
            // listeners and labels from another product.
            bindControlDownloadButton(context, databaseManager, product, downloadStatus);
            bindCancelDownloadButton(context, product, downloadStatus);

            // Set up progress bar.
            final float progress = sDownloadProgresses.containsKey(productId) ? sDownloadProgresses.get(productId) : 0f;
            // A missing entry counts as 0; a stored 42.6 is rounded to 43.
            mProgressBarDownload.setProgress(Math.round(progress));
        }

        /**
         * Sets appropriate label, OnClickListener and enable state on download control button.
         */
        private void bindControlDownloadButton(@NonNull Context context
                , @NonNull DatabaseManager databaseManager
                , @NonNull final Product product
                , @Nullable ProductDownloadInfoDescriptor.DownloadStatus downloadStatus) {

            // Index 0 is shown for no status and for DOWNLOADED, 1 while downloading and 2 while
            // paused, so the array needs at least three entries.
            final String[] btnControlDownloadTxtArray = context.getResources().getStringArray(R.array.btn_control_download_txt);
            final OnDownloadProductEvent.EventType eventType;
            if (downloadStatus != null) {
                switch (downloadStatus) {
                    case DOWNLOADING_REDUCED:
                    case DOWNLOADING_FULL:
                        mBtnControlDownload.setEnabled(true);
                        mBtnControlDownload.setText(btnControlDownloadTxtArray[1]);
                        eventType = OnDownloadProductEvent.EventType.ON_PAUSE;
                        break;
                    case PAUSED:
                        mBtnControlDownload.setEnabled(true);
                        mBtnControlDownload.setText(btnControlDownloadTxtArray[2]);
                        eventType = OnDownloadProductEvent.EventType.ON_RESUME;
                        break;
                    case DOWNLOADED:
                        mBtnControlDownload.setEnabled(false);
                        mBtnControlDownload.setText(btnControlDownloadTxtArray[0]);
                        eventType = OnDownloadProductEvent.EventType.UNKNOWN;
                        break;

                    // Any other status disables the button and leaves its text as it was.
                    default:
                        mBtnControlDownload.setEnabled(false);
                        eventType = OnDownloadProductEvent.EventType.UNKNOWN;
                        break;
                }
            } else {
                // With no status yet, the button starts a download.
                mBtnControlDownload.setText(btnControlDownloadTxtArray[0]);
                mBtnControlDownload.setEnabled(true);
                eventType = OnDownloadProductEvent.EventType.ON_START;
            }

            // The event type is captured at bind time. After one tap the button stays disabled
            // until the holder is bound again, which blocks repeated events for the same state.
            mBtnControlDownload.setOnClickListener(v -> {
                EventBus.getDefault().post(new OnDownloadProductEvent(product, eventType));
                mBtnControlDownload.setEnabled(false);
            });
        }

        /**
         * Sets appropriate label, OnClickListener and enable state on cancel button.
         */
        private void bindCancelDownloadButton(@NonNull Context context
                , @NonNull final Product product
                , @Nullable ProductDownloadInfoDescriptor.DownloadStatus downloadStatus) {
            final OnDownloadProductEvent.EventType eventType;
            // Cancel applies to paused and running downloads, and the same button deletes a
            // finished product.
            if (downloadStatus != null) {
                switch (downloadStatus) {
                    case PAUSED:
                    case DOWNLOADING_REDUCED:
                    case DOWNLOADING_FULL:
                        mBtnCancelDownload.setEnabled(true);
                        mBtnCancelDownload.setText(context.getString(R.string.cancel_download_txt));
                        eventType = OnDownloadProductEvent.EventType.ON_CANCEL;
                        break;
                    case DOWNLOADED:
                        mBtnCancelDownload.setEnabled(true);
                        mBtnCancelDownload.setText(context.getString(R.string.btn_delete_product));
                        eventType = OnDownloadProductEvent.EventType.ON_DELETE;
                        break;
                    default:
                        mBtnCancelDownload.setEnabled(false);
                        mBtnCancelDownload.setText(context.getString(R.string.cancel_download_txt));
                        eventType = OnDownloadProductEvent.EventType.UNKNOWN;
                        break;
                }
            } else {
                // Without a status the button is disabled, so the ON_CANCEL listener set below
                // cannot fire from a tap.
                mBtnCancelDownload.setEnabled(false);
                mBtnCancelDownload.setText(context.getString(R.string.cancel_download_txt));
                eventType = OnDownloadProductEvent.EventType.ON_CANCEL;
            }

            // Unlike the control button, this button stays enabled after a tap.
            mBtnCancelDownload.setOnClickListener(v -> EventBus.getDefault().post(new OnDownloadProductEvent(product, eventType)));
        }
    }
}
