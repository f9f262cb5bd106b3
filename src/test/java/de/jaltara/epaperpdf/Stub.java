package de.jaltara.epaperpdf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.stubserver.StubServer;

/**
 * Test support: the local replacement of the backends, the app pointed at it through its own
 * "change base path" setting, and waiting on the main looper for what the app does in the background.
 */
public final class Stub {

    private Stub() {
    }

    /** Starts the server once per JVM and stores its address as the app's base path. Call before the first request. */
    public static StubServer server() {
        try {
            if (StubServer.current() == null) {
                StubServer.start(0, new File("stubs/server/data"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers at start; Robolectric leaves that to the test.
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, context.getPackageName() + ".firebaseinitprovider");
        }
        // the HTTP inspector's provider, declared by its library's manifest, that its interceptor writes to
        if (ChuckContentProvider.TRANSACTION_URI == null) {
            Robolectric.setupContentProvider(ChuckContentProvider.class, context.getPackageName() + ".chuck.provider");
        }
        AppPrefs.storeBasePath(context, StubServer.current().getBaseUrl());
        return StubServer.current();
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a person sees on the screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
