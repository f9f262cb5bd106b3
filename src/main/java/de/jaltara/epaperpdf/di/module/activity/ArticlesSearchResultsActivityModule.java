/*
 * Applies BaseActivityModule's bindings with ArticlesSearchResultsActivity itself as the bound
 * activity type.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.Module;

import de.jaltara.epaperpdf.ui.ArticlesSearchResultsActivity;

@Module
public abstract class ArticlesSearchResultsActivityModule extends BaseActivityModule<ArticlesSearchResultsActivity>{
}
