/*
 * Stand-in for TileView's com.qozix.tileview.graphics.BitmapProvider (qozix TileView, served by no
 * registry). Only what the project uses: TileView asks it for the bitmap of each tile it shows.
 */
package com.qozix.tileview.graphics;

import android.content.Context;
import android.graphics.Bitmap;

import com.qozix.tileview.tiles.Tile;

public interface BitmapProvider {
    /** Called on a background thread; returns the tile's bitmap or null when there is none. */
    Bitmap getBitmap(Tile tile, Context context);
}
