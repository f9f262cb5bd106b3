/*
 * Stand-in for TileView's com.qozix.tileview.widgets.ZoomPanLayout (qozix TileView, served by no
 * registry). Only the members the project calls: a ViewGroup whose content has a base size, is shown
 * at a scale between limits, and is panned by dragging and zoomed by pinching or animation.
 */
package com.qozix.tileview.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class ZoomPanLayout extends ViewGroup {

    private static final long ANIMATION_DURATION = 400;

    private int mBaseWidth;
    private int mBaseHeight;
    private float mScale = 1f;
    private float mMinScale = 0f;
    private float mMaxScale = 1f;
    private boolean mShouldScaleToFit = true;
    private MinimumScaleMode mMinimumScaleMode = MinimumScaleMode.FIT;
    private final List<ZoomPanListener> mZoomPanListeners = new ArrayList<>();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleGestureDetector;
    private boolean mIsDragging;
    private boolean mIsScaling;
    private ValueAnimator mAnimator;

    public ZoomPanLayout(Context context) {
        this(context, null);
    }

    public ZoomPanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClipChildren(true);
        mGestureDetector = new GestureDetector(context, new GestureListener());
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    /** Sets the size of the content at scale 1. */
    public void setSize(int width, int height) {
        mBaseWidth = width;
        mBaseHeight = height;
        setScale(mShouldScaleToFit ? getEffectiveMinScale() : mScale);
        requestLayout();
    }

    public int getBaseWidth() {
        return mBaseWidth;
    }

    public int getBaseHeight() {
        return mBaseHeight;
    }

    public int getScaledWidth() {
        return Math.round(mBaseWidth * mScale);
    }

    public int getScaledHeight() {
        return Math.round(mBaseHeight * mScale);
    }

    public void setScaleLimits(float min, float max) {
        mMinScale = min;
        mMaxScale = max;
        setScale(mScale);
    }

    public void setMinimumScaleMode(MinimumScaleMode minimumScaleMode) {
        mMinimumScaleMode = minimumScaleMode;
        setScale(mShouldScaleToFit ? getEffectiveMinScale() : mScale);
    }

    /** When true the content is scaled to the minimum scale whenever the view or content size changes. */
    public void setShouldScaleToFit(boolean shouldScaleToFit) {
        mShouldScaleToFit = shouldScaleToFit;
        if (shouldScaleToFit) {
            setScale(getEffectiveMinScale());
        }
    }

    public float getScale() {
        return mScale;
    }

    /** Sets the scale (kept within the limits), keeping the scroll position. */
    public void setScale(float scale) {
        final float constrained = constrainScale(scale);
        if (constrained == mScale) {
            return;
        }
        final float old = mScale;
        mScale = constrained;
        onScaleChanged(old, constrained);
        scrollTo(getScrollX(), getScrollY());
        requestLayout();
        invalidate();
    }

    public void addZoomPanListener(ZoomPanListener listener) {
        if (!mZoomPanListeners.contains(listener)) {
            mZoomPanListeners.add(listener);
        }
    }

    /** Animates to the given scale with the content point (x, y) at scale 1 in the middle of the view. */
    public void slideToAndCenterWithScale(double x, double y, float scale) {
        animateTo(x, y, constrainScale(scale));
    }

    /** Animates to the given scale, keeping the point in the middle of the view where it is. */
    public void smoothScaleFromCenter(float scale) {
        animateTo(getCenterContentX(), getCenterContentY(), constrainScale(scale));
    }

    @Override
    public void scrollTo(int x, int y) {
        final int maxX = Math.max(0, getScaledWidth() - getWidth());
        final int maxY = Math.max(0, getScaledHeight() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    /** Called after the scale changed. */
    protected void onScaleChanged(float oldScale, float newScale) {
    }

    /** Called for a single tap at (x, y) in view coordinates. */
    protected void onTap(int x, int y) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        measureChildrenAtScale();
    }

    /** Measures the children at the content's scaled size. */
    private void measureChildrenAtScale() {
        final int childWidth = MeasureSpec.makeMeasureSpec(getScaledWidth(), MeasureSpec.EXACTLY);
        final int childHeight = MeasureSpec.makeMeasureSpec(getScaledHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setScale(mShouldScaleToFit ? getEffectiveMinScale() : mScale);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onSizeChanged may have changed the scale after onMeasure in this same pass: measure again
        measureChildrenAtScale();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        final int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mIsDragging) {
            mIsDragging = false;
            for (ZoomPanListener listener : listeners()) {
                listener.onPanEnd(getScrollX(), getScrollY(), ZoomPanListener.Origination.DRAG);
            }
        }
        return true;
    }

    /**
     * The lowest scale: with the FIT mode the whole content fits the view, with FILL the content
     * fills it; NONE (or no sizes yet) takes the minimum of setScaleLimits.
     */
    private float getEffectiveMinScale() {
        // a limit computed from a size of 0 (not laid out yet) is no limit
        final float minScale = Float.isNaN(mMinScale) || Float.isInfinite(mMinScale) ? 0f : mMinScale;
        if (mMinimumScaleMode == MinimumScaleMode.NONE || mBaseWidth <= 0 || mBaseHeight <= 0
                || getWidth() <= 0 || getHeight() <= 0) {
            return minScale;
        }
        final float scaleX = getWidth() / (float) mBaseWidth;
        final float scaleY = getHeight() / (float) mBaseHeight;
        return mMinimumScaleMode == MinimumScaleMode.FIT ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
    }

    private float constrainScale(float scale) {
        final float min = getEffectiveMinScale();
        return Float.isNaN(scale) ? min : Math.min(Math.max(scale, min), Math.max(mMaxScale, min));
    }

    private double getCenterContentX() {
        return mScale <= 0 ? 0 : (getScrollX() + getWidth() / 2.0) / mScale;
    }

    private double getCenterContentY() {
        return mScale <= 0 ? 0 : (getScrollY() + getHeight() / 2.0) / mScale;
    }

    /** Scales to {@code scale} keeping the content under the view point (focusX, focusY) in place. */
    private void setScaleFromPosition(float scale, float focusX, float focusY) {
        final double contentX = mScale <= 0 ? 0 : (getScrollX() + focusX) / mScale;
        final double contentY = mScale <= 0 ? 0 : (getScrollY() + focusY) / mScale;
        setScale(scale);
        scrollTo((int) Math.round(contentX * mScale - focusX), (int) Math.round(contentY * mScale - focusY));
    }

    private void animateTo(final double x, final double y, final float scale) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final float startScale = mScale;
        final double startX = getCenterContentX();
        final double startY = getCenterContentY();
        for (ZoomPanListener listener : listeners()) {
            listener.onZoomBegin(mScale, ZoomPanListener.Origination.ANIMATION);
            listener.onPanBegin(getScrollX(), getScrollY(), ZoomPanListener.Origination.ANIMATION);
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(animation -> {
            final float fraction = (float) animation.getAnimatedValue();
            final double centerX = startX + (x - startX) * fraction;
            final double centerY = startY + (y - startY) * fraction;
            setScale(startScale + (scale - startScale) * fraction);
            scrollTo((int) Math.round(centerX * mScale - getWidth() / 2.0),
                    (int) Math.round(centerY * mScale - getHeight() / 2.0));
            for (ZoomPanListener listener : listeners()) {
                listener.onZoomUpdate(mScale, ZoomPanListener.Origination.ANIMATION);
                listener.onPanUpdate(getScrollX(), getScrollY(), ZoomPanListener.Origination.ANIMATION);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (ZoomPanListener listener : listeners()) {
                    listener.onZoomEnd(mScale, ZoomPanListener.Origination.ANIMATION);
                    listener.onPanEnd(getScrollX(), getScrollY(), ZoomPanListener.Origination.ANIMATION);
                }
            }
        });
        mAnimator.start();
    }

    private List<ZoomPanListener> listeners() {
        return new ArrayList<>(mZoomPanListeners);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (mIsScaling) {
                return false;
            }
            if (!mIsDragging) {
                mIsDragging = true;
                for (ZoomPanListener listener : listeners()) {
                    listener.onPanBegin(getScrollX(), getScrollY(), ZoomPanListener.Origination.DRAG);
                }
            }
            scrollBy(Math.round(distanceX), Math.round(distanceY));
            for (ZoomPanListener listener : listeners()) {
                listener.onPanUpdate(getScrollX(), getScrollY(), ZoomPanListener.Origination.DRAG);
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap(Math.round(e.getX()), Math.round(e.getY()));
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mIsScaling = true;
            for (ZoomPanListener listener : listeners()) {
                listener.onZoomBegin(mScale, ZoomPanListener.Origination.PINCH);
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            setScaleFromPosition(mScale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            for (ZoomPanListener listener : listeners()) {
                listener.onZoomUpdate(mScale, ZoomPanListener.Origination.PINCH);
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            mIsScaling = false;
            for (ZoomPanListener listener : listeners()) {
                listener.onZoomEnd(mScale, ZoomPanListener.Origination.PINCH);
            }
        }
    }

    public enum MinimumScaleMode {
        FILL, FIT, NONE
    }

    public interface ZoomPanListener {
        void onPanBegin(int x, int y, Origination origination);

        void onPanUpdate(int x, int y, Origination origination);

        void onPanEnd(int x, int y, Origination origination);

        void onZoomBegin(float scale, Origination origination);

        void onZoomUpdate(float scale, Origination origination);

        void onZoomEnd(float scale, Origination origination);

        enum Origination {
            DRAG, PINCH, ANIMATION
        }
    }
}
