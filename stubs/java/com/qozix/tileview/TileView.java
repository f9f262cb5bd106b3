/*
 * Stand-in for TileView's com.qozix.tileview.TileView (qozix TileView, served by no registry). Only
 * the members the project calls: a ZoomPanLayout that shows the tiles of the detail level fitting the
 * current scale for the visible area, fetched on a background thread from a BitmapProvider, with
 * views that scale with the content and hot spots that receive taps.
 */
package com.qozix.tileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.qozix.tileview.detail.DetailLevel;
import com.qozix.tileview.graphics.BitmapProvider;
import com.qozix.tileview.hotspots.HotSpot;
import com.qozix.tileview.tiles.Tile;
import com.qozix.tileview.widgets.ZoomPanLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TileView extends ZoomPanLayout {

    private final List<DetailLevel> mDetailLevels = new ArrayList<>();
    private final List<HotSpot> mHotSpots = new ArrayList<>();
    private final Map<Tile, Bitmap> mTileBitmaps = new HashMap<>();
    private final Map<Tile, Future<?>> mPendingTiles = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final TileCanvasView mTileCanvasView;
    private final ScalingLayout mScalingLayout;
    private BitmapProvider mBitmapProvider;
    private DetailLevel mCurrentDetailLevel;
    private ExecutorService mExecutor;

    public TileView(Context context) {
        this(context, null);
    }

    public TileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTileCanvasView = new TileCanvasView(context);
        addView(mTileCanvasView);
        mScalingLayout = new ScalingLayout(context);
        addView(mScalingLayout);
    }

    public void setBitmapProvider(BitmapProvider bitmapProvider) {
        mBitmapProvider = bitmapProvider;
        cancelRender();
        mTileBitmaps.clear();
        updateTiles();
    }

    /**
     * Adds a detail level (replacing one of the same scale) whose tiles are tileWidth x tileHeight at that scale,
     * those of the last column and row cut to the page's edge.
     */
    public void addDetailLevel(float scale, Object data, int tileWidth, int tileHeight) {
        for (Iterator<DetailLevel> it = mDetailLevels.iterator(); it.hasNext(); ) {
            if (it.next().getScale() == scale) {
                it.remove();
            }
        }
        int index = 0;
        while (index < mDetailLevels.size() && mDetailLevels.get(index).getScale() < scale) {
            index++;
        }
        mDetailLevels.add(index, new DetailLevel(scale, data, tileWidth, tileHeight));
        mCurrentDetailLevel = null;
        updateTiles();
    }

    /** The layout whose children are laid out at scale 1 and scaled with the content. */
    public ViewGroup getScalingLayout() {
        return mScalingLayout;
    }

    public void addScalingViewGroup(ViewGroup viewGroup) {
        mScalingLayout.addView(viewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addHotSpot(HotSpot hotSpot) {
        mHotSpots.add(hotSpot);
    }

    public void removeHotSpot(HotSpot hotSpot) {
        for (Iterator<HotSpot> it = mHotSpots.iterator(); it.hasNext(); ) {
            if (it.next() == hotSpot) {
                it.remove();
            }
        }
    }

    /** Stops fetching the tiles requested so far. */
    public void cancelRender() {
        for (Future<?> future : mPendingTiles.values()) {
            future.cancel(true);
        }
        mPendingTiles.clear();
    }

    /** Releases tiles, hot spots and the fetching thread; the view shows no tiles afterwards. */
    public void destroy() {
        cancelRender();
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
        mBitmapProvider = null;
        mTileBitmaps.clear();
        mDetailLevels.clear();
        mHotSpots.clear();
        mCurrentDetailLevel = null;
        mTileCanvasView.invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < mScalingLayout.getChildCount(); i++) {
            applyScale(mScalingLayout.getChildAt(i));
        }
        updateTiles();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateTiles();
    }

    /** Hands a tap to the topmost (last added) hot spot that contains it, in content coordinates. */
    @Override
    protected void onTap(int x, int y) {
        final float scale = getScale();
        if (scale <= 0) {
            return;
        }
        final int contentX = Math.round((x + getScrollX()) / scale);
        final int contentY = Math.round((y + getScrollY()) / scale);
        for (int i = mHotSpots.size() - 1; i >= 0; i--) {
            final HotSpot hotSpot = mHotSpots.get(i);
            if (hotSpot.contains(contentX, contentY)) {
                if (hotSpot.getHotSpotTapListener() != null) {
                    hotSpot.getHotSpotTapListener().onHotSpotTap(hotSpot, contentX, contentY);
                }
                return;
            }
        }
    }

    private void applyScale(View view) {
        view.setPivotX(0);
        view.setPivotY(0);
        view.setScaleX(getScale());
        view.setScaleY(getScale());
    }

    /** The detail level with the smallest scale not below the current one, else the largest. */
    private DetailLevel findDetailLevel() {
        DetailLevel found = null;
        for (DetailLevel level : mDetailLevels) {
            if (level.getScale() <= 0 || Float.isInfinite(level.getScale()) || Float.isNaN(level.getScale())) {
                continue;
            }
            found = level;
            if (level.getScale() >= getScale()) {
                break;
            }
        }
        return found;
    }

    /** Requests the missing tiles of the visible area and drops those no longer visible. */
    private void updateTiles() {
        final DetailLevel level = findDetailLevel();
        if (level != mCurrentDetailLevel) {
            cancelRender();
            mTileBitmaps.clear();
            mCurrentDetailLevel = level;
        }
        final Set<Tile> visible = new HashSet<>();
        if (level != null && mBitmapProvider != null && getWidth() > 0 && getHeight() > 0 && getScale() > 0
                && level.getTileWidth() > 0 && level.getTileHeight() > 0) {
            final float tileWidth = level.getTileWidth() * getScale() / level.getScale();
            final float tileHeight = level.getTileHeight() * getScale() / level.getScale();
            final int levelWidth = (int) Math.ceil(getBaseWidth() * level.getScale());
            final int levelHeight = (int) Math.ceil(getBaseHeight() * level.getScale());
            final int columns = (int) Math.ceil(getBaseWidth() * level.getScale() / level.getTileWidth());
            final int rows = (int) Math.ceil(getBaseHeight() * level.getScale() / level.getTileHeight());
            final int firstColumn = Math.max(0, (int) (getScrollX() / tileWidth));
            final int lastColumn = Math.min(columns - 1, (int) ((getScrollX() + getWidth() - 1) / tileWidth));
            final int firstRow = Math.max(0, (int) (getScrollY() / tileHeight));
            final int lastRow = Math.min(rows - 1, (int) ((getScrollY() + getHeight() - 1) / tileHeight));
            for (int row = firstRow; row <= lastRow; row++) {
                for (int column = firstColumn; column <= lastColumn; column++) {
                    final Tile tile = new Tile(level, row, column,
                            Math.min(level.getTileWidth(), levelWidth - column * level.getTileWidth()),
                            Math.min(level.getTileHeight(), levelHeight - row * level.getTileHeight()));
                    visible.add(tile);
                    if (!mTileBitmaps.containsKey(tile) && !mPendingTiles.containsKey(tile)) {
                        requestTile(tile);
                    }
                }
            }
        }
        mTileBitmaps.keySet().retainAll(visible);
        for (Iterator<Map.Entry<Tile, Future<?>>> it = mPendingTiles.entrySet().iterator(); it.hasNext(); ) {
            final Map.Entry<Tile, Future<?>> entry = it.next();
            if (!visible.contains(entry.getKey())) {
                entry.getValue().cancel(true);
                it.remove();
            }
        }
        mTileCanvasView.invalidate();
    }

    private void requestTile(final Tile tile) {
        if (mExecutor == null) {
            mExecutor = Executors.newSingleThreadExecutor();
        }
        final BitmapProvider provider = mBitmapProvider;
        final Context context = getContext();
        mPendingTiles.put(tile, mExecutor.submit(() -> {
            final Bitmap bitmap = provider.getBitmap(tile, context);
            if (!Thread.currentThread().isInterrupted()) {
                mMainHandler.post(() -> onTileFetched(tile, provider, bitmap));
            }
        }));
    }

    private void onTileFetched(Tile tile, BitmapProvider provider, Bitmap bitmap) {
        if (mPendingTiles.remove(tile) == null || provider != mBitmapProvider) {
            return;
        }
        if (bitmap != null && tile.getDetailLevel() == mCurrentDetailLevel) {
            mTileBitmaps.put(tile, bitmap);
            mTileCanvasView.invalidate();
        }
    }

    /** Draws the fetched tiles of the current detail level at the current scale. */
    private class TileCanvasView extends View {
        private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final RectF mDestination = new RectF();

        TileCanvasView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Map.Entry<Tile, Bitmap> entry : mTileBitmaps.entrySet()) {
                final Tile tile = entry.getKey();
                final Bitmap bitmap = entry.getValue();
                if (bitmap.isRecycled()) {
                    continue;
                }
                final float factor = getScale() / tile.getDetailLevel().getScale();
                final float left = tile.getColumn() * tile.getDetailLevel().getTileWidth() * factor;
                final float top = tile.getRow() * tile.getDetailLevel().getTileHeight() * factor;
                mDestination.set(left, top, left + bitmap.getWidth() * factor, top + bitmap.getHeight() * factor);
                canvas.drawBitmap(bitmap, null, mDestination, mPaint);
            }
        }
    }

    /** Lays its children out at the content size of scale 1; TileView scales them with the content. */
    private class ScalingLayout extends ViewGroup {
        ScalingLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            final int childWidth = MeasureSpec.makeMeasureSpec(getBaseWidth(), MeasureSpec.EXACTLY);
            final int childHeight = MeasureSpec.makeMeasureSpec(getBaseHeight(), MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidth, childHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                applyScale(child);
            }
        }
    }
}
