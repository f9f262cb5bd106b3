/*
 * Stateless class whose constructor only calls Object's constructor explicitly.
 */
package de.jaltara.epaperpdf.events;

public class OnSearchClicked {

    public OnSearchClicked(){
        super();
    }
}
