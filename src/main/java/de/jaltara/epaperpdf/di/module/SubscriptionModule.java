/*
 * Binds the SubscriptionApi interface to SuseSubscriptionApi, so one shared instance serves every
 * SubscriptionApi request in the singleton-scoped component.
 */
package de.jaltara.epaperpdf.di.module;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.api.SuseSubscriptionApi;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;

import javax.inject.Singleton;

@Module
public abstract class SubscriptionModule {

    @Binds
    @Singleton
    public abstract SubscriptionApi providesSuseApi(SuseSubscriptionApi api);
}
