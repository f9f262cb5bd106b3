/*
 * Supplies the edition-selection screen's view and presenter, choosing a grouped or default view
 * from an optional ViewType. It also includes a base module that exposes the activity as
 * AppCompatActivity. The presenter is the SelectEditionActivity itself, so the view it builds
 * calls back into the activity.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.ui.edition.SelectEditionActivity;
import de.jaltara.epaperpdf.ui.edition.SelectEditionView;
import de.jaltara.epaperpdf.ui.edition.SelectEditionViewImpl;

@Module(includes = SelectEditionViewModule.SelectEditionViewBaseModule.class)
public class SelectEditionViewModule  {

    public enum ViewType {
        DEFAULT, GROUP
    }

    @Provides
    @ActivityScope
    SelectEditionView provideSelectEditionView(@Nullable ViewType viewType, LoginDialogDispatcher loginDialogDispatcher,
                                               SelectEditionView.SelectEditionViewPresenter presenter) {
        // A null ViewType, or DEFAULT, falls through to the non-grouped view; only GROUP passes
        // true.
        if(viewType != null) {
            switch (viewType) {
                case GROUP:
                    return new SelectEditionViewImpl(loginDialogDispatcher, presenter, true);
            }
        }
        return new SelectEditionViewImpl(loginDialogDispatcher, presenter, false);
    }

    /**
     * The activity implements the presenter interface, so no separate presenter object is created.
     */
    @Provides
    @ActivityScope
    SelectEditionView.SelectEditionViewPresenter providePresenter(SelectEditionActivity selectEditionActivity) {
        return selectEditionActivity;
    }

    @Module
    public static abstract class SelectEditionViewBaseModule extends BaseActivityModule<SelectEditionActivity> {
        @Binds
        @ActivityScope
        abstract AppCompatActivity provideAppCompatActivity(SelectEditionActivity activity);
    }
}
