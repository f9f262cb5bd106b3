/*
 * Answers orientation and display-size questions for the application context. Orientation is read
 * from the current resources configuration on each call, while the display size in pixels is
 * measured once in the constructor and then kept.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConfigurationProvider {

    @NonNull
    private final Context mContext;
    @NonNull
    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    @Inject
    public ConfigurationProvider(@NonNull @ForApplication Context context) {
        mContext = context;
        initDisplaySize();
    }

    private void initDisplaySize() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The metrics are filled only here; getDisplayWidth and getDisplayHeight return these
        // stored values rather than measuring again.
        wm.getDefaultDisplay().getMetrics(mDisplayMetrics);
    }

    public boolean isLandscape() {
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isPortrait() {
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public int getDisplayHeight() {
        return mDisplayMetrics.heightPixels;
    }

    public int getDisplayWidth() {
        return mDisplayMetrics.widthPixels;
    }
}
