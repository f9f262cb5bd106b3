package de.jaltara.epaperpdf.instrumentations;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.database.DatabaseManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the databases at start and logs their content.
 */
@Singleton
public class DatabaseInstrumentation implements Instrumentation {

    @NonNull
    private final DatabaseManager mDatabaseManager;

    @Inject
    public DatabaseInstrumentation(@NonNull DatabaseManager databaseManager) {
        mDatabaseManager = databaseManager;
    }

    @Override
    public void start() {
        mDatabaseManager.dumpDatabase();
    }
}
