package de.jaltara.epaperpdf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.birbit.android.jobqueue.JobManager;

import de.jaltara.epaperpdf.events.OnConnectionAvailable;
import de.jaltara.epaperpdf.jobs.ConnectionListeningJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import de.jaltara.epaperpdf.Stub;

@RunWith(RobolectricTestRunner.class)
public class JobServicesTest {

    public static class Subscriber {
        final AtomicBoolean connected = new AtomicBoolean();

        @Subscribe
        public void on(OnConnectionAvailable event) {
            connected.set(true);
        }
    }

    private static int offMain(Callable<Integer> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void servicesShareTheAppsJobManagerWhichHoldsANetworkJobUntilTheNetworkIsBack() throws Exception {
        EpJobService jobService = Robolectric.buildService(EpJobService.class).create().get();
        EpGcmJobService gcmService = Robolectric.buildService(EpGcmJobService.class).create().get();
        JobManager jobManager = jobService.mJobManager;
        assertSame(jobManager, gcmService.mJobManager);
        assertNotNull("a scheduler for the job service", jobManager.getScheduler());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = Shadows.shadowOf(cm);
        network.setActiveNetworkInfo(null);

        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        try {
            offMain(() -> {
                jobManager.addJob(new ConnectionListeningJob());
                return 0;
            });
            assertEquals(1, offMain(jobManager::count));
            assertEquals("no network, nothing to run", 0, offMain(jobManager::countReadyJobs));

            network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            Network wifi = ShadowNetwork.newInstance(1);
            for (ConnectivityManager.NetworkCallback callback : network.getNetworkCallbacks()) {
                callback.onAvailable(wifi);
            }
            Stub.waitUntil("the job ran", subscriber.connected::get);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
