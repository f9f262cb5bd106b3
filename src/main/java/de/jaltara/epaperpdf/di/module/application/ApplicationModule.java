/*
 * Supplies application-wide objects built from the EpApplication passed in at construction. These
 * are the application and its context, a job queue configuration with a Timber-backed logger, a
 * Firebase Remote Config instance, the app's Config and the activity lifecycle callbacks. The job
 * configuration takes the @ForApplication context and the custom logger from this same module. It
 * chooses a system scheduler by API level or by Google Play services availability. Config is not
 * scoped, so each request reads EpApplication.getConfig again and may get null.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.EpLifecycleHandler;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.services.EpGcmJobService;
import de.jaltara.epaperpdf.services.EpJobService;

import javax.inject.Singleton;

import timber.log.Timber;

@Module(includes = {InstrumentationModule.class, FlavorInstrumentationModule.class})
public class ApplicationModule {

    // Set once by the constructor; the application and context providers read from it, and
    // provideApplication's result is null-checked, so the module needs a non-null application.
    EpApplication mApplication;

    public ApplicationModule(EpApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    EpApplication provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    @ForApplication
    Context provideAppContext() {
        // The context comes from getApplicationContext, so it is not tied to any single activity.
        return mApplication.getApplicationContext();
    }

    @Singleton
    @Provides
    Configuration provideJobManagerConfiguration(@ForApplication Context context, @NonNull CustomLogger customLogger) {
        Configuration.Builder builder = new Configuration.Builder(context)
                .customLogger(customLogger)
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120);//wait 2 minute
        // On API 21 and later, the framework scheduler backs the queue through EpJobService. Below
        // that, the GCM-based scheduler with EpGcmJobService is used only when Play services
        // report SUCCESS. Otherwise no scheduler is set at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(context, EpJobService.class), true);
        } else if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            builder.scheduler(GcmJobSchedulerService.createSchedulerFor(context, EpGcmJobService.class), true);
        }

        return builder.build();
    }

    @Singleton
    @Provides
    CustomLogger provideCustomLogger() {
        // Forwards job queue log calls to Timber under the JobManager tag. Each method formats the
        // text with its args through String.format before logging.
        return new CustomLogger() {
            private static final String TAG = "JobManager";
            @Override
            public boolean isDebugEnabled() {
                // Returning false tells the job queue that debug logging is off.
                return false;
            }
            @Override
            public void d(String text, Object... args) {
                // Timber.tag applies only to the next log call, so it is set again before every
                // message.
                Timber.tag(TAG);
                Timber.d(String.format(text, args));
            }
            @Override
            public void e(Throwable t, String text, Object... args) {
                Timber.tag(TAG);
                Timber.e(t, String.format(text, args));
            }
            @Override
            public void e(String text, Object... args) {
                Timber.tag(TAG);
                Timber.e(String.format(text, args));
            }
            @Override
            public void v(String text, Object... args) {
                Timber.tag(TAG);
                Timber.v(String.format(text, args));
            }
        };
    }

    @Singleton
    @Provides
    FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With developer mode off, the library keeps its normal fetch throttling.
        firebaseRemoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build());
        return firebaseRemoteConfig;
    }

    @Provides @Nullable
    Config provideConfig() {
        return EpApplication.getConfig();
    }

    @Singleton
    @Provides
    Application.ActivityLifecycleCallbacks provideActivityLifecycleCallbacks(EpLifecycleHandler epLifecycleHandler) {
        return epLifecycleHandler;
    }
}
