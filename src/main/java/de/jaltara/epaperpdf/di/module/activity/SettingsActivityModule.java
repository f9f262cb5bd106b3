/*
 * Gives the settings activity the shared activity bindings of BaseActivityModule and adds none of
 * its own.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Module;

import de.jaltara.epaperpdf.ui.SettingsActivity;

@Module
public abstract class SettingsActivityModule extends BaseActivityModule<SettingsActivity> {
}
