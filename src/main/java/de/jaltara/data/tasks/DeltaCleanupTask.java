package de.jaltara.data.tasks;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import de.jaltara.common.utils.io.Files;
import de.jaltara.common.utils.io.Streams;
import de.jaltara.data.model.ChangeSet;
import de.jaltara.data.model.DeltaJsonAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * This class deletes old files from a download directory during a delta update.
 * The names of the files to delete are read from a changes file located in the directory
 * which is provided via constructor.
 * These entries may be directories. So if a directory gets deleted,
 * everything contained by that directory will be deleted.
 * Afterwards the changes file itself and all empty directories are deleted.
 * During deletion a cancellation can be requested at any time.
 */
public class DeltaCleanupTask extends StorageTask {
    private static final String TAG = "b";

    private final File directory;

    private ChangeSet changes;

    private final String changesFileName;

    private DeltaCleanupTask() {
        directory = null;
        changesFileName = null;
    }

    /**
     * @param directory    download directory of contained package
     * @param changesFileName name of current changes file
     */
    public DeltaCleanupTask(@NonNull File directory, @NonNull String changesFileName) {
        this.directory = directory;
        this.changesFileName = changesFileName;
    }

    /**
     * @param changeSetFile delivers a file from which deleted files can be read
     * @return ChangeSet read from changeSetFile, may be null if exception occurs
     */
    private ChangeSet readChanges(File changeSetFile) {
        ChangeSet changes = null;
        if (changeSetFile != null && changeSetFile.exists()) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(changeSetFile);
                changes =
                        new GsonBuilder().setPrettyPrinting().excludeFieldsWithoutExposeAnnotation().serializeNulls().registerTypeAdapter(
                                ChangeSet.class, new DeltaJsonAdapter()).create().fromJson(
                                Streams.getContent(is, "UTF-8"),
                                ChangeSet.class);
            } catch (FileNotFoundException e) {
                Log.e(TAG, String.format("File %s not found", changeSetFile.getAbsolutePath()), e);
            } catch (JsonParseException e) {
                Log.e(TAG, "Could not parse JSON.", e);
            } catch (IOException e) {
                Log.e(TAG, String.format("Could not read file %s", changeSetFile.getAbsolutePath()), e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e1) {
                    }
                }
            }
        }
        return changes;
    }

    /**
     * @param dir delivers a directory to be deleted if it is empty
     * @return true if directory was deleted, else false
     * @throws InterruptedException when the thread was interrupted, also during recursive invocation of deleteEmptyDirs
     */
    private boolean deleteEmptyDirs(File dir) throws InterruptedException {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] dirContent = dir.listFiles();
            if (dirContent != null) {
                if (dirContent.length == 0) {
                    return Files.deleteRecursive(dir);
                } else if (dirContent.length > 0) {
                    for (final File entry : dirContent) {
                        deleteEmptyDirs(entry);
                    }
                    String[] remaining = dir.list();
                    if (remaining != null && remaining.length == 0) {
                        return Files.deleteRecursive(dir);
                    }
                }
            }
        }
        return false;
    }

    /**
     * @param file delivers a file to be checked
     * @return true if file is located inside the download directory, else false
     */
    private boolean isInsideDirectory(File file) {
        try {
            String base = directory.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            Log.e(TAG, String.format("Could not resolve file %s", file.getAbsolutePath()), e);
            return false;
        }
    }

    /**
     * On cancel we only log, there is nothing to clean up.
     */
    @Override
    protected void cancel() {
        Log.d(TAG, "We were interrupted.");
        Log.d(TAG, "We have nothing to clean up.");
        Log.d(TAG, "We may have left some unused files in file system.");
    }

    /**
     * This task does not report any progress.
     * @param current Our current file we to process
     * @param done number of instances already processed
     * @param total total number of instances to process
     */
    @Override
    public void reportProgressToManager(@Nullable File current, long done, long total) {

    }

    /**
     * Deletes the files listed in the changes file, then the changes file and empty directories.
     */
    @Override
    protected void start() throws InterruptedException {

        if (directory != null && changesFileName != null) {
            changes = readChanges(new File(directory, changesFileName));
        } else {
            return;
        }

        if (changes != null) {
            for (String s : changes.getDeletedFiles()) {
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                File entry = new File(directory, s);
                if (isInsideDirectory(entry)) {
                    Files.deleteRecursive(entry);
                } else {
                    Log.d(TAG, String.format("Skipping entry %s outside of %s", s, directory.getAbsolutePath()));
                }
            }

            Files.deleteRecursive(new File(directory, changesFileName));
            deleteEmptyDirs(directory);

        } else {
            Log.d(TAG, String.format("Could not read changes file %s", directory.getAbsoluteFile()));
        }
    }
}
