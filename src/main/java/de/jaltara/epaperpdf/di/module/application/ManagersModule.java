/*
 * Declares the app-wide managers for Dagger: a job queue JobManager built from an injected
 * Configuration, the shared IssueManager singleton after it is initialized with the application
 * Context, and a DatabaseManager for that Context. Each is @Singleton scoped, so the component
 * hands out one instance per graph.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;
import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

import dagger.Module;
import dagger.Provides;

import de.jaltara.data.IssueManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;

import javax.inject.Singleton;

@Module
public class ManagersModule {

    @Provides
    @Singleton
    JobManager provideJobManager(Configuration configuration) {
        return new JobManager(configuration);
    }

    @Provides
    @Singleton
    @NonNull IssueManager provideIssueManager(@ForApplication @NonNull Context context) {
        // The singleton must be initialized before it is handed out. The checked
        // InstantiationException is rethrown unchecked, so the provides method needs no throws
        // clause and the failure surfaces where IssueManager is first requested.
        try {
            IssueManager.INSTANCE.initialize(context);
        } catch (InstantiationException e) {
            throw new RuntimeException("Could not initialize BillingServiceManager.");
        }

        return IssueManager.INSTANCE;
    }

    @Provides
    @Singleton
    @NonNull DatabaseManager provideDatabaseManager(@ForApplication @NonNull Context context) {
        return new DatabaseManager(context);
    }

}
