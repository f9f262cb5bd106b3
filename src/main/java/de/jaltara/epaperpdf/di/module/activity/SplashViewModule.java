/*
 * Supplies the splash screen's view by constructing SplashViewImpl directly, cached once per
 * activity scope.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.ui.SplashView;
import de.jaltara.epaperpdf.ui.SplashViewImpl;

@Module
public class SplashViewModule {

    @Provides
    @ActivityScope
    SplashView provideSplashView() {
        return new SplashViewImpl();
    }
}
