package de.jaltara.epaperpdf;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.database.DatabaseManager;

import javax.inject.Provider;

public final class DownloadController_Factory implements Factory<DownloadController> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public DownloadController_Factory(
      Provider<JobManager> jobManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DownloadController get() {
    return new DownloadController(jobManagerProvider.get(), databaseManagerProvider.get());
  }

  public static DownloadController_Factory create(
      Provider<JobManager> jobManagerProvider, Provider<DatabaseManager> databaseManagerProvider) {
    return new DownloadController_Factory(jobManagerProvider, databaseManagerProvider);
  }

  /** Proxies {@link DownloadController} constructor. */
  public static DownloadController newDownloadController(
      JobManager jobManager, DatabaseManager databaseManager) {
    return new DownloadController(jobManager, databaseManager);
  }
}
