/*
 * Binds CategoryDetailsView to CategoryDetailsViewImpl, so each fragment-scoped component shares
 * one implementation instance.
 */
package de.jaltara.epaperpdf.di.module.fragments;

import dagger.Binds;

import de.jaltara.epaperpdf.di.scope.FragmentScope;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsView;
import de.jaltara.epaperpdf.ui.news.CategoryDetailsViewImpl;

@dagger.Module
public abstract class CategoryDetailsFragmentModule {
    @FragmentScope
    @Binds
    abstract CategoryDetailsView providesView(CategoryDetailsViewImpl view);
}
