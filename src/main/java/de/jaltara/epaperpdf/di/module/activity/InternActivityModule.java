/*
 * Reuses ActivityModule's AppCompatActivity bindings unchanged and adds none of its own.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Module;

@Module
public abstract class InternActivityModule extends ActivityModule {
}
