/*
 * Carries either a scrolling flag or a SwipeDirection, depending on which constructor is used; the
 * other value stays at its default.
 */
package de.jaltara.epaperpdf.events;

import de.jaltara.epaperpdf.ui.SwipeDirection;

public class OnScrollEnable  {

    private boolean mScrollingEnabled;
    private SwipeDirection mSwipeDirection;

    /**
     * Leaves the swipe direction null.
     */
    public OnScrollEnable(boolean scrollingEnabled){
        mScrollingEnabled = scrollingEnabled;
    }

    /**
     * Leaves the flag at its default false, so isScrollingEnabled reports false for
     * direction-based instances.
     */
    public OnScrollEnable(SwipeDirection swipeDirection) {
        mSwipeDirection = swipeDirection;
    }

    public boolean isScrollingEnabled() {
        return mScrollingEnabled;
    }

    public SwipeDirection getSwipeDirection() {
        return mSwipeDirection;
    }
}
