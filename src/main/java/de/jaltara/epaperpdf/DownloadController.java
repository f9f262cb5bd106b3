package de.jaltara.epaperpdf;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.birbit.android.jobqueue.JobManager;

import de.jaltara.data.model.DownloadDescriptor;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.jobs.DeleteJob;
import de.jaltara.epaperpdf.jobs.DownloadJob;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.StaticContent;
import de.jaltara.epaperpdf.model.Style;
import de.jaltara.epaperpdf.util.UrlHelper;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;

import timber.log.Timber;

/**
 * Starts the downloads of issue components, styles and static content as background jobs
 * and removes downloaded issues. A finished download is announced with
 * ContentEvents.OnDownloadFinished carrying the id of what was downloaded.
 */
@Singleton
public class DownloadController {

    @NonNull
    private final JobManager mJobManager;
    @NonNull
    private final DatabaseManager mDatabaseManager;

    @Inject
    public DownloadController(@NonNull JobManager jobManager, @NonNull DatabaseManager databaseManager) {
        mJobManager = jobManager;
        mDatabaseManager = databaseManager;
    }

    /**
     * Downloads the tar of the style and extracts it into the target directory.
     */
    public void downloadStyle(@NonNull Style style, @Nullable File targetDir) {
        download(style.getName(), style.getTarRelativeUrl(), targetDir);
    }

    /**
     * Downloads the static content (its tar or else its index file) into the target directory.
     */
    public void downloadStaticContent(@NonNull StaticContent staticContent, @Nullable File targetDir) {
        final String relativeUrl = !TextUtils.isEmpty(staticContent.getTarRelativeUrl())
                ? staticContent.getTarRelativeUrl()
                : staticContent.getIndexRelativePath();
        download(staticContent.getName(), relativeUrl, targetDir);
    }

    /**
     * Downloads the tar of an issue component and extracts it into the issue directory.
     * The finished event carries the component id.
     */
    public void downloadComponent(@NonNull Component component, @Nullable File issueDir) {
        download(component.getId(), component.getTarRelativeUrl(), issueDir);
    }

    /**
     * Deletes the files of a downloaded issue and its download state.
     */
    public void deleteDownload(@NonNull String productId, @NonNull Edition edition, @NonNull File issueDir) {
        mJobManager.addJobInBackground(new DeleteJob(issueDir));
        mDatabaseManager.removeProductFromDb(productId, edition.getId());
    }

    private void download(@Nullable String id, @Nullable String relativeUrl, @Nullable File targetDir) {
        final String url = UrlHelper.expandRelativeUrl(relativeUrl);
        if (TextUtils.isEmpty(id) || HttpUrl.parse(String.valueOf(url)) == null || targetDir == null) {
            Timber.e("Cannot download [%s] from [%s] into [%s]", id, relativeUrl, targetDir);
            return;
        }

        final DownloadDescriptor descriptor = new DownloadDescriptor.Builder()
                .id(id)
                .source(Uri.parse(url))
                .targetDir(targetDir)
                .dataType(DownloadDescriptor.DataType.TAR)
                .build();

        Timber.d("Download [%s] from %s", id, url);
        mJobManager.addJobInBackground(new DownloadJob(descriptor));
    }
}
