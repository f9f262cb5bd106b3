/*
 * Downloads kiosk listings, per-day archive listings, the app config and issue JSON from the
 * content API. Each result is saved to a file store chosen by type plus edition and, where given,
 * a day or issue id. The outcome is then posted as an event on the default EventBus. For kiosks
 * and issues the database is written only after the file save succeeds, so a failed save leaves
 * the database untouched and a fail event is posted instead. The get methods read the last saved
 * file back without a network request, so a get sees new data once the matching persisted event
 * has been posted.
 */
package de.jaltara.epaperpdf.managers;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.api.ContentApi;
import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.Resource;
import de.jaltara.epaperpdf.model.StateProduct;
import de.jaltara.epaperpdf.model.Version;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Holds only its three injected collaborators and no mutable state of its own; every result lives
 * in the file stores or the database.
 */
@Singleton
public class ContentManager {

    @NonNull
    private final ContentApi mContentApi;
    @NonNull
    private final FileStoreFactory mFileStoreFactory;
    @NonNull
    private final DatabaseManager mDatabaseManager;

    @Inject
    ContentManager(@NonNull ContentApi contentApi, @NonNull FileStoreFactory fileStoreFactory,
            @NonNull DatabaseManager databaseManager) {
        mContentApi = contentApi;
        mFileStoreFactory = fileStoreFactory;
        mDatabaseManager = databaseManager;
    }

    /**
     * Writes the kiosk's products and then its supplements for an edition to the database in one
     * storeProducts call, skipping any product that already has a stored state for that edition.
     */
    private void saveKioskToDb(@NonNull Kiosk kiosk, @NonNull Edition edition) {
        final List<StateProduct> stateProductList = mDatabaseManager.retrieveStateProducts(edition);
        final List<Product> products = new ArrayList<>();
        filterProductsToStore(products, kiosk.getProducts(), stateProductList);
        filterProductsToStore(products, kiosk.getSupplements(), stateProductList);
        mDatabaseManager.storeProducts(products, edition);
    }

    /**
     * Appends to productsToStore each entry of newProducts that StateProduct.isStateInList does
     * not match in stateProductList. A null newProducts adds nothing and a null state list adds
     * everything. Example: new products A, B, C with a stored state matching B appends A and C.
     */
    private void filterProductsToStore(@NonNull final List<Product> productsToStore,
            @Nullable final List<Product> newProducts, @Nullable final List<StateProduct> stateProductList) {
        if (newProducts == null) {
            return;
        }
        if (stateProductList != null) {
            for (final Product newProduct : newProducts) {
                if (!StateProduct.isStateInList(newProduct, stateProductList)) {
                    productsToStore.add(newProduct);
                }
            }
        } else {
            productsToStore.addAll(newProducts);
        }
    }

