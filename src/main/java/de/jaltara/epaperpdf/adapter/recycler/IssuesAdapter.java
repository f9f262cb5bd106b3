/*
 * Lists issues as rows showing each issue's id, with the data held by ListRecyclerAdapter. Tapping
 * a row posts an OnIssueClicked event for that issue on the default EventBus.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.events.OnIssueClicked;
import de.jaltara.epaperpdf.model.Issue;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IssuesAdapter extends ListRecyclerAdapter<Issue, IssuesAdapter.IssueViewHolder> {

    public IssuesAdapter(List<Issue> items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {

        Issue item = getDataItem(position);

        // A null item, which getDataItem also returns for an out-of-range position, leaves the
        // row's text and click listener from its previous binding.
        if (item != null) {

            holder.mTxtViewIssueId.setText(item.getId());

            // The event is built once per bind with the item at this position, so a tap posts the
            // issue bound at that time, not whatever sits at the position when tapped.
            final OnIssueClicked event = new OnIssueClicked(getDataItem(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(event);
                }
            });

        }

    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_issue, parent, false);
        return new IssueViewHolder(v);
    }

    public static class IssueViewHolder extends RecyclerView.ViewHolder {

        public TextView mTxtViewIssueId;

        public IssueViewHolder(View itemView) {
            super(itemView);
            mTxtViewIssueId = itemView.findViewById(R.id.txt_view_id);
        }

    }

}
