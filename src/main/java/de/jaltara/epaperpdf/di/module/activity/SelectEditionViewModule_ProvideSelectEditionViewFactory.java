/*
 * Exposes SelectEditionViewModule.provideSelectEditionView as a Provider of SelectEditionView. On
 * each get it pulls the view type, the login dialog dispatcher and the presenter from their
 * providers, in that order, and passes them to the module. It fails fast if the module returns
 * null. create is a static constructor over the same four arguments, and
 * proxyProvideSelectEditionView performs the checked call with ready values instead of providers.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.ui.edition.SelectEditionView;

import javax.inject.Provider;

public final class SelectEditionViewModule_ProvideSelectEditionViewFactory implements Factory<SelectEditionView> {
  private final SelectEditionViewModule module;
  /**
   * May yield null; the module treats null like DEFAULT and builds the non-grouped view.
   */
  private final Provider<SelectEditionViewModule.ViewType> viewTypeProvider;
  private final Provider<LoginDialogDispatcher> loginDialogDispatcherProvider;
  private final Provider<SelectEditionView.SelectEditionViewPresenter> presenterProvider;

  public SelectEditionViewModule_ProvideSelectEditionViewFactory(
      SelectEditionViewModule module,
      Provider<SelectEditionViewModule.ViewType> viewTypeProvider,
      Provider<LoginDialogDispatcher> loginDialogDispatcherProvider,
      Provider<SelectEditionView.SelectEditionViewPresenter> presenterProvider) {
    this.module = module;
    this.viewTypeProvider = viewTypeProvider;
    this.loginDialogDispatcherProvider = loginDialogDispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SelectEditionView get() {
    // The view type itself may be null but the returned view may not. The shown module constructs
    // a view on every path, so this check does not fire with it.
    return Preconditions.checkNotNull(
        module.provideSelectEditionView(
            viewTypeProvider.get(),
            loginDialogDispatcherProvider.get(),
            presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SelectEditionViewModule_ProvideSelectEditionViewFactory create(
      SelectEditionViewModule module,
      Provider<SelectEditionViewModule.ViewType> viewTypeProvider,
      Provider<LoginDialogDispatcher> loginDialogDispatcherProvider,
      Provider<SelectEditionView.SelectEditionViewPresenter> presenterProvider) {
    return new SelectEditionViewModule_ProvideSelectEditionViewFactory(
        module, viewTypeProvider, loginDialogDispatcherProvider, presenterProvider);
  }

  public static SelectEditionView proxyProvideSelectEditionView(
      SelectEditionViewModule instance,
      SelectEditionViewModule.ViewType viewType,
      LoginDialogDispatcher loginDialogDispatcher,
      SelectEditionView.SelectEditionViewPresenter presenter) {
    // Same null rule as get, applied to arguments supplied directly.
    return Preconditions.checkNotNull(
        instance.provideSelectEditionView(viewType, loginDialogDispatcher, presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
