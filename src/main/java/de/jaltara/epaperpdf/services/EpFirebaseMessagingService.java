/*
 * Handles incoming Firebase Cloud Messaging messages that carry a data payload: it reads flags and
 * issue fields from the map, may post a notification, resolves the target Edition from the app
 * config, may queue background download jobs, and then stores the raw payload. Dependencies are
 * injected in onCreate from the application's component. The push preference gates both the
 * notification and the automatic download, while the silent flag suppresses only the notification.
 * Messages whose edition cannot be resolved stop before download and storage; a notification
 * payload is only logged.
 */
package de.jaltara.epaperpdf.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.jobs.DownloadIssueComponentsJob;
import de.jaltara.epaperpdf.jobs.DownloadIssueJsonJob;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.StorablePushMessage;
import de.jaltara.epaperpdf.storage.PushMessageManager;
import de.jaltara.epaperpdf.ui.SplashActivity;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class EpFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    JobManager mJobManager;

    @Inject
    DownloadController mDownloadController;

    @Inject
    ContentManager mContentManager;

    @Inject
    PushMessageManager mPushMessageManager;

    @Inject
    AnalyticsManager mAnalyticsManager;


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens only for an EpApplication; otherwise every @Inject field of this
        // service stays null.
        if (this.getApplication() instanceof EpApplication) {
            ((EpApplication) this.getApplication()).getAppComponent().inject(this);
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d("From: %s", remoteMessage.getFrom());

        // Null unless the sender is a topic, in which case the edition can be matched by its
        // notification topic.
        final String topicId = getTopicId(remoteMessage.getFrom());

        // Check if message contains a data payload.
        final Map<String, String> data = remoteMessage.getData();
        if (data != null && data.size() > 0) {
            // A missing "silent" key parses as false, and any value other than a case-insensitive
            // "true" also means not silent.
            final boolean isSilent = Boolean.parseBoolean(data.containsKey("silent") ? data.get("silent") : "false");
            final String message = data.containsKey("message") ? data.get("message") : "Default message";
            final String productId = data.containsKey("id") ? data.get("id") : null;
            final String publicationDate = data.containsKey("publicationDate") ? data.get("publicationDate") : null;
            final String editionId = data.containsKey("editionId") ? data.get("editionId") : null;
            final String productLowJsonRelativeUrl = data.containsKey("lowJson") ? data.get("lowJson") : null;
            final String productHighJsonRelativeUrl = data.containsKey("highJson") ? data.get("highJson") : null;
            int productVersion;
            try {
                // A missing "version" key passes null to parseInt, which throws
                // NumberFormatException, so it also falls back to version 1.
                productVersion = Integer.parseInt(data.get("version"));
            } catch (NumberFormatException ex) {
                productVersion = 1;
                Timber.e(ex, "Could not parse product version from push message: %s.", data.get("version"));
            }
            Boolean canShowPushAndDownload = AppPrefs.isPushEnabled(this);
            // An unset preference counts as disabled, blocking both the notification and the
            // automatic download.
            if (canShowPushAndDownload == null) {
                canShowPushAndDownload = false;
            }

            // The notification is posted before the edition lookup, so it appears even when the
            // message is dropped below for an unknown edition.
            if (!isSilent && canShowPushAndDownload) {
                showNotification(message);
            }

            final Edition edition = getEdition(editionId, topicId);
            Timber.d("Edition: %s", edition);
            // Without a matching edition, handling ends here: nothing is downloaded and the
            // payload is not saved.
            if (edition == null) {
                return;
            }

            Timber.d("canShowPushAndDownload: %b", canShowPushAndDownload);
            Timber.d("productId: %s", productId);
            Timber.d("productHighJsonRelativeUrl: %s", productHighJsonRelativeUrl);

            // An automatic download needs the push preference, a product id, an edition id and the
            // high JSON URL; the low JSON URL is not checked.
            if (canShowPushAndDownload && !TextUtils.isEmpty(productId)
                    && !TextUtils.isEmpty(edition.getId()) && !TextUtils.isEmpty(productHighJsonRelativeUrl)) {
                Timber.d("Start downloading data job");
                // Both jobs are queued in the background, JSON first, then components, and the
                // analytics event below is logged right after queueing, not after the download
                // finishes.
                downloadIssue(productId, edition, productVersion, productLowJsonRelativeUrl, productHighJsonRelativeUrl);
                // log download event
                mAnalyticsManager.logDownloadEvent(productId, publicationDate, edition, "auto");
            }

            // Data message has been successfully received. Save the data message in local storage.
            final StorablePushMessage storablePushMessage = new StorablePushMessage(remoteMessage.getData());
            // saveMessage reports success as a boolean; a failure is only logged together with the
            // FCM message id.
            if (mPushMessageManager.saveMessage(storablePushMessage)) {
                Timber.d("Data message has been stored successfully.");
            } else {
                Timber.e("Could not save storable push messages with id: %s.", remoteMessage.getMessageId());
            }
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Timber.d("Message Notification Body: %s", remoteMessage.getNotification().getBody());
        }
    }

    @Nullable
    private String getTopicId(@NonNull String messageFrom) {
        // For example, "/topics/news" splits into "", "topics" and "news", giving topic "news"; a
        // sender id with no slashes gives one part and thus null.
        String[] parts = messageFrom.split("/");
        if (parts.length == 3 && parts[1].equals("topics")) {
            return parts[2];
        } else {
            return null;
        }
    }

    // finds the edition of the first publication by edition id or notification topic
    @Nullable
    private Edition getEdition(@Nullable final String editionId, @Nullable final String topicId) {
        // TextUtils.isEmpty treats null and "" alike, so with neither id nor topic no config
        // lookup is attempted.
        if (TextUtils.isEmpty(editionId) && TextUtils.isEmpty(topicId)) { // neither edition id nor topic id
            return null;
        }
        // Only the first publication's editions are searched; a null config, publication list or
        // first entry yields null.
        if (EpApplication.getConfig() != null &&
                EpApplication.getConfig().getPublications() != null &&
                EpApplication.getConfig().getPublications().get(0) != null) {

            final List<Edition> editions = EpApplication.getConfig().getPublications().get(0).getEditions();
            if (editions == null) {
                return null;
            }

            for (final Edition edition : editions) {
                // Each edition is tested on id and then on topic, so the first edition that
                // matches either one wins, even if a later edition matches editionId.
                if (editionId != null && editionId.equals(edition.getId())) {
                    return edition;
                }
                if (topicId != null && topicId.equals(edition.getNotificationTopic())) {
                    return edition;
                }
            }
        }
        return null;
    }

    // downloads silent chosen issue
    private void downloadIssue(@NonNull final String productId, @NonNull final Edition edition,
                               final int productVersion, @Nullable final String productLowJsonRelativeUrl,
                               @NonNull final String productHighJsonRelativeUrl) {
        // 1. download json
        mJobManager.addJobInBackground(new DownloadIssueJsonJob(mContentManager,
                productId, edition, productHighJsonRelativeUrl));

        // 2. download issue components
        mJobManager.addJobInBackground(new DownloadIssueComponentsJob(mDownloadController, mContentManager,
                productId, edition));
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param text FCM message body received.
     */
    private void showNotification(String text) {
        Intent intent = new Intent(this, SplashActivity.class);
        // CLEAR_TOP reuses a running SplashActivity and closes the activities above it instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and FLAG_ONE_SHOT mean every notification shares this request slot and
        // its intent can fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(text)
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // The fixed id 0 makes each new message replace the notification already shown instead
            // of adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }
}
