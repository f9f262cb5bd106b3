/*
 * Android view helpers: choosing the icon for an issue's download state, showing a blocking update
 * dialog, opening a mail app with a prefilled message, and tinting or hiding menu items.
 * applyBookmarkedStateToMenuItem builds on tintMenuIcon. The update dialog's click handlers try
 * the explicit link, then the store app, then the store web page, and fall back to a toast through
 * showFailureDialog.
 */
package de.jaltara.epaperpdf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import de.jaltara.epaperpdf.BuildConfig;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.StateProduct;

import java.util.List;

public class UI {

    /**
     * With SHOW_IOS_LIKE_PAGE_STATES set, Kiosk and KioskSupplement never show a state icon.
     * Archive shows one unless the state is the plain download icon.
     */
    public enum StateIconType {
        Archive,
        Kiosk,
        KioskSupplement
    }


    //Show an image representing the issue's state
    public static void updateIssueDownloadStateImage(@Nullable StateProduct stateProduct, @Nullable List<StatePage> statePages, @Nullable ImageView downloadStateImageView, StateIconType type) {
        // Picks the icon from which arguments are present. With neither present, or only pages, it
        // shows error. A product without pages shows download. With both, a local version above 0
        // but below the remote one shows updated, e.g. local 3 and remote 5. Otherwise any
        // undownloaded page gives partially loaded, and full downloads give downloaded.
        if (downloadStateImageView == null) {
            return;
        }

        int downloadStateImageId;
        // Made visible first, so an INVISIBLE left by an earlier call on the same view does not
        // persist.
        downloadStateImageView.setVisibility(View.VISIBLE);
        if (stateProduct == null && statePages == null) {
            downloadStateImageId = R.drawable.ic_issue_state_error_ios;
        } else if (stateProduct != null && statePages == null) {
            downloadStateImageId = R.drawable.ic_issue_state_download;
        } else if (stateProduct != null && statePages != null) {

            //Test one product - if it is local or we have a new version
            if(stateProduct.getVersionLocal() > 0 && stateProduct.getVersionLocal() < stateProduct.getVersionRemote()) {
                downloadStateImageId = R.drawable.ic_issue_state_updated_ios;
            } else {
                //Set default to downloaded
                downloadStateImageId = R.drawable.ic_issue_state_downloaded;

                //If any page is not downloaded, show the partially loaded state
                boolean allPagesDownloaded = true;
                // An empty page list counts as fully downloaded.
                for (StatePage statePage : statePages) {
                    if (!statePage.isDownloaded()) {
                        allPagesDownloaded = false;
                        break;
                    }
                }
                if (!allPagesDownloaded) {
                    downloadStateImageId = R.drawable.ic_issue_state_partially_loaded_ios;
                }
            }
        } else {
            downloadStateImageId = R.drawable.ic_issue_state_error_ios;
        }

        if(BuildConfig.SHOW_IOS_LIKE_PAGE_STATES && (type == StateIconType.Kiosk || type == StateIconType.KioskSupplement || downloadStateImageId == R.drawable.ic_issue_state_download)) {
            // INVISIBLE keeps the view's layout space, unlike GONE.
            downloadStateImageView.setVisibility(View.INVISIBLE);
        } else {
            downloadStateImageView.setImageResource(downloadStateImageId);
        }
    }

