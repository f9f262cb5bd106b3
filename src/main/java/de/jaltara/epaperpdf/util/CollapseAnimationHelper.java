package de.jaltara.epaperpdf.util;

import android.support.annotation.NonNull;
import android.view.View;

public class CollapseAnimationHelper {

    private static final long ANIMATION_DURATION = 300;

    private boolean mIsArrowInitiallyExpanded;

    public void setUpAnimation(boolean isViewInitiallyExpanded) {
        mIsArrowInitiallyExpanded = isViewInitiallyExpanded;
    }

    public void rotateView(@NonNull final View iconView, final boolean isExpanding) {

        // setting up the finish rotation angle
        final float finishRotation = getRotationAngle(isExpanding);

        // getting the current rotation angle
        final float startRotation = iconView.getRotation();

        // if the start rotation is the same as the end rotation, nothing should happen
        if (finishRotation == startRotation) {
            return;
        }

        // starting the animation
        iconView.animate()
                .rotation(finishRotation)
                .setDuration(getAnimationDuration(startRotation, finishRotation, 0D, 180D));
    }

    // duration scales with the part of the full rotation that remains
    private long getAnimationDuration(double startValue, double endValue, double minValue, double maxValue) {
        // getting the absolute value for start and end rotation
        double startRotationAbs = Math.abs(endValue - startValue);

        // getting total rotation
        double totalRotation = Math.abs(maxValue - minValue);

        // if values not set, skip duration setting
        if (startRotationAbs == 0D || totalRotation == 0D) {
            return 0L;
        }

        return (long) ((startRotationAbs * ANIMATION_DURATION) / totalRotation);
    }

    // rotating up or down
    private float getRotationAngle(boolean isExpanding) {
        return ((!isExpanding && mIsArrowInitiallyExpanded) || (isExpanding && !mIsArrowInitiallyExpanded) ?
                -180f :
                0f);
    }
}
