package de.jaltara.epaperpdf.instrumentations;

import android.content.Context;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

/**
 * Sets up the crash reporting.
 */
public class CrashlyticsInstrumentation implements Instrumentation {

    @NonNull
    private final Context mContext;

    @Inject
    public CrashlyticsInstrumentation(@ForApplication @NonNull Context context) {
        mContext = context;
    }

    @Override
    public void start() {
        Fabric.with(mContext, new Crashlytics());
    }
}
