/*
 * Lets a fragment get its article-web graph builder from any screen graph implementing it.
 */
package de.jaltara.epaperpdf.di.component;

public interface ArticleWebComponentBuilderProvider {

    FragmentArticleWebComponent.Builder fragmentArticleWebComponentBuilder();
}
