/*
 * Loads the editions hierarchy list on a worker thread from the config held by the injected
 * ContentManager, and reloads when a config-persisted event arrives on the default EventBus. The
 * bus subscription follows the loader lifecycle: it starts in onStartLoading, ends on abandon or
 * reset, and resumes with the next delivery after that. The isRegistered flag records whether that
 * resume has already happened since the last abandon or reset.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.EditionsHierarchy;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditionsHierarchyLoader extends AbstractLoader<List<EditionsHierarchy>> {

    /**
     * Package-visible so the members injector in this package can assign it. It is set only when
     * injection runs in the constructor.
     */
    @Inject
    ContentManager mContentManager;

    @NonNull
    private final String mSelectedPublicationId;

    /**
     * Cleared on abandon and reset so that the first delivery afterwards registers with the bus
     * again.
     */
    private boolean isRegistered = false;

    // --- CONSTRUCTOR ---

    public EditionsHierarchyLoader(@NonNull final Context context, @NonNull final String publicationId) {
        super(context);

        // Injection runs only for an EpApplication context; otherwise mContentManager stays null,
        // and loadInBackground depends on it.
        if (context.getApplicationContext() instanceof EpApplication) {
            final EpApplication epApplication = (EpApplication) context.getApplicationContext();
            epApplication.getAppComponent().inject(this);
        }

        mSelectedPublicationId = publicationId;
    }

    // --- LOADER INTERFACE ---


    /**
     * Called on a worker thread
     */
    @Override
    @Nullable
    public List<EditionsHierarchy> loadInBackground() {

        final Config config = mContentManager.getConfig();

        // the hierarchy is only available once a config exists
        if (config != null) {
            return config.getEditionsHierarchy();
        }

        // Null here means no config exists yet; onConfigWasPersisted forces a new load once one is
        // stored.
        return null;
    }

    /**
     * Called onStartLoading, so before loadInBackground will be called
     */
    @Override
    protected void onStartLoading() {
        // The guard is needed because EventBus.register throws when the same subscriber is
        // registered twice, and start can be called repeatedly.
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
    protected void onNewDataDelivered(final List<EditionsHierarchy> data) {
        super.onNewDataDelivered(data);
        // now the data was delivered
        if (!isRegistered) {
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    // --- EVENTBUS ---
    @Subscribe
    public void onConfigWasPersisted(ContentEvents.OnConfigPersisted event) {
        // onContentChanged reloads at once when the loader is started; otherwise it marks the
        // content as changed for the next start.
        onContentChanged();
    }
}
