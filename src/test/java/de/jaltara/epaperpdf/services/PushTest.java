package de.jaltara.epaperpdf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.google.firebase.messaging.RemoteMessage;

import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.jobs.ConnectionListeningJob;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.ui.Issues;
import de.jaltara.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void start() {
        server = Stub.server();
    }

    @Test
    public void pushTokenIsRegisteredWithTheSubscriptionService() {
        // as the app's start does before: the device registered, no access token yet
        DeviceManager devices = Stub.provided(DeviceManager.class);
        devices.registerDevice();
        Stub.waitUntil("device registered", () -> devices.getDevice().registered());

        EpFirebaseInstanceIdService service = Robolectric.buildService(EpFirebaseInstanceIdService.class).create().get();
        String token = "fcm-" + UUID.randomUUID();
        service.mPushManager.registerInstance(token);
        Stub.waitUntil("token at the server", () -> server.getPushTokens().contains(token));
    }

    @Test
    public void aMessageThatPlayServicesBroadcastsIsStored() {
        // as the app's start does before: the config loaded
        Issues.config();
        // Android binds the messaging service that the library's receiver hands the message to
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                    .putExtra("from", "/topics/tageblatt-nord").putExtra("google.message_id", "0:1")
                    .putExtra("message", "Die neue Ausgabe ist da").putExtra("id", "nord-20261211"));
            Stub.waitUntil("message stored",
                    () -> storedMessages().stream().anyMatch(m -> m.contains("Die neue Ausgabe ist da")));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void newIssueMessageIsStoredButWithPushOffNotShownNorDownloaded() throws Exception {
        // as the app's start does before: the config loaded
        Issues.config();

        EpFirebaseMessagingService service = Robolectric.buildService(EpFirebaseMessagingService.class).create().get();
        List<String> added = new CopyOnWriteArrayList<>();
        service.mJobManager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobAdded(Job job) {
                added.add(job.getClass().getSimpleName());
            }
        });

        Bundle message = new Bundle();
        message.putString("from", "/topics/tageblatt-nord");
        message.putString("message", "Die neue Ausgabe ist da");
        message.putString("id", "nord-20261211");
        message.putString("publicationDate", "2026-12-11");
        message.putString("highJson", "s:/content/issue/nord/nord-20261211");
        message.putString("version", "2");
        service.onMessageReceived(new RemoteMessage(message));

        // jobs are added in order: once this one is in, a download would have been too
        service.mJobManager.addJobInBackground(new ConnectionListeningJob());
        Stub.waitUntil("marker job added", () -> added.contains("ConnectionListeningJob"));
        assertEquals(Collections.singletonList("ConnectionListeningJob"), added);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("only Chuck's", Shadows.shadowOf(notifications).getAllNotifications().stream()
                .noneMatch(n -> "Die neue Ausgabe ist da".equals(String.valueOf(n.extras.get(Notification.EXTRA_TITLE)))));

        List<String> stored = storedMessages();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0), stored.get(0).contains("Die neue Ausgabe ist da"));
    }

    /** The texts of the push messages stored on the device. */
    private List<String> storedMessages() {
        try (Stream<java.nio.file.Path> files = Files.walk(app.getExternalFilesDir(null).toPath())) {
            return files.filter(p -> p.getParent().endsWith("push_messages")).map(p -> {
                try {
                    return new String(Files.readAllBytes(p), "UTF-8");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }).collect(Collectors.toList());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
