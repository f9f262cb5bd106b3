/*
 * Loads the Page records of a list of page folders in the background and reloads when one of the
 * listed pages is persisted. A folder counts only if it holds both page.pdf and page.json, and the
 * JSON is parsed with an injected Gson. Change notices arrive over the default EventBus. The
 * loader registers in onStartLoading and after its first delivered result, and unregisters on
 * abandon or reset. onPageWasPersisted reloads only for ids in mPageIds.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.util.ArrayUtils;
import de.jaltara.epaperpdf.util.IO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PageLoader extends AbstractLoader<List<Page>> {

    @NonNull
    private final List<File> mPageFolderPaths;

    @NonNull
    private final List<String> mPageIds;

    @Inject
    Gson mGson;

    /**
     * Set after the first delivery and cleared on abandon or reset, so onNewDataDelivered
     * re-registers at most once per cycle.
     */
    private boolean isRegistered = false;

    public PageLoader(@NonNull Context context, @NonNull List<File> pageFolderPaths,
                      @NonNull List<String> pageIds) {
        super(context);

        if(context.getApplicationContext() instanceof EpApplication) {
            EpApplication application = (EpApplication) context.getApplicationContext();
            application.getAppComponent().inject(this);
        }

        mPageFolderPaths = pageFolderPaths;
        mPageIds = pageIds;
    }

    @Override
    public List<Page> loadInBackground() {
        // Stays null when no folder qualifies, so callers get null rather than an empty list. Once
        // the first valid folder is found, it is created and sized to the folder count.
        List<Page> pages = null;
        if (mPageFolderPaths.size() > 0) {
            for (File pageFolder : mPageFolderPaths) {
                if (pageFolder.exists() && pageFolder.isDirectory() && pageFolder.listFiles() != null) {
                    final File pdfFile = new File(pageFolder, "page.pdf");
                    final File jsonFile = new File(pageFolder, "page.json");

                    if(jsonFile.exists() && jsonFile.isFile() && pdfFile.exists() && pdfFile.isFile()) {
                        if(pages == null) {
                            pages = new ArrayList<>(mPageFolderPaths.size());
                        }
                        // A page.json that yields no Page is skipped, so the list can be shorter
                        // than the number of valid folders.
                        ArrayUtils.addIfNotNull(pages, IO.readPageFromFile(jsonFile, mGson));
                    }
                }
            }
        }

        return pages;
    }

    @Override
    protected void onStartLoading() {
        // EventBus throws when the same subscriber is registered twice, so every register call
        // here is guarded by isRegistered.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
    }

    @Override
    protected void onReset() {
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(List<Page> data) {
        super.onNewDataDelivered(data);

        if(!isRegistered) {
            isRegistered = true;

            if(!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Subscribe
    public void onPageWasPersisted(ContentEvents.OnPagePersisted persisted) {
        if (mPageIds.contains(persisted.getPageId())) {
            onContentChanged();
        }
    }

}
