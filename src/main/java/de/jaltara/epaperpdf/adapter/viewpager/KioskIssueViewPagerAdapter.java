/*
 * Turns a list of issue states into swipeable pager pages, each inflated from one layout and
 * filled with a cover image, weekday and date, download size, log-in labels, a download-state icon
 * and buy, open or preview buttons. instantiateItem inflates and binds a page, tags it with its
 * IssueState and stores it in a per-position array, so callers can fetch it via getViewForPosition
 * for later updates; destroyItem clears that slot. The click handlers read the IssueState from the
 * view tag at click time and route to the actions listener or the billing listener, depending on
 * purchase state and the preview-page limit. swapDataItems replaces the list and starts a fresh
 * view array, and getItemPosition then reports every old view as POSITION_NONE so the pager
 * rebuilds all pages. The log-in flag is only read while binding, so setLoggedIn affects only
 * pages bound after the call.
 */
package de.jaltara.epaperpdf.adapter.viewpager;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.GlideApp;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Preview;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.StateProduct;
import de.jaltara.epaperpdf.model.Version;
import de.jaltara.epaperpdf.model.subscription.BillingIssue;
import de.jaltara.epaperpdf.ui.IssueView;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.ConnectivityHelper;
import de.jaltara.epaperpdf.util.Date;
import de.jaltara.epaperpdf.util.UI;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import timber.log.Timber;

public class KioskIssueViewPagerAdapter extends PagerAdapter {

    // remember views for each position (page)
    @Nullable
    private View[] mViews;

    /**
     * Source list for the pages; null is treated as zero pages, and mViews is always sized to
     * match it.
     */
    @Nullable
    private List<IssueState> mKioskIssuesWithState;

    private boolean isLoggedIn = false;

    /**
     * Target height of the cover image, read once from a dimension resource; bindImage derives the
     * width from it.
     */
    private int mHeightInPx = 0;

    @Nullable
    private IssueView.IssueViewListener mActionsListener = null;

    @Nullable
    private BillingManager.BillingListener mBillingListener = null;

    /**
     * The view array gets one empty slot per issue, filled as the pager instantiates pages.
     */
    public KioskIssueViewPagerAdapter(@NonNull Context ctx, @Nullable List<IssueState> issues, boolean isLoggedIn, @Nullable IssueView.IssueViewListener actionsListener, @Nullable BillingManager.BillingListener billingListener) {
        this.mKioskIssuesWithState = issues;
        if (this.mKioskIssuesWithState != null) {
            mViews = new View[this.mKioskIssuesWithState.size()];
        } else {
            mViews = null;
        }
        this.isLoggedIn = isLoggedIn;
        mHeightInPx = ctx.getResources().getDimensionPixelSize(R.dimen.issue_preview_img_height);
        this.mActionsListener = actionsListener;
        this.mBillingListener = billingListener;
    }

    /**
     * inflate and bind views
     */
    @Nullable
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // With no data getCount is 0, so this branch only guards against a stray call.
        if (mKioskIssuesWithState == null || mViews == null) {
            return null;
        }

        // inflate
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // attachToRoot is false because the view is added explicitly with container.addView below.
        final View v = inflater.inflate(R.layout.item_view_issue, container, false);

        // bind
        if (position >= 0 && position < mKioskIssuesWithState.size()) {
            bindView(v, mKioskIssuesWithState.get(position));
            // The tag lets the click listeners look up the current IssueState when clicked, not
            // when bound.
            v.setTag(R.id.tag_product, mKioskIssuesWithState.get(position));
        }

