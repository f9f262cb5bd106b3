/*
 * Extends the support library's bottom-sheet behaviour with a switch that, when off, stops the
 * sheet from reacting to user touches and to nested scrolling of its content. Each overridden
 * touch and nested-scroll callback checks the flag first and only then delegates to the base
 * class. With the flag off, the boolean callbacks report false and the void callbacks do nothing.
 * The flag starts as true and can be changed at any time through the setter. The static lookup
 * returns the instance attached to a view's CoordinatorLayout parameters.
 */
package de.jaltara.epaperpdf.styling;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SupplementsBottomSheetBehaviour<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Read on every callback, so a change applies from the next event the layout dispatches.
     */
    private boolean isUserDraggingAllowed = true;

    public SupplementsBottomSheetBehaviour() {
        super();
    }

    public SupplementsBottomSheetBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowUserDragging(boolean allowUserDragging) {
        isUserDraggingAllowed = allowUserDragging;
    }

    @Override
    public boolean blocksInteractionBelow(CoordinatorLayout parent, V child) {
        // Always true, so CoordinatorLayout blocks interaction with the views behind the sheet
        // even while dragging is disabled.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Returning false without calling the base class means it never sees the event and cannot
        // start a drag.
        return isUserDraggingAllowed && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return isUserDraggingAllowed && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Refusing here means CoordinatorLayout does not route the later pre-scroll, scroll and
        // fling callbacks of this gesture to this behaviour.
        return isUserDraggingAllowed && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        // Leaving "consumed" untouched lets the scrolling content keep the whole distance instead
        // of moving the sheet.
        if (isUserDraggingAllowed) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        // The base class only sees the end of a nested scroll if the flag is on when the scroll
        // ends.
        if (isUserDraggingAllowed) {
            super.onStopNestedScroll(coordinatorLayout, child, target);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        // A false result lets the content handle the fling itself instead of the sheet settling.
        return isUserDraggingAllowed && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        if (isUserDraggingAllowed) {
            super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (isUserDraggingAllowed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        return isUserDraggingAllowed && super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }


    /**
     * Gets the SupplementsBottomSheetBehaviour associated with the given view.
     *
     * @param view A child view of a CoordinatorLayout.
     * @return The associated SupplementsBottomSheetBehaviour.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> SupplementsBottomSheetBehaviour<V> from(V view) {
        // Throws IllegalArgumentException unless the view's layout parameters are
        // CoordinatorLayout's and carry an instance of this class; the final cast is unchecked
        // because the type argument is erased at runtime.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof SupplementsBottomSheetBehaviour)) {
            throw new IllegalArgumentException(
                    "The view is not associated with BottomSheetBehaviorGoogleMapsLike");
        }
        return (SupplementsBottomSheetBehaviour<V>) behavior;
    }
}
