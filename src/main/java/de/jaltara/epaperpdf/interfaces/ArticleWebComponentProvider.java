package de.jaltara.epaperpdf.interfaces;

import de.jaltara.epaperpdf.di.component.ArticleWebComponentBuilderProvider;

/**
 * Activity hosting a FragmentArticleWeb.
 */
public interface ArticleWebComponentProvider {
    ArticleWebComponentBuilderProvider getComponent();
}
