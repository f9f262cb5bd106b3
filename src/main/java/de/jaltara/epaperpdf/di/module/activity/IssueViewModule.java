/*
 * Binds IssueView to IssueViewImpl, so every injection of IssueView within one activity scope
 * shares a single instance.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.IssueView;
import de.jaltara.epaperpdf.ui.IssueViewImpl;

@Module
public abstract class IssueViewModule {

    @Binds
    @ActivityScope
    abstract IssueView provideKioskView(IssueViewImpl issueView);

}
