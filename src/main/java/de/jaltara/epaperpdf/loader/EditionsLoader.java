/*
 * Loads the editions shown for a selected publication from the config held by the injected
 * ContentManager. When the selected publication has no editions, it falls back to the first
 * publication. An optional editions hierarchy narrows that fallback to editions whose id is in its
 * group. It listens on the default EventBus for config persistence while started, stops on abandon
 * or reset, and registers again after the next delivery.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;
import de.jaltara.epaperpdf.model.Publication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class EditionsLoader extends AbstractLoader<List<Edition>> {

    @Inject
    ContentManager mContentManager;

    @NonNull
    private final String mSelectedPublicationId;

    /**
     * When null, the fallback takes every edition of the first publication without filtering.
     */
    @Nullable
    private final EditionsHierarchy mEditionsHierarchy;

    private boolean isRegistered = false;

    // --- CONSTRUCTOR ---

    public EditionsLoader(@NonNull final Context context,
                          @NonNull final String publicationId,
                          @Nullable final EditionsHierarchy editionsHierarchy) {
        super(context);

        if (context.getApplicationContext() instanceof EpApplication) {
            final EpApplication epApplication = (EpApplication) context.getApplicationContext();
            epApplication.getAppComponent().inject(this);
        }

        mSelectedPublicationId = publicationId;
        mEditionsHierarchy = editionsHierarchy;
    }

    // --- LOADER INTERFACE ---


    /**
     * Called on a worker thread
     */
    @Override
    @Nullable
    public List<Edition> loadInBackground() {

        // Stays null when there is no config or no publication list, so callers must handle a null
        // result.
        List<Edition> returnEditions = null;

        final Config config = mContentManager.getConfig();

        // check whether there are editions for the selected publication
        if (config != null && config.getPublications() != null) {
            // get editions of selected publication
            for (final Publication publication : config.getPublications()) {
                // The first publication with a matching id wins. A match whose edition list is
                // null or empty still goes to the fallback below.
                if (mSelectedPublicationId.equals(publication.getId())) {
                    returnEditions = publication.getEditions();
                    break;
                }
            }

            // if there are no editions, try fallback
            if (returnEditions == null || returnEditions.size() < 1) {
                // no editionsHierarchy, so choose the first publication
                if (mEditionsHierarchy == null) {
                    // Example: the selected id is missing and no hierarchy was given, so the
                    // result is all editions of publications[0].
                    final Publication defaultPublication = config.getPublications().get(0);
                    returnEditions = defaultPublication.getEditions();
                } else {

                    returnEditions = new ArrayList<>();

                    // keep only the first publication's editions that belong to the hierarchy's group
                    for (final Edition edition : config.getPublications().get(0).getEditions()) {

                        if (mEditionsHierarchy.getGroupEditions().contains(edition.getId())) {
                            returnEditions.add(edition);
                        }
                    }
                }
            }

        }

        Timber.d("Editions were loaded.");
        return returnEditions;
    }

    /**
     * Called onStartLoading, so before loadInBackground will be called
     */
    @Override
    protected void onStartLoading() {
        // The guard is needed because EventBus.register throws for a subscriber that is already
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
    protected void onNewDataDelivered(final List<Edition> data) {
        super.onNewDataDelivered(data);
        // now the data was delivered
        if (!isRegistered) {
            // Set before registering, so later deliveries skip this block until abandon or reset
            // clears it.
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    // --- EVENTBUS ---
    @Subscribe
    public void onConfigWasPersisted(ContentEvents.OnConfigPersisted event) {
        // Any persisted config triggers a reload, whichever publication changed.
        onContentChanged();
    }
}
