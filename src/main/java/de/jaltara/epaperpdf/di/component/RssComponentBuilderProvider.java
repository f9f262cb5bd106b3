/*
 * Lets RSS fragments get their graph builder from whichever screen graph implements it.
 */
package de.jaltara.epaperpdf.di.component;

public interface RssComponentBuilderProvider {

    RssFragmentComponent.Builder newsFragmentComponentBuilder();
}
