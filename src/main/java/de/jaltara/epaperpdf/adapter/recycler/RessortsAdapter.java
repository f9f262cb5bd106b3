/*
 * Shows a list of ressort names in a RecyclerView and highlights up to two of them. A caller
 * passes the names to highlight into calculateCurrentHighlightedPositions. It maps them to list
 * positions, redraws the rows whose highlight changed and scrolls so a highlighted row is visible.
 * Each holder reads the shared position array on bind to pick its colors, and a click posts the
 * row's name as an OnRessortItemClicked event. Scrolling needs the layout manager that is captured
 * on attach.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.OnRessortItemClicked;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RessortsAdapter extends ListRecyclerAdapter<String, RessortsAdapter.RessortViewHolder> {

    /**
     * Set on attach and cleared on detach; while it is null, highlight changes still redraw rows
     * but do not scroll.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Positions of the first and second highlighted ressort in the data list, where -1 means that
     * slot has no highlight.
     */
    private int[] mCurrentHighlightedPositions = {-1, -1};

    public RessortsAdapter(List<String> ressorts) {
        super(ressorts);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires a LinearLayoutManager, because scrolling needs its first and last
        // visible positions.
        mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mLinearLayoutManager = null;
    }

    @Override
    public RessortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_ressort_entry, parent, /* attachToRoot */ false);

        return new RessortViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder(RessortViewHolder holder, int position) {
        if (getData() != null) {
            holder.bind(getDataItem(position), position);
        }
    }

    private int[] getCurrentHighlightedPositions() {
        return mCurrentHighlightedPositions;
    }

    /**
     * The old values are copied before the reset so that changed slots can be found afterwards.
     * Only the first two entries of the list are looked up, and a null list clears both
     * highlights.
     */
    public void calculateCurrentHighlightedPositions(@Nullable ArrayList<String> highlightedRessorts) {
        // remember what was highlighted before
        int[] prevHighlightedPositions = Arrays.copyOf(mCurrentHighlightedPositions, mCurrentHighlightedPositions.length);
        // clear previous
        mCurrentHighlightedPositions[0] = -1;
        mCurrentHighlightedPositions[1] = -1;

        // look up the positions of the first ressorts that should be highlighted
        if (highlightedRessorts != null) {
            for (int i = 0; i < prevHighlightedPositions.length; i++) {
                if (highlightedRessorts.size() > i) {
                    findOutHighlightedPosition(highlightedRessorts.get(i), i);
                }
            }
        }

        // notify changed items
        for (int i = 0; i < prevHighlightedPositions.length; i++) {
            // Both the old and the new position of a changed slot are refreshed, so the old row
            // loses its colors and the new one gains them. For example, slot 0 moving from 2 to 5
            // rebinds rows 2 and 5.
            if (prevHighlightedPositions[i] != mCurrentHighlightedPositions[i]) {
                notifyItemChanged(prevHighlightedPositions[i]);
                notifyItemChanged(mCurrentHighlightedPositions[i]);
            }
        }

        scrollRecView();
    }

    private void scrollRecView() {
        if (mLinearLayoutManager != null) {

            int scrollToPos = -1;
            if (mCurrentHighlightedPositions[0] != -1 && mCurrentHighlightedPositions[1] != -1) {
                // we have two highlighted items
                int firstVisPos = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisPos = mLinearLayoutManager.findLastVisibleItemPosition();
                int diffHighlightedPositions = mCurrentHighlightedPositions[1] - mCurrentHighlightedPositions[0];

                // Example: with highlights at 3 and 8 and rows 5 to 12 visible, the distance 5
                // fits in the span 7. Since the first visible row 5 is at or past 3, the list
                // scrolls to 3. With rows 0 to 7 visible, it scrolls to 8 instead.
                if (diffHighlightedPositions <= (lastVisPos - firstVisPos)) {
                    // both fit on screen, scroll depending on the first visible position
                    scrollToPos = firstVisPos >= mCurrentHighlightedPositions[0]
                            ? mCurrentHighlightedPositions[0] : mCurrentHighlightedPositions[1];
                } else {
                    // scroll to first highlight position, we can not show them both
                    scrollToPos = mCurrentHighlightedPositions[0];
                }
            } else if (mCurrentHighlightedPositions[0] != -1) {
                // we have 1 highlighted item, scroll to this one
                scrollToPos = mCurrentHighlightedPositions[0];
            }

            mLinearLayoutManager.scrollToPosition(scrollToPos);
        }
    }

    private void findOutHighlightedPosition(@Nullable String highlightedRess, int position) {
        // we only support 0, 1
        if (position < 0 || position > 1) {
            return;
        }

        // data or ressort not set
        if (TextUtils.isEmpty(highlightedRess) || getData() == null) {
            return;
        }

        // indexOf gives the first matching position, so a duplicated name highlights only its
        // first row, and an unknown name leaves the slot at -1.
        mCurrentHighlightedPositions[position] = getData().indexOf(highlightedRess);
    }

    public static class RessortViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ressort_list_item_tv)
        TextView mRessortTv;

        private RessortsAdapter mAdapter;

        public RessortViewHolder(View itemView, RessortsAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        public void bind(String ressort, int position) {
            mRessortTv.setText(ressort);
            // Both branches set the text and background colors because holders are reused, so a
            // row that was highlighted before must be reset to the normal colors.
            if (mAdapter.getCurrentHighlightedPositions()[0] == position
                    || mAdapter.getCurrentHighlightedPositions()[1] == position) {
                mRessortTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                mRessortTv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.colorPrimary));
            } else {
                mRessortTv.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                mRessortTv.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                        R.color.ressort_list_item_tv_background));
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mAdapter.getData() != null) {
                // get ressort which is clicked
                int pos = getAdapterPosition();
                // getAdapterPosition is -1 while the holder has no position, and the data may have
                // shrunk since binding, so out-of-range positions post nothing.
                if (pos >= 0 && pos < mAdapter.getData().size()) {
                    EventBus.getDefault().post(new OnRessortItemClicked(mAdapter.getData().get(pos)));
                }
            }
        }
    }
}
