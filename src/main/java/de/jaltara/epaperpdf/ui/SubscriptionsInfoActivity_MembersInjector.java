/*
 * Assigns a SubscriptionsManager from its provider to a SubscriptionsInfoActivity. injectMembers
 * calls get() once per injection and writes the result through the static setter, which callers
 * can also use directly. The field it writes must stay non-private for this class to compile.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.managers.SubscriptionsManager;

import javax.inject.Provider;

public final class SubscriptionsInfoActivity_MembersInjector implements MembersInjector<SubscriptionsInfoActivity> {
  private final Provider<SubscriptionsManager> mSubscriptionsManagerProvider;

  public SubscriptionsInfoActivity_MembersInjector(
      Provider<SubscriptionsManager> mSubscriptionsManagerProvider) {
    this.mSubscriptionsManagerProvider = mSubscriptionsManagerProvider;
  }

  public static MembersInjector<SubscriptionsInfoActivity> create(
      Provider<SubscriptionsManager> mSubscriptionsManagerProvider) {
    return new SubscriptionsInfoActivity_MembersInjector(mSubscriptionsManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionsInfoActivity instance) {
    injectMSubscriptionsManager(instance, mSubscriptionsManagerProvider.get());
  }

  public static void injectMSubscriptionsManager(
      SubscriptionsInfoActivity instance, SubscriptionsManager mSubscriptionsManager) {
    instance.mSubscriptionsManager = mSubscriptionsManager;
  }
}
