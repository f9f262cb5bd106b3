/*
 * Dagger members injector that sets the mJobManager field of EpGcmJobService. injectMembers reads
 * one JobManager from its provider per call and writes it through the static injectMJobManager,
 * which other code can also call to set the field directly.
 */
package de.jaltara.epaperpdf.services;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpGcmJobService_MembersInjector implements MembersInjector<EpGcmJobService> {
  private final Provider<JobManager> mJobManagerProvider;

  public EpGcmJobService_MembersInjector(Provider<JobManager> mJobManagerProvider) {  
    this.mJobManagerProvider = mJobManagerProvider;
  }

  public static MembersInjector<EpGcmJobService> create(Provider<JobManager> mJobManagerProvider) {  
    return new EpGcmJobService_MembersInjector(mJobManagerProvider);
  }

  @Override
  public void injectMembers(EpGcmJobService instance) {  
    injectMJobManager(instance, mJobManagerProvider.get());
  }

  public static void injectMJobManager(EpGcmJobService instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }
}
