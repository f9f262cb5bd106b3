/*
 * Applies a delete list from a JSON changes file to a folder of downloaded content. The
 * constructor injects Gson through the application component. start reads the manifest named by
 * the entry point from the target folder, removes each listed path that resolves inside that
 * folder, prunes parent directories left empty, and finally removes the changes file itself.
 * Entries that resolve outside the folder are logged and skipped.
 */
package de.jaltara.epaperpdf.tasks;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import de.jaltara.common.utils.io.Files;
import de.jaltara.common.utils.io.Streams;
import de.jaltara.data.tasks.StorageTask;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.model.Manifest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class DeltaTask extends StorageTask {

    /**
     * Package-private so the members injector in the same package can assign it; it is set only
     * when the application context is an EpApplication.
     */
    @Inject
    Gson mGson;
    private final File mTargetFolder;
    private final String mEntryPoint;

    public DeltaTask(@NonNull Context context, @NonNull File targetFolder, @NonNull String jsonFileName) {
        mTargetFolder = targetFolder;
        mEntryPoint = jsonFileName;
        if(context.getApplicationContext() instanceof EpApplication) {
            ((EpApplication) context.getApplicationContext())
                    .getAppComponent()
                    .inject(this);
        }
    }

    @Override
    protected void start() throws InterruptedException {
        // A missing or unreadable file yields a null manifest rather than an exception.
        Manifest manifest = readManifestFromFile(new File(mTargetFolder, mEntryPoint));

        // With no manifest or no delete list nothing is removed, and the changes file is left in
        // place.
        if(manifest != null && manifest.getDelete() != null) {
            for(String file : manifest.getDelete()) {
                // Interrupted clears the flag; checking once per entry lets a long list stop
                // between deletions, and deletions already done stay done.
                if (Thread.interrupted())
                    throw new InterruptedException();
                File fileOrFolder = new File(mTargetFolder, file);
                if (!isWithinFolder(mTargetFolder, fileOrFolder)) {
                    Timber.w("Skipping delete entry outside of target folder: %s", file);
                    continue;
                }
                Files.deleteRecursive(fileOrFolder);
                File parent = fileOrFolder.getParentFile();
                // Climbs upward removing directories the delete left empty, e.g. deleting
                // a/b/c.pdf removes a/b and then a if each is now empty; the changes file is
                // removed only after the loop, so unless an entry names it, the target folder is
                // never empty here and the climb stops below it.
                while (isWithinFolder(mTargetFolder, parent) && parent.isDirectory() && parent.listFiles().length == 0) {
                    Files.deleteRecursive(parent);
                    parent = parent.getParentFile();
                }
            }

            // delete changes file
            Files.deleteRecursive(new File(mTargetFolder, mEntryPoint));
        } else {
            Timber.d("Could not read changes file %s", mTargetFolder.getAbsoluteFile());
        }
    }

    /**
     * Compares canonical paths, which resolve '..' and symbolic links, so an entry ../other.pdf
     * under /data/issue resolves to /data/other.pdf and is rejected; the folder itself counts as
     * inside, and a path that cannot be resolved counts as outside.
     */
    private static boolean isWithinFolder(@NonNull File folder, @NonNull File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            if (filePath.equals(folderPath)) {
                return true;
            }
            // Appending the separator keeps a sibling such as /data/issue2 from matching
            // /data/issue.
            String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private Manifest readManifestFromFile(@Nullable File file) {
        Manifest manifest = null;
        if(file != null && file.exists()) {
            FileInputStream finStream = null;
            // Declared outside the try so the parse error log can show the text read, which stays
            // null if reading failed.
            String json = null;
            try {
                finStream = new FileInputStream(file);
                json = Streams.getContent(finStream, "UTF-8");
                manifest = mGson.fromJson(json, Manifest.class);
            } catch (FileNotFoundException e) {
                Timber.e(e, "File %s not found", file.getAbsolutePath());
            } catch (JsonParseException e) {
                Timber.e(e, "Could not parse JSON content: %s.", json);
            } catch (MalformedJsonException mje) {
                Timber.e(mje, "Malformed JSON file[%s] with content: %s", file.getAbsolutePath(), json);
            } catch (IOException ioe) {
                Timber.e(ioe, "Could not read file %s", file.getAbsolutePath());
            } finally {
                if(finStream != null) {
                    try {
                        finStream.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        return manifest;
    }

    @Override
    protected void cancel() {
        Timber.d("We were interrupted.");
        Timber.d("We have nothing to clean up.");
        Timber.d("We may have left some unused files in file system.");
    }

    @Override
    public void reportProgressToManager(@Nullable File file, long bytesDownloaded, long bytesTotal) {
        // do nothing
    }
}
