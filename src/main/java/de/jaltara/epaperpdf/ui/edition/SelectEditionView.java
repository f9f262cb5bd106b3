/*
 * Contract between the edition-selection screen and its presenter. The view takes edition and
 * group lists, optionally with an index to select, and reports the current selection; the nested
 * presenter takes start-reading and sign-up actions.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.content.Context;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;
import de.jaltara.epaperpdf.ui.BaseView;

import java.util.List;

public interface SelectEditionView
extends BaseView
{
    void hideLoginButton( Context context );

    /**
     * selectedEdition is the index to select among the editions; the two-argument overload leaves
     * the selection to the implementation.
     */
    void updateEditions( @Nullable List<Edition> editions, @Nullable List<EditionsHierarchy> editionsHierarchy, int selectedEdition );

    void updateEditions( @Nullable List<Edition> editions, @Nullable List<EditionsHierarchy> editionsHierarchy );

    int getSelectedEditionIndex();

    interface SelectEditionViewPresenter extends Presenter {
        void onStartReading();
        void onSignUpClicked();
    }
}
