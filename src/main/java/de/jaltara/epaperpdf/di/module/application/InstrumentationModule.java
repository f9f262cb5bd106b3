/*
 * Wires the app's Instrumentation implementations into Dagger. Four concrete instrumentations go
 * into a Map<Integer, Instrumentation> under keys 0 to 3. CompositeInstrumentation is bound as the
 * @Global Instrumentation, and every binding is a singleton within the component.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.Binds;
import dagger.multibindings.IntKey;
import dagger.multibindings.IntoMap;

import de.jaltara.epaperpdf.di.qualifires.Global;
import de.jaltara.epaperpdf.instrumentations.ActivityLifecycleInstrumentation;
import de.jaltara.epaperpdf.instrumentations.CompositeInstrumentation;
import de.jaltara.epaperpdf.instrumentations.CrashlyticsInstrumentation;
import de.jaltara.epaperpdf.instrumentations.DatabaseInstrumentation;
import de.jaltara.epaperpdf.instrumentations.Instrumentation;
import de.jaltara.epaperpdf.instrumentations.PdfInstrumentation;

import javax.inject.Singleton;

@dagger.Module
public abstract class InstrumentationModule {

    // we combine all instrumentation in a single global instrumentation
    @Singleton
    @Binds @Global
    abstract Instrumentation providesInstrumentation(CompositeInstrumentation compositeInstrumentation);

    @Singleton
    @Binds
    @IntoMap
    @IntKey(0)
    abstract Instrumentation providesCrashlyticsInstrumentation(CrashlyticsInstrumentation crashlyticsInstrumentation);

    /**
     * Key 1; the next free key for a new entry is 4.
     */
    @Singleton
    @Binds
    @IntoMap
    @IntKey(1)
    abstract Instrumentation providesActivityLifecycleInstrumentation(ActivityLifecycleInstrumentation activityLifecycleInstrumentation);

    @Singleton
    @Binds
    @IntoMap
    @IntKey(2)
    abstract Instrumentation providesPdfInstrumentation(PdfInstrumentation pdfInstrumentation);

    /**
     * Key 3, the highest key currently used in the map.
     */
    @Singleton
    @Binds
    @IntoMap
    @IntKey(3)
    abstract Instrumentation providesDatabaseInstrumentation(DatabaseInstrumentation databaseInstrumentation);

}
