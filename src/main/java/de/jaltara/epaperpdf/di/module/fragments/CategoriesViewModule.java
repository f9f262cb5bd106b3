/*
 * Binds CategoriesView to CategoriesViewImpl and a Loader of Category lists to CategoriesLoader
 * within a fragment-scoped component.
 */
package de.jaltara.epaperpdf.di.module.fragments;

import android.support.v4.content.Loader;

import dagger.Binds;

import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.loader.CategoriesLoader;
import de.jaltara.epaperpdf.model.Category;
import de.jaltara.epaperpdf.ui.news.CategoriesView;
import de.jaltara.epaperpdf.ui.news.CategoriesViewImpl;

import java.util.List;

@dagger.Module
public abstract class CategoriesViewModule {
    @FragmentScope
    @Binds
    abstract CategoriesView provideView(CategoriesViewImpl categoriesFragmentView);

    /**
     * Since this binding is scoped, one fragment component hands the same CategoriesLoader to
     * every injection point.
     */
    @FragmentScope
    @Binds
    abstract Loader<List<Category>> provideLoader(CategoriesLoader categoriesLoader);
}
