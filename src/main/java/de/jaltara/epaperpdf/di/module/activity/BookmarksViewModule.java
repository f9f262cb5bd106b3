/*
 * Binds BookmarksView to BookmarksViewImpl, so every injection of BookmarksView within one
 * activity scope shares one instance.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.BookmarksView;
import de.jaltara.epaperpdf.ui.BookmarksViewImpl;

@Module
public abstract class BookmarksViewModule {

    @Binds
    @ActivityScope
    abstract BookmarksView provideBookmarksView(BookmarksViewImpl bookmarksView);
}
