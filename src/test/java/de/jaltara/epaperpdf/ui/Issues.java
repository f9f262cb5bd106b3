package de.jaltara.epaperpdf.ui;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.PathHelper;

/**
 * Test setup through the app's own singletons: the config as the splash loads it, the edition as the edition
 * screen stores it, and an issue downloaded and marked as the reader does it.
 */
public final class Issues {

    private Issues() {
    }

    /** Loads the config from the server and stores the nord edition, as the start does. */
    public static Edition start() {
        Stub.server();
        config();
        Edition edition = Edition.builder().id("nord").name("Tageblatt Nord").firstMonth("2026-11")
                .notificationTopic("tageblatt-nord").build();
        AppPrefs.storeEdition(RuntimeEnvironment.getApplication(), edition);
        return edition;
    }

    /** Loads the config from the server and keeps it as the splash does, with the Remote Config values it activates. */
    public static Config config() {
        FirebaseRemoteConfig remoteConfig = Stub.provided(FirebaseRemoteConfig.class);
        remoteConfig.fetch();
        remoteConfig.activateFetched();
        ContentManager content = Stub.provided(ContentManager.class);
        content.fetchConfig();
        Stub.waitUntil("config", () -> content.getConfig() != null);
        EpApplication.setConfig(content.getConfig());
        return content.getConfig();
    }

    /** Downloads an issue ("nord-yyyyMMdd") with its pages and marks it downloaded, as the reader does. */
    public static Product download(Edition edition, String productId) throws Exception {
        ContentManager content = Stub.provided(ContentManager.class);
        DatabaseManager database = Stub.provided(DatabaseManager.class);
        Date month = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(productId.split("-")[1]);
        content.fetchArchive(edition, month);
        Stub.waitUntil("archive month", () -> content.getArchive(edition, month) != null);
        Product product = content.getArchive(edition, month).getProducts().stream()
                .filter(p -> p.getId().equals(productId)).findFirst().get();
        content.fetchIssue(product, edition, false);
        Stub.waitUntil("issue json", () -> content.getIssue(edition, productId) != null);
        List<Component> components = content.getIssue(edition, productId).getComponents();
        Finished finished = new Finished();
        EventBus.getDefault().register(finished);
        for (Component component : components) {
            Stub.provided(DownloadController.class).downloadComponent(component,
                    PathHelper.getIssueDir(RuntimeEnvironment.getApplication(), productId, edition));
        }
        Stub.waitUntil("issue tars", () -> components.stream().allMatch(c -> finished.ids.contains(c.getId())));
        EventBus.getDefault().unregister(finished);
        for (Component component : components) {
            database.changePageState(edition, product, component.getId(), true);
        }
        database.changeProductVersionLocal(edition, product);
        return product;
    }

    /** Hears the finished downloads. */
    public static class Finished {
        final Set<String> ids = ConcurrentHashMap.newKeySet();

        @Subscribe
        public void onFinished(ContentEvents.OnDownloadFinished event) {
            ids.add(event.getId());
        }
    }
}
