/*
 * Abstract frame-layout base that lets callers swap between edition choosers. Subclasses accept an
 * edition list and a group hierarchy, optionally with a starting selection, and report the current
 * selection as a plain int index.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;

import java.util.List;

public abstract class EditionsView extends FrameLayout {
    public EditionsView(@NonNull Context context) {
        super(context);
    }

    public EditionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditionsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The meaning of selectedIndex is set by the subclass: a group index in BiEditionsView, a
     * picker row in PickerEditionsView.
     */
    public abstract void setEditions(@Nullable List<Edition> editions,
                                     @Nullable List<EditionsHierarchy> editionsHierarchy,
                                     int selectedIndex);

    /**
     * Keeps whatever selection the subclass currently holds.
     */
    public abstract void setEditions(@Nullable List<Edition> editions,
                                     @Nullable List<EditionsHierarchy> editionsHierarchy);

    public abstract void setEditionPickerListener(@Nullable EditionPickerListener listener);

    public abstract int getSelectedEdition();

    /**
     * One callback reports a single edition index, the other a group index.
     */
    public interface EditionPickerListener {
        void onEditionPicked(int idx);
        void onEditionGroupPicked(int idx);
    }
}
