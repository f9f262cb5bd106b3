/*
 * Binds ArchiveView to ArchiveViewImpl, so every injection of ArchiveView within one activity
 * scope shares one instance.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.ArchiveView;
import de.jaltara.epaperpdf.ui.ArchiveViewImpl;

@Module
public abstract class ArchiveViewModule {

    @Binds
    @ActivityScope
    abstract ArchiveView provideArchiveView(ArchiveViewImpl archiveView);

}
