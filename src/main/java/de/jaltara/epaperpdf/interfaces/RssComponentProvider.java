package de.jaltara.epaperpdf.interfaces;

import de.jaltara.epaperpdf.di.component.RssComponentBuilderProvider;

/**
 * Activity hosting a FragmentRss.
 */
public interface RssComponentProvider {
    RssComponentBuilderProvider getComponent();
}
