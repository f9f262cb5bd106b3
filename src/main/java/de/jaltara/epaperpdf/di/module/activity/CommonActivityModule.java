/*
 * Bindings included in every activity module: a Disposable entry for the Set<Disposable> and the
 * activity's support FragmentManager, both activity-scoped.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.interfaces.Disposable;

@Module
public class CommonActivityModule {

    @Provides
    @IntoSet
    @ActivityScope
    Disposable providePdfDocumentDisposable() {
        // Its dispose does nothing; as a set entry it keeps the Set<Disposable> non-empty even
        // when no other module contributes.
        return new Disposable() {
            @Override
            public void dispose() {

            }
        };
    }

    @Provides
    @ActivityScope
    FragmentManager provideFragmentManager(AppCompatActivity activity) {
        return activity.getSupportFragmentManager();
    }
}
