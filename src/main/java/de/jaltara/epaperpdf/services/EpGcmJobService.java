/*
 * Job scheduler service for the job queue's GCM scheduling path that hands its base class the
 * JobManager injected from the application's component.
 */
package de.jaltara.epaperpdf.services;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import de.jaltara.epaperpdf.EpApplication;

import javax.inject.Inject;

public class EpGcmJobService extends GcmJobSchedulerService {

    @Inject
    JobManager mJobManager;

    @Override
    public void onCreate() {
        // inject before the base class asks for the job manager
        if (getApplication() instanceof EpApplication) {
            ((EpApplication) getApplication()).getAppComponent().inject(this);
        }
        super.onCreate();
    }

    @NonNull
    @Override
    protected JobManager getJobManager() {
        // Null when the application was not an EpApplication, because injection was skipped in
        // onCreate.
        return mJobManager;
    }
}