    public static void doUpdateCheck(@NonNull Activity activity, @Nullable String msg, @Nullable final String link, int vnew, int vold){
        // The dialog appears only for a strictly newer version, e.g. 12 over 11. Equal versions
        // show nothing.
        if (vnew > vold) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.title_force_update)
                    .setMessage(TextUtils.isEmpty(msg) ? activity.getString(R.string.msg_force_update) : msg)
                    .setCancelable(false)
                    .setPositiveButton(R.string.force_update_start, null)
                    .setNegativeButton(R.string.force_update_cancel, null);
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    positiveButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // A supplied link takes precedence. resolveActivity returning null
                            // means no installed app can open it, which leads to the toast.
                            if (!TextUtils.isEmpty(link)) {
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                    activity.startActivity(intent);
                                } else {
                                    showFailureDialog(activity);
                                }
                            } else {
                                // Without a link, it first tries a market: URI for this package
                                // and then the Play Store web page, and shows the toast only if
                                // neither can be handled.
                                final String appPackageName = activity.getPackageName();
                                final Uri.Builder uriBuilder = new Uri.Builder();

                                final Uri marketAppUri = uriBuilder.scheme("market")
                                        .authority("details")
                                        .appendQueryParameter("id", appPackageName)
                                        .build();

                                final Uri playStoreWebLink = uriBuilder.scheme("https")
                                        .authority("play.google.com")
                                        .appendPath("store")
                                        .appendPath("apps")
                                        .appendPath("details")
                                        .appendQueryParameter("id", appPackageName)
                                        .build();
                                final Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketAppUri);
                                if (marketIntent.resolveActivity(activity.getPackageManager()) != null) {
                                    activity.startActivity(marketIntent);
                                } else {
                                    final Intent browserIntent = new Intent(Intent.ACTION_VIEW, playStoreWebLink);
                                    if (browserIntent.resolveActivity(activity.getPackageManager()) != null) {
                                        activity.startActivity(browserIntent);
                                    } else {
                                        showFailureDialog(activity);
                                    }
                                }
                            }
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Declining closes every activity of this task affinity, so the app
                            // cannot be used without updating.
                            activity.finishAffinity();
                            dialog.dismiss();
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    private static void showFailureDialog(Context context) {
        Toast.makeText(context, R.string.error_something_wrong, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends an email using the given details.
     *
     * @param context     The context to use to send the mail. Cannot be null.
     * @param subject     The message subject or null for an empty subject.
     * @param text        The message text or null for an empty mail body.
     * @param mailAddress The address the mail will be sent to. If null no address will be set.
     */
    public static void sendEmail( @NonNull Context context, @Nullable String subject, @Nullable String text, @Nullable String mailAddress ) {

        // Null arguments become empty strings in the mailto URI. The extras below are added only
        // for non-empty values, so mail apps that read either the URI or the extras get the same
        // data.
        final Uri uri = Uri.fromParts("mailto", mailAddress != null ? mailAddress : "", null).buildUpon()
                .appendQueryParameter("subject", subject != null ? subject : "")
                .appendQueryParameter("body", text != null ? text : "" ).build();
        final Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        if( !TextUtils.isEmpty(text) ) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if( !TextUtils.isEmpty(mailAddress) ) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {mailAddress});
        }
        if( !TextUtils.isEmpty(subject) ) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        // Without a resolvable mail handler, a short toast is shown instead of the chooser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.contact_app_chooser)));
        } else {
            Toast.makeText(context, "No app found for sending an email.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A colour of 0 clears the tint instead: the tint list on the wrapped icon is reset, and the
     * unwrapped drawable is set back on the item.
     */
    public static void tintMenuIcon(@NonNull Context context, @NonNull MenuItem item, @ColorRes int color) {
        Drawable icon = item.getIcon();
        if (color != 0) {
            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, color));
            item.setIcon(icon);
        } else {
            Drawable unwrapped = DrawableCompat.unwrap(icon);
            DrawableCompat.setTintList(icon, null);
            item.setIcon(unwrapped);
        }
    }

    /**
     * Bookmarked items are tinted with colorPrimary. Others go through the 0 path, which removes
     * any earlier tint.
     */
    public static void applyBookmarkedStateToMenuItem(@NonNull Context context, @NonNull Menu menu, int itemId, boolean markedAsFavorite) {
        final MenuItem bookmarkMenuItem = menu.findItem(itemId);
        if (bookmarkMenuItem != null) {
            if (markedAsFavorite) {
                tintMenuIcon(context, bookmarkMenuItem, R.color.colorPrimary);
            } else {
                tintMenuIcon(context, bookmarkMenuItem, 0);
            }
        }
    }

    public static void changeMenuItemVisibility(@NonNull Context context, @NonNull Menu menu, @IdRes int itemId, boolean visible) {
        // An id missing from the menu is ignored.
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }
}
