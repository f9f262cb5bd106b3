/*
 * Activity-scoped graph that injects InternActivity from one module plus inherited app bindings.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.InternActivityModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.InternActivity;

@Subcomponent(modules = {
        InternActivityModule.class
})
@ActivityScope
public interface InternViewComponent {
    void inject(InternActivity internActivity);


    @Subcomponent.Builder
    interface Builder {

        /**
         * Bound only as AppCompatActivity; activity-scoped objects from this graph live as long as
         * the component instance that holds them.
         */
        @BindsInstance
        Builder activity(AppCompatActivity activity);

        InternViewComponent build();
    }
}
