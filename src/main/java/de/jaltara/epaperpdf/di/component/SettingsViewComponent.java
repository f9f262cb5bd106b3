/*
 * Activity-scoped graph that injects SettingsActivity from its own module, binding the activity
 * under its concrete type so dependants can request SettingsActivity directly.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.SettingsActivityModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.SettingsActivity;

@Subcomponent(modules = {
        SettingsActivityModule.class
})
@ActivityScope
public interface SettingsViewComponent {
    void inject(SettingsActivity settingsActivity);


    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        Builder activity(SettingsActivity activity);

        SettingsViewComponent build();
    }

}
