/*
 * Dagger members injector that fills the mPushManager field of an EpFirebaseInstanceIdService.
 * injectMembers asks the PushManager provider for a value on every call and writes it through the
 * static injectMPushManager, which other code can also call to set the field to a given instance.
 */
package de.jaltara.epaperpdf.services;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.managers.PushManager;

import javax.inject.Provider;

public final class EpFirebaseInstanceIdService_MembersInjector implements MembersInjector<EpFirebaseInstanceIdService> {
  private final Provider<PushManager> mPushManagerProvider;

  public EpFirebaseInstanceIdService_MembersInjector(Provider<PushManager> mPushManagerProvider) {  
    this.mPushManagerProvider = mPushManagerProvider;
  }

  public static MembersInjector<EpFirebaseInstanceIdService> create(Provider<PushManager> mPushManagerProvider) {  
    return new EpFirebaseInstanceIdService_MembersInjector(mPushManagerProvider);
  }

  @Override
  public void injectMembers(EpFirebaseInstanceIdService instance) {  
    injectMPushManager(instance, mPushManagerProvider.get());
  }

  public static void injectMPushManager(EpFirebaseInstanceIdService instance, PushManager mPushManager) {
    instance.mPushManager = mPushManager;
  }
}
