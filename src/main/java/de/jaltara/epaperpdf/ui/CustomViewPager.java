/*
 * ViewPager whose touch handling can be limited by direction. Both touch hooks ask isSwipeAllowed,
 * and when it refuses, they report the event as unhandled instead of passing it to ViewPager.
 * setAllowedSwipeDirection chooses the direction, and the one-argument constructor starts with
 * ALL.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * This class implements a custom view pager with adjustable swiping.
 */

public class CustomViewPager extends ViewPager {

    private float mInitialXValue;
    private SwipeDirection mDirection;
    private boolean isScrollingEnabled;

    public CustomViewPager(Context context) {
        super(context);
        this.mDirection = SwipeDirection.ALL;
        this.isScrollingEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.isSwipeAllowed(ev) ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from onInterceptTouchEvent leaves the event to child views; in
        // onTouchEvent it marks the event as unconsumed.
        return this.isSwipeAllowed(ev) ? super.onInterceptTouchEvent(ev) : false;
    }

    /**
     * Set the scrolling flag.
     */
    public void setScrollingEnabled(boolean enabled) {
        this.isScrollingEnabled = enabled;
    }

    /**
     * Check if swiping is allowed in current direction or not.
     */
    private boolean isSwipeAllowed(MotionEvent ev) {
        if(this.mDirection == SwipeDirection.ALL) return true;

        if(this.mDirection == SwipeDirection.NONE)
            return false;//disable any swipe

        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Records where the drag starts; later MOVE events are measured against this x.
            mInitialXValue = ev.getX();
            return true;
        }

        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                // RIGHT blocks rightward drags and LEFT blocks leftward ones. For example, DOWN at
                // x=100 and MOVE to x=140 give diffX 40, so with RIGHT the move is withheld from
                // ViewPager.
                float diffX = ev.getX() - mInitialXValue;
                if (diffX > 0 && mDirection == SwipeDirection.RIGHT) {
                    // swipe from left to right detected
                    return false;
                } else if (diffX < 0 && mDirection == SwipeDirection.LEFT) {
                    // swipe from right to left detected
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // UP, CANCEL and moves the other way fall through and are allowed.
        return true;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.mDirection = direction;
    }

}
