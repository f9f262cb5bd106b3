/*
 * Activity-scoped graph for the bookmarks screen that injects BookmarksActivity and creates
 * bookmark fragment graphs, which inherit this activity's bindings.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.ActivityModule;
import de.jaltara.epaperpdf.di.module.activity.BookmarksViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.BookmarksActivity;

@Subcomponent(modules = {
        BookmarksViewModule.class,
        ActivityModule.class
})
@ActivityScope
public interface BookmarksActivityComponent {

    void inject(BookmarksActivity bookmarksActivity);

    // Each call gives a fresh builder; the fragment graph it builds shares this component's
    // activity-scoped objects.
    FragmentBookmarkComponent.Builder fragmentBookmarkComponentBuilder();

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder activity(AppCompatActivity appCompatActivity);

        BookmarksActivityComponent build();
    }

}