    /**
     * Requests the current kiosk for the edition. OnKioskPersisted is posted only after both the
     * file and the database are written. OnKioskFail is posted for a null kiosk, a failed file
     * save or a request error.
     */
    public void fetchKiosk(@NonNull final Edition edition) {
        mContentApi.requestKiosk(edition, kiosk -> {
            final FileStore<Kiosk> kioskFileStore = mFileStoreFactory.create(Kiosk.class, edition);
            // The file save runs first and its result picks the branch, so this method never
            // writes a kiosk to the database that could not be saved to disk.
            if (kiosk == null || !kioskFileStore.save(kiosk)) {
                EventBus.getDefault().post(new ContentEvents.OnKioskFail(edition));
            } else {
                saveKioskToDb(kiosk, edition);
                EventBus.getDefault().post(new ContentEvents.OnKioskPersisted(edition, kiosk));
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull final Throwable throwable) {
                Timber.w(throwable, "Can't fetch kiosk");
                EventBus.getDefault().post(new ContentEvents.OnKioskFail(edition));
            }

            // Only logs; no fail event is posted for this case, so listeners waiting for this
            // kiosk receive no event.
            @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                Timber.e(tokenException, "This shouldn't happen because content backend doesn't use tokens.");
            }
        });
    }

    /**
     * Follows the same flow as fetchKiosk but posts OnDemoKioskLoaded on success and posts nothing
     * for a null kiosk, a failed save or a request error. The demo kiosk is saved through a store
     * created with the same arguments as in fetchKiosk.
     */
    public void fetchDemoKiosk(@NonNull final Edition edition) {
        mContentApi.requestDemoKiosk(edition, kiosk -> {
            final FileStore<Kiosk> kioskFileStore = mFileStoreFactory.create(Kiosk.class, edition);
            if (kiosk != null && kioskFileStore.save(kiosk)) {
                saveKioskToDb(kiosk, edition);
                EventBus.getDefault().post(new ContentEvents.OnDemoKioskLoaded(edition, kiosk));
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull final Throwable throwable) {
                Timber.w(throwable, "Can't fetch demo kiosk");
            }

            @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                Timber.e(tokenException, "This shouldn't happen because content backend doesn't use tokens.");
            }
        });
    }

    /**
     * Reads the kiosk last saved for the edition through the file store, with no network request;
     * may be null as marked.
     */
    @Nullable
    public Kiosk getKiosk(@NonNull final Edition edition) {
        final FileStore<Kiosk> kioskFileStore = mFileStoreFactory.create(Kiosk.class, edition);
        return kioskFileStore.read();
    }

    /**
     * Fetches the kiosk listing for one day. The file store is keyed by edition and day, so each
     * day keeps its own file, while the products still go to the per-edition database through
     * saveKioskToDb. The events carry both edition and day so listeners can tell concurrent
     * requests apart.
     */
    public void fetchArchive(@NonNull final Edition edition, @NonNull final Date day) {
        mContentApi.requestArchive(edition, day, kiosk -> {
            final FileStore<Kiosk> kioskFileStore = mFileStoreFactory.create(Kiosk.class, edition, day);
            if (kiosk == null || !kioskFileStore.save(kiosk)) {
                EventBus.getDefault().post(new ContentEvents.OnArchiveKioskFail(edition, day));
            } else {
                saveKioskToDb(kiosk, edition);
                EventBus.getDefault().post(new ContentEvents.OnArchiveKioskPersisted(edition, day, kiosk));
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull final Throwable throwable) {
                Timber.w(throwable, "Can't fetch archive");
                EventBus.getDefault().post(new ContentEvents.OnArchiveKioskFail(edition, day));
            }

            @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                Timber.e(tokenException, "This shouldn't happen because content backend doesn't use tokens.");
            }
        });
    }

    @Nullable
    public Kiosk getArchive(@NonNull final Edition edition, @NonNull final Date day) {
        final FileStore<Kiosk> kioskFileStore = mFileStoreFactory.create(Kiosk.class, edition, day);
        return kioskFileStore.read();
    }

    /**
     * Requests the app-wide config, which is not tied to an edition; saving and the success event
     * are handled in processConfig.
     */
    public void fetchConfig() {
        mContentApi.requestConfig(config -> processConfig(config), new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull final Throwable throwable) {
                String message = "Can't get config from the server.";
                // For a NetworkException the response body becomes the message, falling back to
                // the exception's own message when the body is null; other errors keep the default
                // text.
                if (throwable instanceof NetworkException) {
                    final NetworkException exception = (NetworkException) throwable;
                    message = exception.getBody() != null ? exception.getBody() : throwable.getMessage();
                }
                Timber.e(throwable, message);
                EventBus.getDefault().post(new ContentEvents.OnConfigFail(message));
            }

            @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                Timber.e(tokenException, "This shouldn't happen because content backend doesn't use tokens.");
            }
        });
    }

    /**
     * Saves the config to a single type-keyed file and posts OnConfigPersisted. Otherwise it posts
     * OnConfigFail with a message that embeds the config's string form, which reads "null" when
     * the response was empty.
     */
    private void processConfig(@Nullable final Config config) {
        final FileStore<Config> fileStore = mFileStoreFactory.create(Config.class);
        if (config == null || !fileStore.save(config)) {
            Timber.e("Could not save config[%s] to file system.", config);
            EventBus.getDefault().post(new ContentEvents.OnConfigFail("Could not save config[" + config + "] to file system."));
        } else {
            EventBus.getDefault().post(new ContentEvents.OnConfigPersisted());
        }
    }

    @Nullable
    public Config getConfig() {
        final FileStore<Config> fileStore = mFileStoreFactory.create(Config.class);
        return fileStore.read();
    }

    /**
     * Picks one version of the product: the first entry of getVersions() when previousIssue is
     * set, otherwise the last entry. It then fetches that version's high-resolution issue JSON
     * under the product id. Returns silently, with no event, when there are no versions, no
     * high-resolution resource, or no URI can be built.
     */
    public void fetchIssue(@NonNull final Product product, @NonNull final Edition edition,
            final boolean previousIssue) {
        final Version version;
        // Checked first so the entry lookups below run only on a non-empty version map.
        if (product.getVersions().size() > 0) {
            if (previousIssue) {
                version = product.getVersions().firstEntry().getValue();
            } else {
                version = product.getVersions().lastEntry().getValue();
            }
        } else {
            version = null;
        }

        if (version == null) {
            return;
        }
        final Resource resource = version.getHighResolution();
        if (resource == null) {
            return;
        }
        final String jsonRelativeUrl = resource.getJsonRelativeUrl();
        // The relative URL is resolved against the server list from EpApplication; a null result
        // drops the request without posting any event.
        final Uri uri = Product.getJsonUri(EpApplication.getServers(), jsonRelativeUrl);
        if (uri != null) {
            fetchIssueInternal(uri, edition, product.getId());
        }
    }

    /**
     * For callers that already know the JSON path and issue id; no version selection takes place.
     */
    public void fetchIssue(@NonNull final String jsonRelativeUrl, @NonNull final Edition edition,
            @NonNull final String issueId) {
        final Uri uri = Product.getJsonUri(EpApplication.getServers(), jsonRelativeUrl);
        if (uri != null) {
            fetchIssueInternal(uri, edition, issueId);
        }
    }

    /**
     * Stores the issue's components as pages under the issue id and edition.
     */
    private void saveIssueToDb(@NonNull final Issue issue, @NonNull final Edition edition) {
        mDatabaseManager.storePages(issue.getComponents(), issue.getId(), edition);
    }

    /**
     * Downloads issue JSON from an absolute URI. The file store is keyed by edition and issue id,
     * while the events carry only the issue id.
     */
    private void fetchIssueInternal(@NonNull final Uri uri, @NonNull final Edition edition,
            @NonNull final String issueId) {
        mContentApi.requestIssue(uri, issue -> {
            final FileStore<Issue> fileStore = mFileStoreFactory.create(Issue.class, edition, issueId);
            if (issue == null || !fileStore.save(issue)) {
                EventBus.getDefault().post(new ContentEvents.OnIssueJsonFail(issueId));
            } else {
                saveIssueToDb(issue, edition);
                EventBus.getDefault().post(new ContentEvents.OnIssueJsonPersisted(issueId));
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull final Throwable throwable) {
                Timber.w(throwable, "Can't fetch issue %s", issueId);
                EventBus.getDefault().post(new ContentEvents.OnIssueJsonFail(issueId));
            }

            @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                Timber.e(tokenException, "This shouldn't happen because content backend doesn't use tokens.");
            }
        });
    }

    /**
     * Reads back the issue JSON saved by fetchIssueInternal for that edition and id, without a
     * network request; may be null.
     */
    @Nullable
    public Issue getIssue(@NonNull final Edition edition, @NonNull final String issueId) {
        final FileStore<Issue> fileStore = mFileStoreFactory.create(Issue.class, edition, issueId);
        return fileStore.read();
    }
}
