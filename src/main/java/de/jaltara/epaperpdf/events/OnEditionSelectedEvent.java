/*
 * Wraps one possibly null Edition; the field is not final, but the class offers no setter, so it
 * stays as constructed.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;

public class OnEditionSelectedEvent {

    @Nullable
    private Edition mEdition;

    public OnEditionSelectedEvent(@Nullable Edition edition){
        mEdition = edition;
    }

    @Nullable
    public Edition getEdition() {
        return mEdition;
    }
}
