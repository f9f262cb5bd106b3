/*
 * Loads the components of one issue, chosen by the issue id and edition fixed at construction,
 * from the ContentManager. Three EventBus events trigger a reload: persisted components, a changed
 * bookmark state and a successful sync. A components event that reports an update sets a flag, and
 * the next background load consumes it by clearing the app cache before returning the list.
 * Registration follows the start, deliver-once and abandon/reset pattern of the other loaders.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.events.BookmarksEvent;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.util.AppDataManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Components loader.
 */
@ActivityScope
public class ComponentsLoader extends AbstractLoader<List<Component>> {

    @NonNull
    private final String mIssueId;
    @NonNull
    private final Edition mEdition;

    /**
     * May be null; loadInBackground then returns an empty list without querying.
     */
    @Nullable
    private final ContentManager mContentManager;

    /**
     * Written by onComponentsPersisted on the posting thread and read and reset by
     * loadInBackground on the worker thread; it carries one pending cache clear into the next
     * load.
     */
    private boolean isUpdate = false;

    /**
     * Guards the one registration after delivery; cleared on abandon and reset.
     */
    private boolean isRegistered = false;

    @Inject
    public ComponentsLoader(@ForActivity @NonNull Context context, @Named("issueId") @NonNull String issueId,
                            @NonNull Edition edition,
                            @Nullable final ContentManager contentManager) {
        super(context);
        this.mIssueId = issueId;
        this.mEdition = edition;
        this.mContentManager = contentManager;
    }

    /**
     * Loads list of components.
     *
     * @return The loaded list.
     */
    @Override
    @Nullable
    public List<Component> loadInBackground() {
        if(mContentManager != null) {
            final Issue issue = mContentManager.getIssue(mEdition, mIssueId);

            // A missing issue falls through to the empty list below.
            if (issue != null) {
                // Clear the cache when the components were updated.
                if (isUpdate) {
                    // Reset before clearing so one update event leads to one cache clear. For
                    // example, with isUpdate true the first load clears the cache and the second
                    // does not, unless a new update event arrives in between.
                    isUpdate = false;
                    AppDataManager.clearCache(getContext());
                }

                return issue.getComponents();
            }
        }

        return Collections.emptyList();
    }

    /**
     * Registers for events and starts loading.
     */
    @Override
    protected void onStartLoading() {
        // The check prevents EventBus's exception for a second registration on a restart.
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
    protected void onNewDataDelivered(List<Component> data) {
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
    public void onComponentsPersisted(ContentEvents.OnComponentsPersisted event) {
        // The event's flag is stored before requesting the reload so the next loadInBackground
        // sees it; a later event with no update overwrites a pending true.
        isUpdate = event.isUpdate();
        onContentChanged();
    }

    @Subscribe
    public void onBookmarkedStateChanged(BookmarksEvent.OnBookmarkedStateChanged event) {
        // Bookmark changes and syncs reload the list without clearing the cache.
        onContentChanged();
    }

    @Subscribe
    public void onSyncSuccess(SyncManager.OnSyncSuccess event) {
        onContentChanged();
    }
}
