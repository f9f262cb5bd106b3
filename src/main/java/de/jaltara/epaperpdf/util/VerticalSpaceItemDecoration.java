/*
 * Adds a top gap of the given dimension resource to every RecyclerView item except the first.
 */
package de.jaltara.epaperpdf.util;

import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    @DimenRes private final int mDimenRes;

    public VerticalSpaceItemDecoration( @DimenRes int dimenRes ) {
        mDimenRes = dimenRes;
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state ) {
        // Position 0 gets no gap, and neither does a view whose position is NO_POSITION (-1).
        if ( parent.getChildAdapterPosition( view ) > 0 ) {
            outRect.top = ( int ) view.getResources().getDimension( mDimenRes );
        }
    }
}
