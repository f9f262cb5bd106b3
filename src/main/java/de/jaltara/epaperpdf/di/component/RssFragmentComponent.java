/*
 * Fragment-scoped graph built for FragmentRss that also injects the categories and
 * category-details fragments, so all three share one fragment scope and the bound FragmentRss.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.fragments.CategoriesViewModule;
import de.jaltara.epaperpdf.di.module.fragments.CategoryDetailsFragmentModule;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.news.CategoriesFragment;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsFragment;
import de.jaltara.epaperpdf.ui.news.FragmentRss;

@Subcomponent(modules = {CategoryDetailsFragmentModule.class, CategoriesViewModule.class})
@FragmentScope
public interface RssFragmentComponent {
    void inject(FragmentRss fragmentRss);

    void inject(CategoriesFragment categoriesFragment);

    void inject(CategoryDetailsFragment categoryDetailsFragment);

    @Subcomponent.Builder
    interface Builder {
        RssFragmentComponent build();

        /**
         * Only FragmentRss is bound; the other two injected fragments get no instance binding of
         * their own type from this graph.
         */
        @BindsInstance
        Builder fragment(FragmentRss fragment);
    }
}
