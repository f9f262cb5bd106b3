/*
 * Binds the PushApi interface to SusePushApi, so one shared instance serves every PushApi request
 * in the singleton component.
 */
package de.jaltara.epaperpdf.di.module;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.api.SusePushApi;
import de.jaltara.epaperpdf.interfaces.api.PushApi;

import javax.inject.Singleton;

@Module
public abstract class PushModule {

    @Binds
    @Singleton
    public abstract PushApi providesSusePushApi(SusePushApi api);
}
