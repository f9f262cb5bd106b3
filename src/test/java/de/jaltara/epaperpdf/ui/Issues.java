package de.jaltara.epaperpdf.ui;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.AppPrefs;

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
        ContentManager content = Stub.provided(ContentManager.class);
        content.fetchConfig();
        Stub.waitUntil("config", () -> content.getConfig() != null);
        EpApplication.setConfig(content.getConfig());
        Edition edition = Edition.builder().id("nord").name("Tageblatt Nord").firstMonth("2026-11")
                .notificationTopic("tageblatt-nord").build();
        AppPrefs.storeEdition(RuntimeEnvironment.getApplication(), edition);
        return edition;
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
        Stub.downloadIssue(edition, productId);
        for (Component component : content.getIssue(edition, productId).getComponents()) {
            database.changePageState(edition, product, component.getId(), true);
        }
        database.changeProductVersionLocal(edition, product);
        return product;
    }
}
