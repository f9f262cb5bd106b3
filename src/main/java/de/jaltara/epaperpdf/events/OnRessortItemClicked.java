/*
 * Holds one nullable ressort string, set in the constructor and never changed, since no setter
 * exists.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

public class OnRessortItemClicked  {

    @Nullable
    private String mRessort;

    public OnRessortItemClicked(@Nullable String ressort){
        mRessort = ressort;
    }

    @Nullable
    public String getRessort() {
        return mRessort;
    }
}
