/*
 * Wipes the app's local state. removeAppData clears the application config, runs DeleteTask on the
 * internal files directory, the external files directory and the cache directory, clears the
 * shared preferences, and finally removes the products from the database, in that order.
 */
package de.jaltara.epaperpdf.util;

import android.content.Context;
import android.support.annotation.NonNull;

import de.jaltara.data.tasks.DeleteTask;
import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.database.DatabaseManager;

import timber.log.Timber;

public class AppDataManager {

    public static void removeAppData(@NonNull Context context, @NonNull DatabaseManager manager) {
        Timber.d("Remove app data");

        EpApplication.setConfig(null);

        // remove files in data directory
        removeFiles(context);

        // remove cache directory
        clearCache(context);

        // clear all data in the SharedPreferences
        clearSharedPreferences(context);

        // clear the db
        manager.removeProductsFromDb();
    }

    private static void removeFiles(@NonNull Context context) {
        DeleteTask deleteTask = new DeleteTask(context.getFilesDir());
        // run() is called directly, so deletion happens synchronously on the calling thread before
        // the next step starts.
        deleteTask.run();

        // getExternalFilesDir(null) returns null when shared storage is unavailable, and
        // DeleteTask receives that value unchanged.
        deleteTask = new DeleteTask(context.getExternalFilesDir(null));
        deleteTask.run();
    }

    private static void clearSharedPreferences(@NonNull Context context) {
        AppPrefs.clearPreferences(context);
    }

    /**
     * Public, so the cache can be cleared on its own without wiping the rest of the data.
     */
    public static void clearCache(@NonNull Context context) {
        DeleteTask deleteTask = new DeleteTask(context.getCacheDir());
        deleteTask.run();
    }
}
