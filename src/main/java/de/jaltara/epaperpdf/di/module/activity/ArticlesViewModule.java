/*
 * Binds the articles view and the IssueState loader to their implementations, each shared within
 * one activity scope.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.support.v4.content.Loader;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.loader.IssueLoader;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.ui.ArticlesView;
import de.jaltara.epaperpdf.ui.ArticlesViewImpl;

@Module
public abstract class ArticlesViewModule {

    @Binds
    @ActivityScope
    abstract ArticlesView provideArticlesView(ArticlesViewImpl v);

    /**
     * Exposing IssueLoader as Loader<IssueState> lets consumers depend on the support Loader type
     * instead of the concrete loader class.
     */
    @Binds
    @ActivityScope
    abstract Loader<IssueState> provideIssueLoader(IssueLoader issueLoader);

}
