/*
 * Holds no state, so only the type itself carries any meaning.
 */
package de.jaltara.epaperpdf.events;

public class OnArticlePersisted
{
}
