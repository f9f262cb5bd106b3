package de.jaltara.epaperpdf.util;

import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @DimenRes
    private final int mDimenRes;

    private final boolean doApplyToTheFirstItem;

    /**
     * {@link RecyclerView.ItemDecoration} that applies horizontal space between items of width
     * specified by {@param dimenRes}.
     *
     * @param dimenRes               width that is applied between two adjacent items
     * @param doApplyToTheFirstItem  indication if the {@param dimenRes} should be applied to
     *                               the first item as well
     */
    public HorizontalSpaceItemDecoration(@DimenRes final int dimenRes, final boolean doApplyToTheFirstItem) {
        mDimenRes = dimenRes;
        this.doApplyToTheFirstItem = doApplyToTheFirstItem;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // checking if there should be a space before the first item
        final int indexOfTheFirstItem = doApplyToTheFirstItem ? -1 : 0;

        // checking if it should set spacing for the left side of view child
        boolean setSpacingForLeft = parent.getChildAdapterPosition(view) > indexOfTheFirstItem;

        if (setSpacingForLeft) {
            outRect.left = (int) view.getResources().getDimension(mDimenRes);
        }
    }
}
