/*
 * Holds one ressort string without null annotations, fixed once constructed.
 */
package de.jaltara.epaperpdf.events;

public class PageSelectedEvent {

    private final String mRessort;

    public PageSelectedEvent(String ressort){
        mRessort = ressort;
    }

    public String getRessort() {
        return mRessort;
    }
}
