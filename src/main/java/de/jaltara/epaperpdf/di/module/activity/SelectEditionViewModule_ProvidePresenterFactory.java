/*
 * Wraps SelectEditionViewModule.providePresenter as a Provider so Dagger can hand out the
 * presenter on demand. get asks the activity provider for the activity, passes it to the module
 * and rejects a null result. create builds the factory from the module and provider, while
 * proxyProvidePresenter makes the same checked call on values already in hand.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.ui.edition.SelectEditionActivity;
import de.jaltara.epaperpdf.ui.edition.SelectEditionView;

import javax.inject.Provider;

public final class SelectEditionViewModule_ProvidePresenterFactory implements Factory<SelectEditionView.SelectEditionViewPresenter> {
  private final SelectEditionViewModule module;
  private final Provider<SelectEditionActivity> activityProvider;

  public SelectEditionViewModule_ProvidePresenterFactory(
      SelectEditionViewModule module, Provider<SelectEditionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SelectEditionView.SelectEditionViewPresenter get() {
    // checkNotNull throws NullPointerException with this message if the module returns null; the
    // shown module returns the activity it was given.
    return Preconditions.checkNotNull(
        module.providePresenter(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectEditionViewModule_ProvidePresenterFactory create(
      SelectEditionViewModule module, Provider<SelectEditionActivity> activityProvider) {
    return new SelectEditionViewModule_ProvidePresenterFactory(module, activityProvider);
  }

  public static SelectEditionView.SelectEditionViewPresenter proxyProvidePresenter(
      SelectEditionViewModule instance, SelectEditionActivity selectEditionActivity) {
    return Preconditions.checkNotNull(
        instance.providePresenter(selectEditionActivity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
