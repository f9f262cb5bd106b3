/*
 * Dagger members injector that sets the mJobManager field of EpJobService. Each injectMembers call
 * takes one JobManager from the provider and writes it through the static injectMJobManager, which
 * can also be called directly to set the field.
 */
package de.jaltara.epaperpdf.services;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpJobService_MembersInjector implements MembersInjector<EpJobService> {
  private final Provider<JobManager> mJobManagerProvider;

  public EpJobService_MembersInjector(Provider<JobManager> mJobManagerProvider) {  
    this.mJobManagerProvider = mJobManagerProvider;
  }

  public static MembersInjector<EpJobService> create(Provider<JobManager> mJobManagerProvider) {  
    return new EpJobService_MembersInjector(mJobManagerProvider);
  }

  @Override
  public void injectMembers(EpJobService instance) {  
    injectMJobManager(instance, mJobManagerProvider.get());
  }

  public static void injectMJobManager(EpJobService instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }
}
