/*
 * Fixes BaseActivityModule's activity type to AppCompatActivity for components that bind that
 * type.
 */
package de.jaltara.epaperpdf.di.module.activity;

import android.support.v7.app.AppCompatActivity;

import dagger.Module;

@Module
public abstract class ActivityModule extends BaseActivityModule<AppCompatActivity> {
}
