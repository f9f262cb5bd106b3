/*
 * Fragment-scoped graph that injects FragmentArticleWeb; it is built from the articles or
 * single-article activity graph and so also sees that screen's bindings.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.fragments.FragmentArticleWebModule;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.FragmentArticleWeb;

@Subcomponent(modules = FragmentArticleWebModule.class)
@FragmentScope
public interface FragmentArticleWebComponent {

    void inject(FragmentArticleWeb fragmentArticleWeb);

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder fragment(FragmentArticleWeb fragmentArticleWeb);

        FragmentArticleWebComponent build();
    }
}
