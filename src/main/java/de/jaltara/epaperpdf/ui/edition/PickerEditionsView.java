/*
 * Shows edition names in a scroll-wheel NumberPicker whose values 0 to n-1 are positions in the
 * edition list, and reads the selection back from the picker itself. Both setEditions overloads
 * ignore the hierarchy and go through updatePicker; the two-argument form reads the current picker
 * value before the list is replaced, so the same position stays selected. The listener setter
 * stores nothing, so callers must poll getSelectedEdition.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shawnlin.numberpicker.NumberPicker;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.EditionsHierarchy;

import java.util.List;

import timber.log.Timber;

public class PickerEditionsView extends EditionsView{
    @BindView(R.id.select_edition_picker)
    NumberPicker mEditionPicker;

    public PickerEditionsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PickerEditionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PickerEditionsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        inflate(context, R.layout.select_picker_edition_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setEditions(@Nullable List<Edition> editions, @Nullable List<EditionsHierarchy> editionsHierarchy, int selectedEditionIndex) {
        // A null list only hides the picker; its old range and value remain, so getSelectedEdition
        // still returns the previous position.
        if (editions == null) {
            updatePicker(null, 0);
            return;
        }
        updatePicker(editions, selectedEditionIndex);
    }

    @Override
    public void setEditions(@Nullable List<Edition> editions, @Nullable List<EditionsHierarchy> editionsHierarchy) {
        if (editions == null) {
            updatePicker(null, 0);
            return;
        }
        updatePicker(editions, getSelectedEdition());
    }


    private void updatePicker(@Nullable List<Edition> editions, int selectedEditionIndex) {
        // An empty list is treated like null, since a range of 0 to -1 cannot be set.
        if (editions == null || editions.isEmpty()) {
            mEditionPicker.setVisibility(INVISIBLE);
            return;
        }
        mEditionPicker.setVisibility(VISIBLE);

        String[] displayValues = new String[editions.size()];
        for (int i = 0; i < displayValues.length; i++) {
            displayValues[i] = editions.get(i).getName();
        }

        // Rows shown = picker height divided by divider distance in whole pixels, e.g. 150 / 50
        // gives 3 and 160 / 50 also gives 3.
        int wheelItemCount = getContext().getResources().getDimensionPixelSize(R.dimen.select_edition_picker_height) / getContext().getResources().getDimensionPixelSize(R.dimen.select_edition_picker_divider_distance);
        mEditionPicker.setWheelItemCount(wheelItemCount);
        Timber.d("Picker: Wheel itm cnt: %d ", mEditionPicker.getWheelItemCount());
        mEditionPicker.setMinValue(0);
        // One edition gives the range 0 to 0.
        mEditionPicker.setMaxValue(displayValues.length - 1);
        mEditionPicker.setWrapSelectorWheel(false);
        mEditionPicker.setDisplayedValues(displayValues);
        StringBuilder sb = new StringBuilder();
        for (String s : mEditionPicker.getDisplayedValues()) {
            sb.append(s).append(";");
        }
        Timber.d("Picker: Displayed values: %s ", sb.toString());
        Timber.d("Picker: Min: %d ", mEditionPicker.getMinValue());
        Timber.d("Picker: Max: %d ", mEditionPicker.getMaxValue());
        Timber.d("Picker: Prev. sel. edition idx: %s", selectedEditionIndex);
        // Set last, after the new range and labels are in place, so the index refers to the new
        // list.
        mEditionPicker.setValue(selectedEditionIndex);
    }


    @Override
    public int getSelectedEdition() {
        // The picker value doubles as the edition's position in the list passed to setEditions.
        return mEditionPicker.getValue();
    }

    @Override
    public void setEditionPickerListener(@Nullable EditionPickerListener listener) {

        // no propagated state changes
    }
}
