/*
 * Shows a kiosk issue's supplements as rows, each with a preview image, the product's date name as
 * title and a download-state icon. Data lives in ListRecyclerAdapter. onCreateViewHolder reads the
 * preview height and type labels from resources into adapter fields. onBindViewHolder then passes
 * those values, together with a Glide request manager, to the holder's bind, which fills the
 * image, title and state in that order. A row tap forwards its IssueState to the IssueViewListener
 * with true as the second argument.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Preview;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.StateProduct;
import de.jaltara.epaperpdf.ui.IssueView;
import de.jaltara.epaperpdf.util.UI;

import java.util.List;

import timber.log.Timber;

public class KioskSupplementsAdapter extends
        ListRecyclerAdapter<IssueState, KioskSupplementsAdapter.KioskIssueViewHolder> {

    /**
     * Stays 0, and the labels stay empty, until the first holder is created, because both are
     * loaded from resources in onCreateViewHolder.
     */
    private int mHeightInPx = 0;

    @NonNull
    private String[] mTypeLabels = {};

    @Nullable
    private IssueView.IssueViewListener mActionsListener = null;

    public KioskSupplementsAdapter(@Nullable List<IssueState> items,
                                   @Nullable IssueView.IssueViewListener listener) {
        super(items);
        mActionsListener = listener;

        Timber.d("Created adapter with supplements: %s", items);
    }

    @Override
    public KioskIssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_view_supplement, parent, false);

        // Read again on every holder creation, overwriting the values stored by the previous call.
        mHeightInPx = parent.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.supplement_preview_img_height);

        mTypeLabels = parent.getContext().getResources()
                            .getStringArray(R.array.issue_supplement_types);

        Timber.d("Inflated the view. Will create a ViewHolder from it.");
        return new KioskIssueViewHolder(v);
    }

    @Override
    public void onBindViewHolder(KioskIssueViewHolder holder, int position) {

        IssueState item = getDataItem(position);

        Timber.d("We will bind a ViewHolder for item in position: %d", position);

        // True when this item and the one before it have the same product type; for types A, A, B
        // the flags are false, true, false. Position 0 and null items stay false.
        boolean previousSameTypeIsHidden = false;

        if (position > 0 && item != null) {

            IssueState previousItem = getDataItem(position - 1);

            if (previousItem != null) {
                previousSameTypeIsHidden = item.getProduct().getType() == previousItem.getProduct()
                                                                                      .getType();
            } else {
                previousSameTypeIsHidden = false;
            }

        }

        // A RequestManager is taken from the row's context on every bind.
        holder.bind(item, GlideApp.with(holder.itemView.getContext()), mHeightInPx,
                mTypeLabels, previousSameTypeIsHidden);

        // The lambda captures the item fetched for this bind and checks the listener only at tap
        // time; the item may be null if the position had no data.
        holder.itemView.setOnClickListener(view -> {
            if (mActionsListener != null) {
                mActionsListener.onReadIssueClicked(item, true);
            }
        });

    }

    static class KioskIssueViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.supplement_preview_img)
        ImageView mImgSupplementPreview;

        @BindView(R.id.supplement_preview_state_img)
        ImageView mImgSupplementState;

        @BindView(R.id.supplement_title_lbl)
        TextView mTxtTitle;

        KioskIssueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Leaves all views untouched when there is no data or product, so a recycled row keeps
         * what it showed before.
         */
        protected void bind(@Nullable IssueState data,
                            @NonNull RequestManager requestManager,
                            int previewImgHeightInPx,
                            @NonNull String[] typeLabels,
                            boolean previousSameTypeIsHidden
        ) {

            if (data == null || data.getProduct() == null) {
                Timber.d("Product is null. Will return from inside ViewHolders bind.");
                return;
            }

            Timber.d("Will bind data to ViewHolder.");

            bindImage(data.getProduct(), requestManager, previewImgHeightInPx);
            bindTitle(data.getProduct().getDateDisplayName());
            bindState(data.getStateProduct(), data.getStatePages());
        }

        private void bindTitle(@NonNull String date) {

            Timber.d("Will bind supplements title to the view.");

            mTxtTitle.setText(date);
        }

        private void bindState(@Nullable StateProduct stateProduct,
                               @Nullable List<StatePage> statePages) {

            // UI picks the state icon from the product's and pages' download states, using the
            // supplement icon set.
            UI.updateIssueDownloadStateImage(stateProduct, statePages, mImgSupplementState,
                    UI.StateIconType.KioskSupplement);
        }

        private void bindImage(@Nullable Product product,
                               @NonNull RequestManager requestManager,
                               int previewHeightInPx) {

            // With no product, no preview map or an empty one, the image becomes INVISIBLE, which
            // keeps its space in the layout, unlike GONE.
            if (product == null || product.getPreviews() == null
                    || product.getPreviews().size() <= 0) {

                Timber.d("Will hide supplements image. We don't have any previews.");
                mImgSupplementPreview.setVisibility(View.INVISIBLE);
                return;
            }

            Timber.d("Will bind supplements preview to the image.");

            mImgSupplementPreview.setVisibility(View.VISIBLE);

            // The URI is built from the configured servers; a null result hides the image in the
            // same way as having no previews.
            Uri imageUri = product.getPreviewUri(EpApplication.getServers());

            Preview preview = product.getPreviews().get("i-thumb");

            if (imageUri == null) {
                mImgSupplementPreview.setVisibility(View.INVISIBLE);
                return;
            }
            // Height over width as a float, e.g. a 200×300 thumbnail gives 300 / 200 = 1.5; the
            // value is logged with the URL.
            float originalImgAspectRatio = (float) preview.getHeight() / preview.getWidth();
            Timber.d("Original image url: %s", imageUri);
            Timber.d("Original image aspect ratio: %f", originalImgAspectRatio);

            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_image)
                                                         .fitCenter();

            // The image is loaded as a bitmap with a placeholder icon and fit-centre scaling into
            // a custom target, so load success and failure can be handled here.
            requestManager.asBitmap().apply(options).load(imageUri).into(
                    new BitmapImageViewTarget(mImgSupplementPreview) {
                        @Override
                        public void onResourceReady(Bitmap resource,
                                                    Transition<? super Bitmap> transition) {
                            super.onResourceReady(resource, transition);
                            // Once the bitmap is shown, the view's background is removed.
                            mImgSupplementPreview.setBackground(null);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // On failure the URI is only logged; super is not called, so the base
                            // target's error-drawable handling does not run.
                            Timber.e("Could not load a drawable from %s", imageUri.toString());
                        }
                    });
        }

    }

}
