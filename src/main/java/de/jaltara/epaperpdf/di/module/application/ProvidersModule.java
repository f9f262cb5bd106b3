/*
 * Binds requests for UUIDProvider to the injectable UUIDProviderImpl, so the graph creates one
 * implementation instance and shares it through the interface.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.Binds;
import dagger.Module;

import de.jaltara.epaperpdf.providers.UUIDProvider;
import de.jaltara.epaperpdf.providers.UUIDProviderImpl;

import javax.inject.Singleton;

@Module
public abstract class ProvidersModule {

    @Binds
    @Singleton
    abstract UUIDProvider providesUUIDProvider(UUIDProviderImpl uuidProvider);
}
