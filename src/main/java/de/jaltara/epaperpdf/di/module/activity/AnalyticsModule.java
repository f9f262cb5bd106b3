/*
 * Contributes three Analytics implementations into a multibound Set<Analytics>, each kept as a
 * singleton. Every method returns its injected implementation unchanged, so another tracker is
 * added by writing one more @IntoSet method.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import de.jaltara.epaperpdf.analytics.Analytics;
import de.jaltara.epaperpdf.analytics.AnalyticsFirebaseImpl;
import de.jaltara.epaperpdf.analytics.AnalyticsGoogleImpl;
import de.jaltara.epaperpdf.analytics.AnalyticsMulticomImpl;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides
    @IntoSet
    @Singleton
    Analytics provideFirebaseAnalytics(AnalyticsFirebaseImpl analytics) {
        return analytics;
    }

    @Provides
    @IntoSet
    @Singleton
    Analytics provideGoogleAnalytics(AnalyticsGoogleImpl analytics) {
        return analytics;
    }

    @Provides
    @IntoSet
    @Singleton
    Analytics provideMulticomAnalytics(AnalyticsMulticomImpl analytics) {
        return analytics;
    }
}
