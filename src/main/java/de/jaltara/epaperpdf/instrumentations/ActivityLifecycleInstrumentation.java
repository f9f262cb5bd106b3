package de.jaltara.epaperpdf.instrumentations;

import android.app.Application;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.EpApplication;

import javax.inject.Inject;

/**
 * Registers the app's activity lifecycle callbacks.
 */
public class ActivityLifecycleInstrumentation implements Instrumentation {

    @NonNull
    private final EpApplication mApplication;
    @NonNull
    private final Application.ActivityLifecycleCallbacks mCallbacks;

    @Inject
    public ActivityLifecycleInstrumentation(@NonNull EpApplication application,
                                            @NonNull Application.ActivityLifecycleCallbacks callbacks) {
        mApplication = application;
        mCallbacks = callbacks;
    }

    @Override
    public void start() {
        mApplication.registerActivityLifecycleCallbacks(mCallbacks);
    }
}
