/*
 * Loads the app Config from an injected ContentManager in the background and reloads it whenever
 * an OnConfigPersisted event is posted on the default EventBus. Injection runs in the constructor
 * only when the application context is an EpApplication. Registration follows the start,
 * deliver-once and abandon/reset pattern used by the other loaders.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Config;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ConfigLoader extends AbstractLoader<Config> {

    @Inject
    ContentManager mContentManager;

    /**
     * Guards the one registration after delivery; abandon and reset clear it.
     */
    private boolean isRegistered = false;

    public ConfigLoader(@NonNull Context context) {
        super(context);

        // Get application component and inject into this loader
        if (context.getApplicationContext() instanceof EpApplication) {
            ((EpApplication) context.getApplicationContext()).getAppComponent().inject(this);
        }
    }

    @Nullable
    @Override
    public Config loadInBackground() {
        // The config is returned as-is, even when null, and the debug line is logged either way.
        Config config = mContentManager.getConfig();
        Timber.d("Config was loaded.");

        return config;
    }

    @Override
    protected void onStartLoading() {

        // The check avoids EventBus's exception when the loader is started again while still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
    }

    @Override
    protected void onReset() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;

        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(Config data) {
        super.onNewDataDelivered(data);

        // Just register once
        if (!isRegistered) {
            // The flag is set before registering; the inner check still guards against the
            // registration already made in onStartLoading.
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        }
    }

    // *** EVENTS *** //

    @Subscribe
    public void onConfigWasPersisted(ContentEvents.OnConfigPersisted event) {
        onContentChanged();
    }
}
