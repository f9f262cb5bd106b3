/*
 * Activity-scoped graph that injects the search results activity using only its own module plus
 * inherited app bindings.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.ArticlesSearchResultsActivityModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.ArticlesSearchResultsActivity;

@Subcomponent(modules = {
        ArticlesSearchResultsActivityModule.class
})
@ActivityScope
public interface ArticlesSearchResultsComponent {
    void inject(ArticlesSearchResultsActivity articlesSearchResultsActivity);


    @Subcomponent.Builder
    interface Builder {

        /**
         * Binds the concrete activity type, so dependants can request
         * ArticlesSearchResultsActivity directly.
         */
        @BindsInstance
        Builder activity(ArticlesSearchResultsActivity activity);

        ArticlesSearchResultsComponent build();
    }
}
