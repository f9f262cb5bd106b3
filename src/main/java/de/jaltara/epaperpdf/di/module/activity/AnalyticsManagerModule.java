/*
 * Supplies one AnalyticsManager per singleton component, built from the multibound Set<Analytics>
 * and the Context. FlavorAnalyticsModule is included, so any bindings it declares join the same
 * graph.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.jaltara.epaperpdf.analytics.Analytics;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import java.util.Set;

import javax.inject.Singleton;

@Module(includes = FlavorAnalyticsModule.class)
public class AnalyticsManagerModule {

    @Singleton
    @Provides
    AnalyticsManager provideAnalyticsManager(Set<Analytics> analytics, Context context) {
        return new AnalyticsManager(analytics, context);
    }
}
