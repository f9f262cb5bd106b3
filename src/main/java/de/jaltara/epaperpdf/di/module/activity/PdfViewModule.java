/*
 * Tells Dagger which concrete classes to supply for the PDF screen's view, issue loading and
 * component loading. Each binding is activity-scoped, so one activity component shares a single
 * instance of each. The loaders and their callbacks are exposed as the support library's generic
 * Loader and LoaderManager.LoaderCallbacks types, so consumers depend only on those interfaces.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.loader.ComponentsLoader;
import de.jaltara.epaperpdf.loader.IssueLoader;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.ui.pdf.ComponentsLoaderCallback;
import de.jaltara.epaperpdf.ui.pdf.IssueLoaderCallbacks;
import de.jaltara.epaperpdf.ui.pdf.PdfView;
import de.jaltara.epaperpdf.ui.pdf.PdfViewImpl;

import java.util.List;

@Module
abstract public class PdfViewModule {

    @Binds
    @ActivityScope
    abstract PdfView providePdfView(PdfViewImpl pdfViewImpl);

    @Binds
    @ActivityScope
    abstract LoaderManager.LoaderCallbacks<IssueState> provideIssueLoaderCallbacks(IssueLoaderCallbacks callbacks);

    /**
     * The issue loader yields IssueState, matching the type parameter of the issue callbacks bound
     * above.
     */
    @Binds
    @ActivityScope
    abstract Loader<IssueState> provideIssueLoader(IssueLoader loader);

    @Binds
    @ActivityScope
    abstract LoaderManager.LoaderCallbacks<List<Component>> provideComponentLoaderCallbacks(ComponentsLoaderCallback callbacks);

    @Binds
    @ActivityScope
    abstract Loader<List<Component>> provideComponentsLoader(ComponentsLoader loader);

}
