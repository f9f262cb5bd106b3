/*
 * Activity-scoped graph for the PDF viewer: the builder binds the activity plus the issue being
 * shown, the graph injects PdfViewActivity, and page fragment graphs built from it inherit all
 * these values.
 */
package de.jaltara.epaperpdf.di.component;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import de.jaltara.epaperpdf.di.module.activity.PdfViewActivityModule;
import de.jaltara.epaperpdf.di.module.activity.PdfViewModule;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.ui.pdf.PdfViewActivity;

import javax.inject.Named;

@Subcomponent(modules = {
        PdfViewModule.class,
        PdfViewActivityModule.class
})
@ActivityScope
public interface PdfViewComponent {


    void inject(PdfViewActivity pdfViewActivity);


    PdfPageViewComponent.Builder pdfPageViewComponentBuilder();

    @Subcomponent.Builder
    interface Builder {

        @BindsInstance
        Builder activity(AppCompatActivity activity);

        /**
         * Edition, product and issue id are non-null; Dagger rejects null for them, and build()
         * fails if any was not set.
         */
        @BindsInstance
        Builder edition(@NonNull Edition edition);

        @BindsInstance
        Builder product(@NonNull Product product);

        @BindsInstance
        Builder publicationDate(@Named("publicationDate") @Nullable String publicationDate);

        @BindsInstance
        Builder issueId(@Named("issueId") @NonNull String issueId);

        @BindsInstance
        Builder billingId(@Nullable Long billingId);

        PdfViewComponent build();
    }
}
