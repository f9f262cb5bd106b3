package de.jaltara.epaperpdf.ui;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.PathHelper;

/**
 * Test setup through the app's own singletons: the config as the splash loads it, the edition as the edition
 * screen stores it, and an issue downloaded as the reader downloads it.
 */
public final class Issues {

    /** The app's singletons, injected into a fragment that holds them all. */
    static FragmentArchive app() {
        FragmentArchive holder = new FragmentArchive();
        ((EpApplication) RuntimeEnvironment.getApplication()).getAppComponent().inject(holder);
        return holder;
    }

    /** Loads the config from the server and stores the nord edition, as the start does. */
    public static Edition start() {
        Stub.server();
        FragmentArchive app = app();
        app.mContentManager.fetchConfig();
        Stub.waitUntil("config", () -> app.mContentManager.getConfig() != null);
        EpApplication.setConfig(app.mContentManager.getConfig());
        Edition edition = Edition.builder().id("nord").name("Tageblatt Nord").firstMonth("2026-11")
                .notificationTopic("tageblatt-nord").build();
        AppPrefs.storeEdition(RuntimeEnvironment.getApplication(), edition);
        return edition;
    }

    /** Downloads an issue ("nord-yyyyMMdd") with its pages and marks it downloaded, as the reader does. */
    public static Product download(Edition edition, String productId) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FragmentArchive app = app();
        java.util.Date month = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(productId.substring(productId.indexOf('-') + 1, productId.indexOf('-') + 9));
        app.mContentManager.fetchArchive(edition, month);
        Stub.waitUntil("archive month", () -> app.mContentManager.getArchive(edition, month) != null);
        Kiosk kiosk = app.mContentManager.getArchive(edition, month);
        Product product = kiosk.getProducts().stream().filter(p -> p.getId().equals(productId)).findFirst().get();

        app.mContentManager.fetchIssue(product, edition, false);
        Stub.waitUntil("issue json", () -> app.mContentManager.getIssue(edition, productId) != null);
        Issue issue = app.mContentManager.getIssue(edition, productId);

        Finished listener = new Finished();
        Set<String> finished = listener.ids;
        EventBus.getDefault().register(listener);
        File issueDir = PathHelper.getIssueDir(context, productId, edition);
        for (Component component : issue.getComponents()) {
            app.mDownloadController.downloadComponent(component, issueDir);
        }
        Stub.waitUntil("components", () -> issue.getComponents().stream().allMatch(c -> finished.contains(c.getId())));
        EventBus.getDefault().unregister(listener);
        for (Component component : issue.getComponents()) {
            app.mDatabaseManager.changePageState(edition, product, component.getId(), true);
        }
        app.mDatabaseManager.changeProductVersionLocal(edition, product);
        return product;
    }

    public static class Finished {
        final Set<String> ids = Collections.synchronizedSet(new HashSet<>());

        @Subscribe
        public void onFinished(ContentEvents.OnDownloadFinished event) {
            ids.add(event.getId());
        }
    }
}
