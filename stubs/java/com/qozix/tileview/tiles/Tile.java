/*
 * Stand-in for TileView's com.qozix.tileview.tiles.Tile (qozix TileView, served by no registry).
 * One tile of a detail level: its row, column and size, in pixels of that level's scale.
 */
package com.qozix.tileview.tiles;

import com.qozix.tileview.detail.DetailLevel;

public class Tile {

    private final DetailLevel mDetailLevel;
    private final int mRow;
    private final int mColumn;
    private final int mWidth;
    private final int mHeight;

    public Tile(DetailLevel detailLevel, int row, int column, int width, int height) {
        mDetailLevel = detailLevel;
        mRow = row;
        mColumn = column;
        mWidth = width;
        mHeight = height;
    }

    public DetailLevel getDetailLevel() {
        return mDetailLevel;
    }

    public Object getData() {
        return mDetailLevel.getData();
    }

    public int getRow() {
        return mRow;
    }

    public int getColumn() {
        return mColumn;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Tile)) {
            return false;
        }
        Tile that = (Tile) o;
        return mDetailLevel == that.mDetailLevel && mRow == that.mRow && mColumn == that.mColumn;
    }

    @Override
    public int hashCode() {
        return (System.identityHashCode(mDetailLevel) * 31 + mRow) * 31 + mColumn;
    }
}
