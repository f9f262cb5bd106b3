/*
 * Empty class with no state; receivers can only act on its type.
 */
package de.jaltara.epaperpdf.events;

public class OnConnectionAvailable
{

}