        // remember view for later updates
        mViews[position] = v;
        // The returned key object is the view itself, which is what isViewFromObject relies on.
        container.addView(v);
        return v;
    }

    /**
     * Pages that are already bound keep their labels until they are bound again.
     */
    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    /**
     * get view for given position which can be updated (e.g. download state)
     */
    @Nullable
    public View getViewForPosition(int position) {

        // Null before any data has been set or after swapDataItems received null.
        if (mViews == null) {
            return null;
        }

        if (position >= 0 && position < mViews.length) {
            return mViews[position];
        }

        return null;
    }

    private void bindView(@NonNull View v, @NonNull final IssueState ps) {

        // Without a product the page keeps its inflated defaults and gets no click listeners,
        // although its tag is still set.
        if (ps.getProduct() == null) {
            return;
        }

        // image
        bindImage(ps.getProduct(), GlideApp.with(v.getContext()), v, mHeightInPx);

        // date, size and log-in status
        bindDate(ps.getProduct().getPublicationDate(), v);
        // Size, log-in labels, state icon, buttons and listeners are bound in turn; each step
        // looks up its own child views.
        bindSize(ps.getProduct().getVersions(), v);
        bindLogIn(v);
        // download state
        bindState(ps.getStateProduct(), ps.getStatePages(), v);

        bindBilling(ps.getStateProduct(), ps.getBillingIssue(), v);

        bindClickListener(v);
    }

    private void bindLogIn(@NonNull View v) {

        // Both labels are null-checked, so a layout variant without them still binds.
        final View subScriptionLbl = v.findViewById(R.id.issue_subscription_lbl);
        final View logInLbl = v.findViewById(R.id.issue_log_in_lbl);

        if(isLoggedIn) {

            if(subScriptionLbl != null) {
                subScriptionLbl.setVisibility(View.GONE);
            }

            if(logInLbl != null) {
                logInLbl.setVisibility(View.GONE);
            }

        } else {

            if(subScriptionLbl != null) {
                subScriptionLbl.setVisibility(View.VISIBLE);
            }

            if(logInLbl != null) {
                logInLbl.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached whether or not the user is logged in, and the callback is
        // checked at click time.
        if(logInLbl != null) {

            logInLbl.setOnClickListener(v1 -> {

                if( mActionsListener != null ) {
                    mActionsListener.onLogInClicked();
                }
            });
        }

    }

    /**
     * Purchase state 1, or no state product at all, shows the preview button and the buy label;
     * any other purchase state hides preview and relabels the buy button as open.
     */
    private void bindBilling(@Nullable StateProduct product, @Nullable BillingIssue billingIssue, @NonNull View v) {

        final Button previewBtn =  v.findViewById(R.id.issue_preview_btn);
        final Button buyBtn =  v.findViewById(R.id.issue_buy_btn);

        if( product != null && product.getPurchaseState() != 1) {

            previewBtn.setVisibility(View.GONE);
            buyBtn.setText(R.string.issue_item_open_btn);

        } else {

            previewBtn.setVisibility(View.VISIBLE);
            buyBtn.setText(R.string.issue_item_buy_now_btn);
        }
    }

    private void bindState(@Nullable StateProduct pStateProduct, @Nullable List<StatePage> statePages, @NonNull View rootView) {

        ImageView img = rootView.findViewById(R.id.issue_preview_state_img);
        // The icon choice for the download state is delegated to the shared UI helper, using the
        // kiosk icon set.
        UI.updateIssueDownloadStateImage(pStateProduct, statePages, img, UI.StateIconType.Kiosk);
    }

    private void bindImage(@Nullable Product product, @NonNull RequestManager glide, @NonNull View rootView , int heightInPx) {

        final ImageView img = rootView.findViewById(R.id.issue_preview_image);

        // With at least one preview the cover is loaded remotely through Glide; otherwise the
        // bundled missing-title-page drawable is shown.
        if (product != null && product.getPreviews() != null && product.getPreviews().size()> 0) {

            Uri imgUrl = product.getPreviewUri(EpApplication.getServers());
            // The "i-thumb" preview supplies only the dimensions used for the aspect ratio; the
            // image itself comes from getPreviewUri.
            Preview thumbPrw = product.getPreviews().get("i-thumb");

            // Returning here leaves the ImageView showing whatever the layout defines.
            if (imgUrl == null) {
                return;
            }

            // compute width by height. follow height and let width automatically change dependent on free space
            float aspectRatio = (float) thumbPrw.getHeight() / thumbPrw.getWidth();

            Timber.d("Original image url: %s", imgUrl);
            Timber.d("Original image aspect ratio: %f", aspectRatio);

            // Example: a thumbnail 300 wide and 450 high gives a ratio of 1.5; with heightInPx 600
            // Glide is asked for 400 x 600.
            RequestOptions requestOptions = new RequestOptions()
                    .override((int)(heightInPx / aspectRatio), heightInPx);

            glide.load(imgUrl)
                    .apply(requestOptions)
                    .into(img);

        } else {

            // inJustDecodeBounds makes decodeResource fill only outWidth and outHeight, without
            // allocating the bitmap.
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(rootView.getResources(), R.drawable.missingtitlepage, bitmapOptions);

            // Requiring both sides to be greater than 1 keeps the division below away from zero.
            if (bitmapOptions.outWidth > 1 && bitmapOptions.outHeight > 1) {
                img.setMaxHeight(heightInPx);
                // Integer math multiplies before dividing: a 200 x 300 drawable with heightInPx
                // 600 gives a max width of 600 * 200 / 300 = 400.
                img.setMaxWidth(heightInPx * bitmapOptions.outWidth / bitmapOptions.outHeight);
                img.setImageResource(R.drawable.missingtitlepage);
            }
        }
    }

    private void bindDate(@Nullable String pPublicationDate, @NonNull View rootView) {

        Timber.d("We have date: %s", pPublicationDate);

        final TextView weekdayLabel = rootView.findViewById(R.id.issue_weekday_lbl);
        final TextView dateLabel = rootView.findViewById(R.id.issue_date_lbl);

        // If the date cannot be turned into a calendar, both labels keep their layout text.
        GregorianCalendar cal = Date.getCalendarRepresentationFromPublicationDate(rootView.getContext(), pPublicationDate);

        if (cal != null && cal.getTime() != null) {

            // The weekday uses its long name in the device locale; the date format pattern comes
            // from a string resource.
            weekdayLabel.setText(cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()));
            final String publicationDateTemplate = rootView.getContext().getString(R.string.publication_date_template);
            dateLabel.setText(new SimpleDateFormat(publicationDateTemplate, Locale.getDefault()).format(cal.getTime()));
        }
    }

    private void bindSize(@Nullable TreeMap<String, Version> versionsMap, @NonNull View rootView) {

        final TextView sizeLabel = rootView.findViewById(R.id.issue_size_lbl);

        // Only the last entry of the TreeMap counts, i.e. the highest key in the map's ordering,
        // and it must have both resolutions.
        if(versionsMap != null
                && versionsMap.size() > 0
                && versionsMap.lastEntry() != null
                && versionsMap.lastEntry().getValue() != null
                && versionsMap.lastEntry().getValue().getLowResolution() != null
                && versionsMap.lastEntry().getValue().getHighResolution() != null) {

            // we have the size in Bytes (tar)
            int size;

            sizeLabel.setVisibility(View.VISIBLE);

            // The user's reduced-version preference decides whether the low- or high-resolution
            // tar size is shown.
            if (AppPrefs.getDownloadReducedVersion(rootView.getContext())) {
                size = versionsMap.lastEntry().getValue().getLowResolution().getTarSize();
            } else {
                size = versionsMap.lastEntry().getValue().getHighResolution().getTarSize();
            }

            // Integer division truncates: 524288 bytes shows "512 KB", and 3500000 bytes gives
            // 3500000 / 1024 / 1024 = 3, so "3 MB".
            if (size < 1048576) {
                // smaller than 1 MB, show in KB
                sizeLabel.setText(String.format("%s KB", size / 1024));
            } else {
                // larger than 1 MB, show in MB
                sizeLabel.setText(String.format("%s MB", size / 1024 / 1024));
            }

            Timber.d("We have size in bytes: %d", size);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift.
            sizeLabel.setVisibility(View.INVISIBLE);
        }
    }

    private void bindClickListener(@NonNull View rootView) {

        final Button buyBtn = rootView.findViewById(R.id.issue_buy_btn);

        // Both listeners must be set; purchase state 1 opens the buy layer, and anything else,
        // including a missing state product, opens the reader.
        buyBtn.setOnClickListener(v -> {

            if( mActionsListener == null || mBillingListener == null ) {
                return;
            }

            // The IssueState is read from the tag at click time, set in instantiateItem.
            IssueState is = (IssueState) rootView.getTag(R.id.tag_product);

            if (is != null) {

                if(is.getStateProduct() != null && is.getStateProduct().getPurchaseState() == 1) {
                    // show buy layer
                    mBillingListener.onBuyClicked(is);
                } else {
                    // read callback
                    mActionsListener.onReadIssueClicked(is, false);

                }
            }
        });

        final Button previewBtn =  rootView.findViewById(R.id.issue_preview_btn);
        // The preview button needs only the actions listener and always reports the tagged issue.
        previewBtn.setOnClickListener(v -> {

            if( mActionsListener == null ) {
                return;
            }

            IssueState is = (IssueState) rootView.getTag(R.id.tag_product);

            if (is != null) {

                // preview callback
                mActionsListener.onPreviewIssueClicked(is);
            }
        });

        final ImageView img =  rootView.findViewById(R.id.issue_preview_image);
        // The cover image is checked in order: with no page states while offline, only a toast is
        // shown; with a preview limit of 0 on an unpurchased issue, the buy layer opens; otherwise
        // the reader opens.
        img.setOnClickListener(v -> {

            if( mActionsListener == null ) {
                return;
            }

            IssueState is = (IssueState) rootView.getTag(R.id.tag_product);

            if (is != null) {

                if (is.getStatePages() == null && !ConnectivityHelper.isConnected(rootView.getContext())) {
                    Toast.makeText(rootView.getContext(), R.string.error_no_connection_message, Toast.LENGTH_SHORT).show();
                } else if( isZeroPreviewPagesLimit()
                        && is.getStateProduct() != null
                        && is.getStateProduct().getPurchaseState() == 1 ) {
                    // show buy layer
                    if (mBillingListener != null) {
                        // With no billing listener the click does nothing here, rather than
                        // falling through to the reader.
                        mBillingListener.onBuyClicked(is);
                    }
                } else {
                    // read callback
                    mActionsListener.onReadIssueClicked(is, false);
                }
            }
        });

    }

    /**
     * Returns true only when a config exists and its preview-page limit is exactly 0; with no
     * config, image clicks never go to the buy layer.
     */
    private boolean isZeroPreviewPagesLimit() {

        Config config = EpApplication.getConfig();

        if( config == null ) {
            return false;
        }

        return EpApplication.getConfig().getAppConfig().getPreviewPagesLimit() == 0;
    }

    @Override
    public int getCount() {

        // A null list counts as an empty pager.
        if( mKioskIssuesWithState != null ) {
            return mKioskIssuesWithState.size();
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returns the inflated view as the
        // key.
        return view == o;
    }

    /**
     * remove reference to view on destroy
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // remove reference to view
        if (mViews != null && position >= 0 && position < mViews.length) {
            // Clearing the slot makes getViewForPosition return null for pages the pager has
            // dropped.
            mViews[position] = null;
        }

        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        if (object instanceof View) {

            //find view in views array
            if (mViews != null) {
                // Only views still in the current array count as unchanged; after swapDataItems
                // the array is new, so every old view reports POSITION_NONE and gets recreated.
                for (View v : mViews) {
                    if (v == object) {
                        return POSITION_UNCHANGED;
                    }
                }
            }
        }

        return POSITION_NONE;
    }

    public void swapDataItems(@Nullable List<IssueState> statefulKioskIssues) {

        // The fresh, empty view array is what makes getItemPosition invalidate all existing pages
        // on the notify below.
        this.mKioskIssuesWithState = statefulKioskIssues;
        if (this.mKioskIssuesWithState != null) {
            mViews = new View[this.mKioskIssuesWithState.size()];
        } else {
            mViews = null;
        }

        notifyDataSetChanged();
    }

    @Nullable
    public IssueState get(int pos) {

        if( mKioskIssuesWithState == null ) {
            return null;
        }

        // Callers must pass an index in 0..getCount()-1, because List.get throws outside that
        // range.
        return mKioskIssuesWithState.get(pos);
    }
}
