package de.jaltara.epaperpdf.di.module.application;

/**
 * Defines specific flavor instrumentations.
 */
@dagger.Module
public abstract class FlavorInstrumentationModule {

}
