package de.jaltara.epaperpdf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.epaperpdf.ui.SplashActivity;
import de.jaltara.epaperpdf.util.AppPrefs;

/** Test support: the kiosk reached from the app's start by a reader who chose the edition Nord before. */
public final class Kiosk {

    private Kiosk() {
    }

    /** Call Stub.server() first. */
    public static IssueActivity open() {
        AppPrefs.storeEdition(RuntimeEnvironment.getApplication(), Edition.builder().id("nord").name("Tageblatt Nord")
                .firstMonth("2026-11").notificationTopic("tageblatt-nord").build());
        IssueActivity kiosk = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), IssueActivity.class);
        Stub.waitUntil("the kiosk's issues", () -> kiosk.findViewById(R.id.issue_buy_btn) != null);
        return kiosk;
    }

    /** Builds the activity the given one started (Stub.next), and checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return type.cast(Stub.next(from));
    }

    /**
     * Like Stub.waitUntil, but lets the screen's clock run on (a frame per round), so that dialogs get onto the
     * screen and animations end as they would while a person looks at it.
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        Stub.waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Taps "Contents" once the table of contents has loaded, then draws frames (its drawer slides open as drawn) until the condition holds. */
    public static void contents(Activity activity, String what, BooleanSupplier condition) {
        Stub.waitUntil("toc loaded", () -> Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.mi_toc).isEnabled());
        Shadows.shadowOf(activity).clickMenuItem(R.id.mi_toc);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        waitUntil(what, () -> {
            activity.getWindow().getDecorView().draw(canvas);
            return condition.getAsBoolean();
        });
    }

    /** Opens the screen's navigation drawer and gives its entries. */
    public static View drawer(Activity activity) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View drawer = activity.findViewById(R.id.drawer_fragment_container);
        waitUntil("the drawer", () -> drawer.getVisibility() == View.VISIBLE);
        return drawer;
    }

    /** The dialog fragment's view once it is on the screen (ButterKnife takes clicks only from views on the screen). */
    public static View dialog(FragmentManager fm, String tag) {
        waitUntil(tag, () -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).getView() != null
                && fm.findFragmentByTag(tag).getView().isShown());
        return fm.findFragmentByTag(tag).getView();
    }

    /** Fills in and sends the shown log-in dialog. */
    public static void logIn(FragmentManager fm, String user, String password) {
        View dialog = dialog(fm, "LOG_IN_DLG");
        ((EditText) dialog.findViewById(R.id.log_in_email_edit_text)).setText(user);
        ((EditText) dialog.findViewById(R.id.log_in_password_edit_text)).setText(password);
        dialog.findViewById(R.id.log_in_btn_process_login).performClick();
    }

    /** Clicks the first shown view with this text (or its clickable parent). */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
