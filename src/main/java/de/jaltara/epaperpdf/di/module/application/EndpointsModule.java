/*
 * Turns Retrofit instances into typed API clients, one per endpoint interface. Each client comes
 * from the Retrofit binding selected by its own qualifier annotation. All four are @Singleton, so
 * Retrofit.create runs at most once per interface in a component.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.Provides;

import de.jaltara.epaperpdf.api.AnalyticsEndpoint;
import de.jaltara.epaperpdf.api.ContentEndpoint;
import de.jaltara.epaperpdf.api.RssEndpoint;
import de.jaltara.epaperpdf.api.SuseEndpoint;
import de.jaltara.epaperpdf.di.qualifires.ForAnalyticsEndpoint;
import de.jaltara.epaperpdf.di.qualifires.ForContentEndpoint;
import de.jaltara.epaperpdf.di.qualifires.ForRssEndpoint;
import de.jaltara.epaperpdf.di.qualifires.ForSuseEndpoint;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@dagger.Module
public class EndpointsModule {

    /**
     * retrofit.create returns a proxy that implements the interface. Changing the qualifier here
     * would route Suse calls through a different Retrofit binding.
     */
    @Provides @Singleton public SuseEndpoint providesSuseEndpoint(@ForSuseEndpoint Retrofit retrofit) {
        return retrofit.create(SuseEndpoint.class);
    }

    @Provides @Singleton public RssEndpoint providesRssEndpoint(@ForRssEndpoint Retrofit retrofit) {
        return retrofit.create(RssEndpoint.class);
    }

    @Provides @Singleton public ContentEndpoint providesContentEndpoint(@ForContentEndpoint Retrofit retrofit) {
        return retrofit.create(ContentEndpoint.class);
    }

    /**
     * Unlike its siblings this is named provide, not provides. Its factory calls
     * provideAnalyticsEndpoint by that name, so a rename has to change both.
     */
    @Provides @Singleton public AnalyticsEndpoint provideAnalyticsEndpoint(@ForAnalyticsEndpoint Retrofit retrofit) {
        return retrofit.create(AnalyticsEndpoint.class);
    }

}
