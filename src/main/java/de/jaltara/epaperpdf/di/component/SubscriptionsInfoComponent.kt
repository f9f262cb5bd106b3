/*
 * Dagger subcomponent that injects the subscriptions info activity within activity scope, using
 * SubscriptionsInfoActivityModule. Callers get its builder, bind the activity instance, call build
 * and then inject the SubscriptionsInfoActivity.
 */
package de.jaltara.epaperpdf.di.component

import android.support.v7.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import de.jaltara.epaperpdf.di.module.activity.SubscriptionsInfoActivityModule
import de.jaltara.epaperpdf.di.scope.ActivityScope
import de.jaltara.epaperpdf.ui.SubscriptionsInfoActivity

@ActivityScope
@Subcomponent(modules = arrayOf(SubscriptionsInfoActivityModule::class))
interface SubscriptionsInfoComponent {

    fun inject(activity: SubscriptionsInfoActivity)

    @Subcomponent.Builder
    interface Builder {
        // Makes the passed activity injectable as AppCompatActivity inside this subcomponent, and
        // it must be set before build.
        @BindsInstance
        fun activity(activity: AppCompatActivity): Builder

        fun build(): SubscriptionsInfoComponent
    }

}
