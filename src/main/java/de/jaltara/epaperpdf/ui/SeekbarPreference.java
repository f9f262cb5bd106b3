/*
 * Lets the user pick a whole number of days on a seek bar in a preference dialog and stores it as
 * an int. The constructor reads the default and maximum from Android XML attributes, falling back
 * to integer resources. onCreateDialogView binds the views and loads the stored value, and the
 * positive button's handler persists the chosen value. mMinValue is a floor for both the label and
 * the saved value. The view bindings are released when the dialog is dismissed or the activity is
 * destroyed.
 */
package de.jaltara.epaperpdf.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.jaltara.epaperpdf.R;

public class SeekbarPreference extends DialogPreference implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private final String namespace = "http://schemas.android.com/apk/res/android";
    @BindView(R.id.seekbar_value_text) TextView mValueText;
    @BindView(R.id.seekbar_older_than) SeekBar mSeekBar;
    private int mDefault = 1, mValue = 1, mMinValue = 1, mMax = 1;
    private Unbinder mUnbinder;

    public SeekbarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDefault = attrs.getAttributeIntValue(namespace, "defaultValue", context.getResources().getInteger(R.integer.default_deletion_time_in_days));
        mMax = attrs.getAttributeIntValue(namespace,"max", context.getResources().getInteger(R.integer.max_deletion_time_in_days));
        mValue = mDefault;
    }

    @Override
    protected void showDialog(Bundle state) {
        // The dialog must exist before its positive button can be fetched, so the base call comes
        // first; the button's listener is then replaced by onClick.
        super.showDialog(state);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);
    }

    @Override
    protected View onCreateDialogView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_seekbar_preference, null);
        // Binding has to happen before mSeekBar is used below. mUnbinder is kept so the dismiss
        // and destroy paths can release the views.
        mUnbinder = ButterKnife.bind(this, view);
        if(shouldPersist()){
            mValue = getPersistedInt(mDefault);
        }
        mSeekBar.setOnSeekBarChangeListener(this);
        mSeekBar.setMax(mMax);
        mSeekBar.setProgress(mValue);
        return view;
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        mSeekBar.setProgress(mValue);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        super.onSetInitialValue(restoreValue, defaultValue);
        if(restoreValue){
            mValue = shouldPersist()? getPersistedInt(mDefault) : mDefault;
        }
        else {
            if(defaultValue instanceof Integer) mValue = (int) defaultValue;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress below mMinValue is shown as mMinValue. For example, progress 0 with a minimum
        // of 1 uses the plural string for 1.
        String textViewText = getContext().getResources().getQuantityString(R.plurals.numberOfDays, (progress >= mMinValue ? progress : mMinValue), (progress >= mMinValue ? progress : mMinValue));
        mValueText.setText(textViewText);
    }

    @Override
    public void onClick(View v) {
        // When persistence is off, nothing is stored or reported, but the dialog is still closed.
        if(shouldPersist()){
            mValue = mSeekBar.getProgress() >= mMinValue? mSeekBar.getProgress() : mMinValue;
            persistInt(mValue);
            callChangeListener(mValue);
        }
        getDialog().dismiss();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
