/*
 * Activity-scoped graph for category details: it binds the activity, injects
 * CategoryDetailsActivity and creates category-details fragment graphs nested under it.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.CategoryDetailsActivityModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsActivity;

@Subcomponent(modules = CategoryDetailsActivityModule.class)
@ActivityScope
public interface CategoryDetailsActivityComponent {

    void inject(CategoryDetailsActivity categoryDetailsActivity);

    CategoryDetailsFragmentComponent.Builder categoryDetailsFragmentComponentBuilder();

    @Subcomponent.Builder
    interface Builder {

        /**
         * Bound as AppCompatActivity, so module code needing the concrete activity type cannot get
         * it from this binding.
         */
        @BindsInstance
        Builder activity(AppCompatActivity appCompatActivity);

        CategoryDetailsActivityComponent build();
    }
}
