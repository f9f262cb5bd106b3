/*
 * Binds SingleArticleView to SingleArticleViewImpl in activity scope, so one activity's graph
 * reuses a single article view instance.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.SingleArticleView;
import de.jaltara.epaperpdf.ui.SingleArticleViewImpl;

@Module
abstract public class SingleArticleViewModule {

    @Binds
    @ActivityScope
    abstract SingleArticleView provideSingleArticleView(SingleArticleViewImpl articleView);

}
