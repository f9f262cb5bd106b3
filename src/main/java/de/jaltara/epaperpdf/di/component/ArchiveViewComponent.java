/*
 * Activity-scoped graph for the archive screen that injects ArchiveActivity and hands out builders
 * for category-details, bookmark and RSS fragment graphs, which inherit this screen's bindings.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.ActivityModule;
import de.jaltara.epaperpdf.di.module.activity.ArchiveViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.ArchiveActivity;

@Subcomponent(modules = {
        ArchiveViewModule.class,
        ActivityModule.class
})
@ActivityScope
public interface ArchiveViewComponent extends RssComponentBuilderProvider {

    void inject(ArchiveActivity archiveActivity);

    CategoryDetailsFragmentComponent.Builder newsItemsFragmentComponentBuilder();

    FragmentBookmarkComponent.Builder fragmentBookmarkComponentBuilder();

    @Subcomponent.Builder
    interface Builder {
        /**
         * Bound as AppCompatActivity, so dependants must request that type, not ArchiveActivity.
         */
        @BindsInstance
        Builder activity(AppCompatActivity activity);

        ArchiveViewComponent build();
    }
}
