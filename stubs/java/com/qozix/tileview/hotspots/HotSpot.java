/*
 * Stand-in for TileView's com.qozix.tileview.hotspots.HotSpot (qozix TileView, served by no
 * registry). A region in content coordinates (scale 1) that TileView reports taps on.
 */
package com.qozix.tileview.hotspots;

import android.graphics.Region;

public class HotSpot extends Region {

    private Object mTag;
    private HotSpotTapListener mHotSpotTapListener;

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public void setHotSpotTapListener(HotSpotTapListener listener) {
        mHotSpotTapListener = listener;
    }

    public HotSpotTapListener getHotSpotTapListener() {
        return mHotSpotTapListener;
    }

    public interface HotSpotTapListener {
        /** x and y are the tap in content coordinates (scale 1). */
        void onHotSpotTap(HotSpot hotSpot, int x, int y);
    }
}
