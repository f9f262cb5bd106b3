package de.jaltara.epaperpdf.instrumentations;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.database.DatabaseManager;

import javax.inject.Provider;

public final class DatabaseInstrumentation_Factory implements Factory<DatabaseInstrumentation> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public DatabaseInstrumentation_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DatabaseInstrumentation get() {
    return new DatabaseInstrumentation(databaseManagerProvider.get());
  }

  public static DatabaseInstrumentation_Factory create(Provider<DatabaseManager> databaseManagerProvider) {
    return new DatabaseInstrumentation_Factory(databaseManagerProvider);
  }

  /** Proxies {@link DatabaseInstrumentation} constructor. */
  public static DatabaseInstrumentation newDatabaseInstrumentation(DatabaseManager databaseManager) {
    return new DatabaseInstrumentation(databaseManager);
  }
}
