/*
 * Runs show and hide animations on a view and sets the view's visibility at the matching end of
 * each. animateViewY drives translationY from a ValueAnimator's float values, and animateAlpha
 * starts an AlphaAnimation on the view. In both methods, out set to true makes the view GONE when
 * the animation ends, and out set to false makes it VISIBLE when the animation starts. A null view
 * makes either method return without doing anything.
 */
package de.jaltara.epaperpdf.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationHelper {

    public static void animateViewY(@Nullable final View viewToAnimate,
                                    @NonNull final ValueAnimator animator, @Nullable Animator.AnimatorListener listener,
                                    final boolean out) {
        // An animator whose current value is not a Float is ignored, which keeps the Float cast in
        // the update listener from failing.
        if (viewToAnimate == null || !(animator.getAnimatedValue() instanceof Float)) return;

        // addUpdateListener adds to the listeners the animator already has, so each call on a
        // reused animator adds one more.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimator) {
                viewToAnimate.setTranslationY((Float) animator.getAnimatedValue());
            }
        });
        // A listener passed in by the caller replaces the default one entirely. With such a
        // listener, the visibility changes below do not happen and must be done by the caller.
        animator.addListener(listener == null ? new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (out) {
                    viewToAnimate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                if (!out) {
                    viewToAnimate.setVisibility(View.VISIBLE);
                }
            }
        }
                : listener);
        animator.start();
    }

    public static void animateAlpha(@Nullable final View viewToAnimate,
                                    @NonNull AlphaAnimation animation, final boolean out) {
        // A call made while an animation is still attached to the view is ignored, so a running
        // fade is never restarted or reversed halfway.
        if (viewToAnimate == null || viewToAnimate.getAnimation() != null) return;

        // setAnimationListener replaces any listener already set on this AlphaAnimation, so a
        // listener the caller had put on it is lost.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (!out) {
                    viewToAnimate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (out) {
                    viewToAnimate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        viewToAnimate.clearAnimation();
        viewToAnimate.startAnimation(animation);
    }
}
