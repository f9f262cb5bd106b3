/*
 * Stateless class with an empty public constructor; only its type carries meaning.
 */
package de.jaltara.epaperpdf.events;

public class ToggleEvent {

    public ToggleEvent(){

    }
}
