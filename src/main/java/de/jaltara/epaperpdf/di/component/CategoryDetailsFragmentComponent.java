/*
 * Fragment-scoped graph, nested under the archive or category-details activity graph, that injects
 * a CategoryDetailsFragment using its module and the parent's bindings.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.fragments.CategoryDetailsFragmentModule;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsFragment;

@FragmentScope
@Subcomponent(modules = CategoryDetailsFragmentModule.class)
public interface CategoryDetailsFragmentComponent {

    void inject(CategoryDetailsFragment categoryDetailsFragment);


    @Subcomponent.Builder
    interface Builder {
        CategoryDetailsFragmentComponent build();

        /**
         * Not nullable, so Dagger rejects null here and build() fails unless the fragment was set
         * first.
         */
        @BindsInstance
        Builder fragment(CategoryDetailsFragment fragment);
    }
}
