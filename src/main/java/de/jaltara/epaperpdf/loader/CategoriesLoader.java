/*
 * Supplies the news categories held in the ContentManager's config, or an empty list when there is
 * no config or no news section. It is built by dependency injection with the application context
 * and a ContentManager, scoped per fragment. It reloads whenever an OnConfigPersisted event
 * arrives on the default EventBus. Registration happens at start and once after a delivery, and is
 * dropped on abandon or reset.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.model.Config;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Category loader
 */
@FragmentScope
public class CategoriesLoader extends AbstractLoader<List<Category>> {

    @NonNull
    private final ContentManager mContentManager;

    /**
     * Guards the one registration after delivery; cleared on abandon and reset.
     */
    private boolean isRegistered = false;

    @Inject
    public CategoriesLoader(@ForApplication @NonNull Context context, @NonNull final ContentManager contentManager) {
        super(context);
        this.mContentManager = contentManager;
    }

    /**
     * Loads config in background.
     *
     * @return Loaded categories.
     */
    @Override
    @NonNull
    public List<Category> loadInBackground() {
        final Config config = mContentManager.getConfig();
        // Both null checks are needed because the config or its news part can be null. For
        // example, a present config with getNews() returning null yields the shared immutable
        // empty list.
        return (config != null && config.getNews() != null) ?
               config.getNews().getCategories() : Collections.<Category>emptyList();
    }

    /**
     * Registers for events and starts loading.
     */
    @Override
    protected void onStartLoading() {
        // The check avoids EventBus's exception for a second register call on a restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onStartLoading();
    }

    /**
     * Unregisters events.
     */
    @Override
    protected void onAbandon() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
    }

    /**
     * Stops self and unregisters events.
     */
    @Override
    protected void onReset() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;

        super.onReset();
    }

    /**
     * Caches data and registers for events after delivery.
     */
    @Override
    protected void onNewDataDelivered(List<Category> data) {
        super.onNewDataDelivered(data);

        // Just register once
        if (!isRegistered) {
            // Set before registering so later deliveries skip this block.
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    // ****************************************************************** //
    // ******************************  EVENTS  ****************************//
    // ****************************************************************** //

    @Subscribe
    public void onConfigPersisted(ContentEvents.OnConfigPersisted event) {
        // Reuses the config persistence event, so every config save refreshes the categories.
        onContentChanged();
    }
}
