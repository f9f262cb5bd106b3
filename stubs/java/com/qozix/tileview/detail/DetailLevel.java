/*
 * Stand-in for TileView's com.qozix.tileview.detail.DetailLevel (qozix TileView, served by no
 * registry). A scale at which the content is cut into tiles of one size, with the caller's data.
 */
package com.qozix.tileview.detail;

public class DetailLevel {

    private final float mScale;
    private final Object mData;
    private final int mTileWidth;
    private final int mTileHeight;

    public DetailLevel(float scale, Object data, int tileWidth, int tileHeight) {
        mScale = scale;
        mData = data;
        mTileWidth = tileWidth;
        mTileHeight = tileHeight;
    }

    public float getScale() {
        return mScale;
    }

    public Object getData() {
        return mData;
    }

    public int getTileWidth() {
        return mTileWidth;
    }

    public int getTileHeight() {
        return mTileHeight;
    }
}
