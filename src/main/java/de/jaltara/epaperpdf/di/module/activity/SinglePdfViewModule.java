/*
 * Binds SinglePdfView to SinglePdfViewImpl, with one instance per activity scope, for the
 * single-PDF screen.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.SinglePdfView;
import de.jaltara.epaperpdf.ui.SinglePdfViewImpl;

@Module
abstract public class SinglePdfViewModule {

    @Binds
    @ActivityScope
    abstract SinglePdfView provideSinglePdfView(SinglePdfViewImpl pdfView);
}
