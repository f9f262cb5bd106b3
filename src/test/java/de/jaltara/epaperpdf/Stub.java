package de.jaltara.epaperpdf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.readystatesoftware.chuck.internal.support.NotificationHelper;

import butterknife.internal.DebouncingOnClickListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.stubserver.StubServer;
import de.jaltara.stubstore.StandInStore;

/**
 * Test support: the local replacement of the backends, the app pointed at it through its own
 * "change base path" setting, and waiting on the main looper for what the app does in the background.
 */
public final class Stub {

    private static final List<ActivityController<? extends Activity>> sScreens = new CopyOnWriteArrayList<>();

    private Stub() {
    }

    private static Object sApplication;

    /** Starts the server once per JVM and stores its address as the app's base path. Call before the first request. */
    public static StubServer server() {
        // Each test gets a new application, but library singletons outlive it: a fresh event bus, so that
        // screens and loaders of an earlier test hear nothing.
        if (sApplication != RuntimeEnvironment.getApplication()) {
            sApplication = RuntimeEnvironment.getApplication();
            // Screens of an earlier test go, as the user leaves them, so that none still loads images below.
            for (ActivityController<? extends Activity> screen : sScreens) {
                try {
                    screen.pause().stop().destroy();
                } catch (RuntimeException alreadyGone) {
                    // finished by the test itself, or its receivers went with the earlier application
                }
            }
            sScreens.clear();
            try {
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                // ButterKnife takes no click until its re-enabling, posted on the earlier test's looper, has run
                Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
                clicks.setAccessible(true);
                clicks.setBoolean(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // the HTTP inspector's notification keeps a static list of calls, which an earlier test's threads may
            // have left inconsistent; each of its errors there would end a call of the app unanswered
            NotificationHelper.clearBuffer();
            // a device of its own (the app's device id comes from ANDROID_ID), so that the server's state of the
            // devices (logged-in user, subscriptions a test handed it) doesn't pass from test to test
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                    Long.toHexString(new Random().nextLong()));
        }
        try {
            if (StubServer.current() == null) {
                StubServer.start(0, new File("stubs/server/data"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Context context = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers at start; Robolectric leaves that to the test.
        try {
            for (ProviderInfo p : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                if (!p.name.equals(FirebaseInitProvider.class.getName()) || FirebaseApp.getApps(context).isEmpty()) {
                    ShadowContentResolver.getProvider(Uri.parse("content://" + p.authority));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // No Chrome here: binding its custom tabs service fails, as on a device without it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(
                "android.support.customtabs.action.CustomTabsService");
        AppPrefs.storeBasePath(context, StubServer.current().getBaseUrl());
        store(new StandInStore());
        return StubServer.current();
    }

    /** Hands the given store service to the app as the device's store (Play billing); server() hands the stand-in. */
    public static void store(IBinder service) {
        Intent bind = new Intent(StandInStore.BIND_ACTION).setPackage(StandInStore.PACKAGE);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(StandInStore.PACKAGE, StandInStore.class.getName()), service);
    }

    /** The app's own instance of the given type, as its dependency graph provides it. */
    public static <T> T provided(Class<T> type) {
        Object component = ((EpApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        try {
            for (Field field : component.getClass().getDeclaredFields()) {
                // a Provider<T> field, or a field typed as a T_Factory (unscoped bindings)
                java.lang.reflect.Type provider = Provider.class == field.getType() ? field.getGenericType()
                        : field.getType().getGenericInterfaces().length == 1 ? field.getType().getGenericInterfaces()[0] : null;
                if (provider instanceof ParameterizedType && Provider.class.isAssignableFrom(field.getType())
                        && ((ParameterizedType) provider).getActualTypeArguments()[0] == type) {
                    field.setAccessible(true);
                    return type.cast(((Provider<?>) field.get(component)).get());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("nothing provides " + type);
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

    /** Waits until the activity starts the next screen, then creates that one as Android would (up to resumed). */
    public static Activity next(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil("the screen after " + from.getClass().getSimpleName(),
                () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next[0]).setup();
            sScreens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a person sees on the screen, one per line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts of a view, e.g. of a dialog's window. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The texts a dialog shows, one per line. */
    public static String texts(android.app.Dialog dialog) {
        StringBuilder out = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), out);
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
