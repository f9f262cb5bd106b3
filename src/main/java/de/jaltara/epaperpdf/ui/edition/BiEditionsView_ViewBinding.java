/*
 * Connects BiEditionsView to its inflated layout: it finds the two images and two titles under the
 * source view by id, casts them and writes them into the target's package-visible fields. Both
 * images get click listeners that forward to onLeftClick and onRightClick, and those clicked views
 * are kept so the listeners can be removed again. unbind reverses all of this and may run only
 * once.
 */
package de.jaltara.epaperpdf.ui.edition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.jaltara.epaperpdf.R;

public class BiEditionsView_ViewBinding implements Unbinder {
    private BiEditionsView target;

    private View leftImageClickView;
    private View rightImageClickView;

    @UiThread
    public BiEditionsView_ViewBinding(BiEditionsView target) {
        // The view itself is the lookup root, since its layout was inflated into it.
        this(target, target);
    }

    @UiThread
    public BiEditionsView_ViewBinding(final BiEditionsView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent; the description string names the field and method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.edition_left_image_view, "field 'mLeftImageView' and method 'onLeftClick'");
        target.mLeftImageView = Utils.castView(view, R.id.edition_left_image_view, "field 'mLeftImageView'", ImageView.class);
        leftImageClickView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so
        // a double tap triggers onLeftClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.edition_right_image_view, "field 'mRightImageView' and method 'onRightClick'");
        target.mRightImageView = Utils.castView(view, R.id.edition_right_image_view, "field 'mRightImageView'", ImageView.class);
        rightImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRightClick();
            }
        });
        target.mLeftTitleTxt = Utils.findRequiredViewAsType(source, R.id.edition_left_title, "field 'mLeftTitleTxt'", TextView.class);
        target.mRightTitleTxt = Utils.findRequiredViewAsType(source, R.id.edition_right_title, "field 'mRightTitleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BiEditionsView target = this.target;
        // A cleared target marks a finished unbind, so a second call fails instead of touching
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftImageView = null;
        target.mRightImageView = null;
        target.mLeftTitleTxt = null;
        target.mRightTitleTxt = null;

        // Removing the listeners drops the anonymous classes' references to the target view.
        leftImageClickView.setOnClickListener(null);
        leftImageClickView = null;
        rightImageClickView.setOnClickListener(null);
        rightImageClickView = null;
    }
}
