package de.jaltara.epaperpdf;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.di.component.ApplicationComponent;
import de.jaltara.epaperpdf.di.component.DaggerApplicationComponent;
import de.jaltara.epaperpdf.di.module.application.ApplicationModule;
import de.jaltara.epaperpdf.di.module.application.NetworkModule;
import de.jaltara.epaperpdf.di.qualifires.Global;
import de.jaltara.epaperpdf.instrumentations.Instrumentation;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Server;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The application: builds the dependency graph and starts the instrumentations.
 * Holds the config loaded at start.
 */
public class EpApplication extends Application {

    @Nullable
    private static Config sConfig;

    @Inject
    @Global
    Instrumentation mInstrumentation;

    private ApplicationComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        mAppComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(this))
                .build();
        mAppComponent.inject(this);

        mInstrumentation.start();
    }

    @NonNull
    public ApplicationComponent getAppComponent() {
        return mAppComponent;
    }

    @Nullable
    public static Config getConfig() {
        return sConfig;
    }

    public static void setConfig(@Nullable Config config) {
        sConfig = config;
    }

    @Nullable
    public static List<Server> getServers() {
        final Config config = sConfig;
        return config != null ? config.getServers() : null;
    }
}
