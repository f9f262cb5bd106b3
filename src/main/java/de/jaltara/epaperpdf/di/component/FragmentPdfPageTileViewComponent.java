/*
 * Fragment-scoped graph that injects FragmentPdfPageTileView from its own module, with the
 * fragment bound under its concrete type.
 */
package de.jaltara.epaperpdf.di.component;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.fragments.FragmentPdfPageTileViewModule;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPageTileView;

@FragmentScope
@Subcomponent(modules = FragmentPdfPageTileViewModule.class)
public interface FragmentPdfPageTileViewComponent {

    void inject(FragmentPdfPageTileView fragmentPdfPageTileView);

    @Subcomponent.Builder
    interface Builder {
        FragmentPdfPageTileViewComponent build();

        /**
         * Because the key is FragmentPdfPageTileView, dependants cannot request it as a plain
         * Fragment.
         */
        @BindsInstance
        Builder fragment(FragmentPdfPageTileView fragmentPdfPageTileView);
    }
}
