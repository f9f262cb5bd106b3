package de.jaltara.epaperpdf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.Description;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import de.jaltara.stubserver.StubServer;

/**
 * The app's start as Android makes it (the application, then the launcher activity), against the local server,
 * through splash, edition choice and kiosk. Prints each screen's texts and, where this machine has Robolectric's
 * native graphics, writes a picture of each to target/screens/. Run: mvn -B -q test -Dtest=Start -DtestOutputToFile=false
 */
@RunWith(Start.Chooser.class)
@Config(qualifiers = "w400dp-h760dp")
public class Start {

    private static boolean sDrawn;
    private int mScreen;

    @Test
    public void start() throws Exception {
        // a device in Germany, where the app reads its publication dates
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        Stub.server();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Local server " + StubServer.current().getBaseUrl() + ", base-path setting pointing at it");

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        show(splash, "");

        Activity editions = Stub.next(splash);
        NumberPicker picker = editions.findViewById(R.id.select_edition_picker);
        Stub.waitUntil("the editions", () -> picker.getDisplayedValues() != null);
        show(editions, "[picker: " + String.join(", ", picker.getDisplayedValues()) + "]\n");
        editions.findViewById(R.id.select_edition_btn_start_reading).performClick();

        Activity kiosk = Stub.next(editions);
        ViewPager issues = kiosk.findViewById(R.id.issue_main_view_pager);
        Stub.waitUntil("the kiosk's issues", () -> issues.getAdapter().getCount() > 0 && issues.getChildCount() > 0);
        show(kiosk, "");
    }

    private void show(Activity screen, String more) throws Exception {
        StringBuilder dialogs = new StringBuilder();
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                dialogs.append("[dialog]\n").append(Stub.texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
            }
        }
        String name = ++mScreen + "-" + screen.getClass().getSimpleName();
        System.out.println("\n== " + name + "\n" + Stub.texts(screen) + more + dialogs);
        if (sDrawn) {
            View root = screen.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/screens/" + name + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file + ")");
        }
    }

    /** The start with native graphics, for machines that have Robolectric's native runtime. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Drawn extends Start {
        public Drawn() {
            sDrawn = true;
        }
    }

    /** Runs {@link Drawn} where Robolectric ships its native runtime for this machine, else the start with texts only. */
    public static class Chooser extends org.junit.runner.Runner {
        private final RobolectricTestRunner mRunner;

        public Chooser(Class<?> start) throws InitializationError {
            String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
            String dir = "native/" + (os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux") + "/" + arch + "/";
            mRunner = new RobolectricTestRunner(Start.class.getClassLoader().getResource(dir) != null ? Drawn.class : start);
        }

        @Override
        public Description getDescription() {
            return mRunner.getDescription();
        }

        @Override
        public void run(RunNotifier notifier) {
            mRunner.run(notifier);
        }
    }
}
