/*
 * Turns fling gestures on a view into one of eight direction callbacks, which subclasses override.
 * On the first touch, onTouch measures the window's visible frame and builds a
 * GestureDetectorCompat around a GestureListener that keeps that width and height. Every later
 * event goes to the same detector. When the detector reports a fling, GestureListener.onFling
 * picks the dominant axis and checks distance and velocity against thresholds. It then calls
 * either the edge variant or the plain variant of the matching callback.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import timber.log.Timber;

public class OnSwipeTouchListener implements View.OnTouchListener
{


    /**
     * Null until the first touch, then created once and reused, so the window size captured then
     * stays fixed for this listener.
     */
    private GestureDetectorCompat mGestureDetector;


    @Override
    public boolean onTouch( View v, final MotionEvent event )
    {
        // get the frame of the visible rectangle inside the window
        Rect windowFrame = new Rect();
        // Fills windowFrame with the visible display area of the view's window; width and height
        // are derived from its edges.
        v.getWindowVisibleDisplayFrame( windowFrame );
        final int windowHeight = windowFrame.bottom - windowFrame.top;
        final int windowWidth = windowFrame.right - windowFrame.left;
        if ( mGestureDetector == null )
        {
            mGestureDetector = new GestureDetectorCompat( v.getContext(), new GestureListener( windowWidth, windowHeight ) );
        }
        return mGestureDetector.onTouchEvent( event );
    }


    /**
     * Every swipe hook here is empty, so an unhandled direction is ignored unless a subclass
     * overrides it.
     */
    public void onSwipeRight()
    {
    }


    public void onSwipeLeft()
    {
    }


    public void onSwipeTop()
    {
    }


    public void onSwipeBottom()
    {
    }


    /**
     * Edge variants are called instead of the plain ones when the fling starts past EDGE_OFFSET
     * from the matching window edge.
     */
    public void onSwipeRightFromLeftEdge()
    {
    }


    public void onSwipeLeftFromRightEdge()
    {
    }


    public void onSwipeTopFromBottomEdge()
    {
    }


    public void onSwipeBottomFromTopEdge()
    {
    }


    private final class GestureListener extends GestureDetector.SimpleOnGestureListener
    {

        /**
         * Minimum travel, in event coordinates, along the dominant axis for a fling to count as a
         * swipe.
         */
        private static final int SWIPE_THRESHOLD = 100;
        /**
         * Minimum velocity along the dominant axis, as reported by GestureDetector, for a swipe to
         * fire.
         */
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;
        private static final float EDGE_OFFSET = 0;

        /**
         * Window size taken from the first touch; used only for the right and bottom edge tests.
         */
        private final int mWindowWidth;
        private final int mWindowHeight;


        GestureListener( int windowWidth, int windowHeight )
        {
            mWindowWidth = windowWidth;
            mWindowHeight = windowHeight;
        }


        @Override
        public boolean onFling( MotionEvent e1, MotionEvent e2, float velocityX, float velocityY )
        {
            try
            {
                Timber.d( "e1: %s; e2: %s", e1, e2 );
                // The detector can report a fling without its start event; such flings are
                // dropped.
                if ( e1 == null || e2 == null )
                {
                    return false;
                }

                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                Timber.d( "diffY: %f; diffX: %f", diffY, diffX );
                // Compares absolute travel, so equal horizontal and vertical distances fall into
                // the vertical branch.
                if ( Math.abs( diffX ) > Math.abs( diffY ) )
                {
                    Timber.d( "Horizontal swipe detected." );

                    // Example: diffX 150, diffY 40, velocityX 300 is horizontal, clears both
                    // thresholds of 100, and has positive diffX. With a start x of at least
                    // EDGE_OFFSET, it calls onSwipeRight.
                    if ( Math.abs( diffX ) > SWIPE_THRESHOLD && Math.abs( velocityX ) > SWIPE_VELOCITY_THRESHOLD )
                    {
                        if ( diffX > 0 )
                        {
                            // Swipe from LEFT to RIGHT
                            if ( e1.getX() < EDGE_OFFSET )
                            {
                                Timber.d( "Right swipe from left edge detected." );
                                onSwipeRightFromLeftEdge();
                            }
                            else
                            {
                                Timber.d( "Right swipe detected." );
                                onSwipeRight();
                            }
                        }
                        else
                        {
                            // Swipe from RIGHT to LEFT
                            if ( e1.getX() > mWindowWidth - EDGE_OFFSET )
                            {
                                Timber.d( "Left swipe from right edge detected." );
                                onSwipeLeftFromRightEdge();
                            }
                            else
                            {
                                Timber.d( "Left swipe detected." );
                                onSwipeLeft();
                            }

                        }
                    }
                }
                else
                {
                    Timber.d( "Vertical swipe detected." );
                    // Uses the same thresholds as horizontal swipes; a positive diffY means the
                    // finger moved down the screen.
                    if ( Math.abs( diffY ) > SWIPE_THRESHOLD && Math.abs( velocityY ) > SWIPE_VELOCITY_THRESHOLD )
                    {
                        if ( diffY > 0 )
                        {
                            // Swipe from TOP to BOTTOM
                            if ( e1.getY() < EDGE_OFFSET )
                            {
                                Timber.d( "Bottom swipe from top edge detected." );
                                onSwipeBottomFromTopEdge();
                            }
                            else
                            {
                                Timber.d( "Bottom swipe detected." );
                                onSwipeBottom();
                            }
                        }
                        else
                        {
                            // Swipe from BOTTOM to TOP
                            if ( e1.getY() > mWindowHeight - EDGE_OFFSET )
                            {
                                Timber.d( "Top swipe from bottom edge detected." );
                                onSwipeTopFromBottomEdge();
                            }
                            else
                            {
                                Timber.d( "Top swipe detected." );
                                onSwipeTop();
                            }

                        }
                    }
                }
            }
            catch ( Exception exception )
            {
                // Any exception from the checks or from an overridden hook is logged and
                // swallowed, so touch handling carries on.
                Timber.e( exception );
            }
            // Reached on every path, including after a callback has run, so the fling is always
            // reported as not consumed.
            return false;
        }
    }
}
