/*
 * Fragment-scoped graph that injects FragmentPdfPageTileView from PdfPageViewModule; it is nested
 * under the PDF viewer activity graph, so it inherits that issue's bindings.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.v4.app.Fragment;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.PdfPageViewModule;
import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPageTileView;

@Subcomponent(
        modules = { PdfPageViewModule.class })
@FragmentScope
public interface PdfPageViewComponent {
    void inject(FragmentPdfPageTileView fragmentPdfPageTileView);

    @Subcomponent.Builder
    interface Builder {

        /**
         * Bound as the generic support Fragment type, not the tile view class.
         */
        @BindsInstance
        Builder fragment(Fragment fragment);

        PdfPageViewComponent build();
    }
}
