/*
 * Activity-scoped graph for edition selection; its builder binds the concrete activity and an
 * optional view type that SelectEditionViewModule defines.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.annotation.Nullable;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.SelectEditionViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.edition.SelectEditionActivity;

@Subcomponent(modules = {
        SelectEditionViewModule.class
})
@ActivityScope
public interface SelectEditionViewComponent {
    void inject(SelectEditionActivity selectEditionActivity);


    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        Builder activity(SelectEditionActivity activity);

        /**
         * Nullable, so the activity may pass null, and module code reading the view type must
         * handle that case.
         */
        @BindsInstance
        Builder viewType(@Nullable SelectEditionViewModule.ViewType viewType);

        SelectEditionViewComponent build();
    }
}
