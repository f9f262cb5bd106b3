/*
 * Stand-in for com.fenchtose.tooltip.Tooltip (fenchtose tooltip library, served by no registry).
 * Only the members the project calls: a view shown beside an anchor view inside a container until
 * it is dismissed.
 */
package com.fenchtose.tooltip;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Tooltip {

    /** Positions of the tooltip relative to its anchor. */
    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final ViewGroup mContainer;
    private final Frame mFrame;
    private boolean mShown;

    private Tooltip(Builder builder) {
        mContainer = builder.mContainer;
        mFrame = new Frame(builder.mContext, builder.mAnchor, builder.mPosition);
        if (builder.mContent.getParent() instanceof ViewGroup) {
            ((ViewGroup) builder.mContent.getParent()).removeView(builder.mContent);
        }
        mFrame.addView(builder.mContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public boolean isShown() {
        return mShown;
    }

    public void dismiss() {
        if (!mShown) {
            return;
        }
        mShown = false;
        mContainer.removeView(mFrame);
        mFrame.removeAllViews();
    }

    private void show() {
        mContainer.addView(mFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShown = true;
    }

    public static class Builder {
        private final Context mContext;
        private View mAnchor;
        private int mPosition = BOTTOM;
        private View mContent;
        private ViewGroup mContainer;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder anchor(View anchor, int position) {
            mAnchor = anchor;
            mPosition = position;
            return this;
        }

        public Builder content(View content) {
            mContent = content;
            return this;
        }

        public Builder into(ViewGroup container) {
            mContainer = container;
            return this;
        }

        public Tooltip show() {
            if (mAnchor == null || mContent == null || mContainer == null) {
                throw new IllegalStateException("Tooltip needs an anchor, a content and a container");
            }
            final Tooltip tooltip = new Tooltip(this);
            tooltip.show();
            return tooltip;
        }
    }

    /** Covers the container and places its one child beside the anchor, kept inside its bounds. */
    private static class Frame extends ViewGroup {
        private final View mAnchor;
        private final int mPosition;

        Frame(Context context, View anchor, int position) {
            super(context);
            mAnchor = anchor;
            mPosition = position;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            final int[] anchor = new int[2];
            final int[] own = new int[2];
            mAnchor.getLocationInWindow(anchor);
            getLocationInWindow(own);
            final int anchorX = anchor[0] - own[0];
            final int anchorY = anchor[1] - own[1];
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                final int w = child.getMeasuredWidth();
                final int h = child.getMeasuredHeight();
                int x = anchorX + (mAnchor.getWidth() - w) / 2;
                int y = anchorY + (mAnchor.getHeight() - h) / 2;
                switch (mPosition) {
                    case TOP:
                        y = anchorY - h;
                        break;
                    case LEFT:
                        x = anchorX - w;
                        break;
                    case RIGHT:
                        x = anchorX + mAnchor.getWidth();
                        break;
                    default:
                        y = anchorY + mAnchor.getHeight();
                        break;
                }
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
                child.layout(x, y, x + w, y + h);
            }
        }
    }
}
