package de.jaltara.epaperpdf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Follows the lifecycle of the app's activities.
 */
public class EpLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    @Inject
    public EpLifecycleHandler() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.d("%s created", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d("%s started", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d("%s resumed", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d("%s paused", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d("%s stopped", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // nothing to keep
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d("%s destroyed", activity.getClass().getSimpleName());
    }
}
