/*
 * Activity-scoped bindings shared by all activity modules, generic over the concrete activity type
 * T that a subclass fixes. They expose that activity as Activity and as the @ForActivity Context,
 * map the PlugPDF document and renderer provider interfaces to their implementations, and register
 * disposables. CommonActivityModule is included, so its bindings come with every subclass.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.app.Activity;
import android.content.Context;

import com.epapyrus.plugpdf.core.PDFDocument;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.interfaces.Disposable;
import de.jaltara.epaperpdf.providers.CompositeDisposable;
import de.jaltara.epaperpdf.providers.PdfDocumentProvider;
import de.jaltara.epaperpdf.providers.PdfPlugRendererProvider;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.providers.PlugPdfDocumentProvider;

@Module(includes = CommonActivityModule.class)
public abstract class BaseActivityModule<T extends Activity> {

    /**
     * Both bindings take T, so the component must already hold an instance of exactly the type the
     * subclass chose, such as the AppCompatActivity from a subcomponent builder.
     */
    @Binds
    @ActivityScope
    abstract Activity provideActivity(T activity);

    @Binds
    @ForActivity
    @ActivityScope
    abstract Context provideContext(T activity);

    @Binds
    @ActivityScope
    abstract PdfDocumentProvider<PDFDocument> providePlugPdfDocumentProvider(PlugPdfDocumentProvider provider);

    @Binds
    @ActivityScope
    abstract PdfRendererProvider providePdfRendererProvider(PdfPlugRendererProvider provider);

    @Binds
    @ForActivity
    @ActivityScope
    abstract Disposable provideCompositeDisposable(CompositeDisposable disposable);

    @Binds
    @IntoSet
    @ActivityScope
    abstract Disposable providePlugPdfDocumentDisposable(PdfDocumentProvider<PDFDocument> plugDisposable);

}
