/*
 * Dagger subcomponent that builds an activity-scoped graph from SplashViewModule and
 * ActivityModule and injects it into a SplashActivity; the builder must receive the activity
 * before build is called.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.ActivityModule;
import de.jaltara.epaperpdf.di.module.activity.SplashViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.SplashActivity;

@ActivityScope
@Subcomponent(modules = {
        SplashViewModule.class,
        ActivityModule.class
})
public interface SplashViewComponent {
    void inject(SplashActivity activity);

    @Subcomponent.Builder
    interface Builder {
        /**
         * The activity given here is bound as AppCompatActivity, the type that ActivityModule's
         * inherited bindings and CommonActivityModule's FragmentManager method take as input.
         */
        @BindsInstance Builder activity(AppCompatActivity appCompatActivity);

        SplashViewComponent build();
    }
}
