/*
 * Binds archive months. Each ArchiveMonthProducts item shows its month and year, formatted from
 * the entry's date, above a nested RecyclerView that lists that month's issues horizontally
 * through a fresh ArchiveIssueRecyclerAdapter. The adapter owns the delete-mode flag and the
 * shared formatters, and passes them to ViewHolder.bind, which stores them and builds the nested
 * list. Months without issues skip binding.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.ArchiveMonthProducts;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.util.HorizontalSpaceItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Recycler view adapter for the months on the archive screen
 */
public class ArchiveMonthRecyclerAdapter extends ListRecyclerAdapter<ArchiveMonthProducts, ArchiveMonthRecyclerAdapter.ViewHolder> {

	/**
	 * Read on each bind and passed to every nested adapter. setDeleteMode triggers no rebind, so a
	 * change shows only on items bound after it.
	 */
	private boolean isDeleteMode = false;
	@NonNull
	private final SimpleDateFormat mMonthTemplate;
	@NonNull
	private final SimpleDateFormat mYearTemplate;

	public ArchiveMonthRecyclerAdapter(@Nullable List<ArchiveMonthProducts> dataList) {
		super(dataList);
		// Shared formatters: "MMMM" gives the full month name, such as "March", and "yyyy" the
		// four-digit year, both in the default locale.
		mMonthTemplate = new SimpleDateFormat("MMMM", Locale.getDefault());
		mYearTemplate = new SimpleDateFormat("yyyy", Locale.getDefault());
	}

	@Override
	public long getItemId(int position) {
		// Ids are the month's date in epoch milliseconds, so each month keeps a stable id; a null
		// item throws.
		ArchiveMonthProducts dataItem = getDataItem(position);
		if (dataItem == null) {
			throw new IllegalStateException("ArchiveMonthProduct is null");
		}
		return dataItem.getDate()
				.getTime();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_view_archive_month, parent, false));
	}

	public boolean isDeleteMode() {
		return isDeleteMode;
	}

	public void setDeleteMode(boolean deleteMode) {
		isDeleteMode = deleteMode;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.bind(getDataItem(position), isDeleteMode, mMonthTemplate, mYearTemplate);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.archive_month_lbl)
		TextView mMonthLbl;
		@BindView(R.id.archive_year_lbl)
		TextView mYearLbl;
		@BindView(R.id.archive_month_issues)
		RecyclerView mMonthIssues;

		@Nullable
		private ArchiveMonthProducts entry;
		private boolean                 isDeleteMode;
		@NonNull
		private SimpleDateFormat monthTemplate;
		@NonNull
		private SimpleDateFormat yearTemplate;

		/**
		 * Holds the decoration added by the last bind so it can be removed before a new one is
		 * added.
		 */
		private RecyclerView.ItemDecoration mItemDecoration = null;

		ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void bind(@Nullable ArchiveMonthProducts entry, boolean isDeleteMode,
				@NonNull SimpleDateFormat monthTemplate, @NonNull SimpleDateFormat yearTemplate) {
			this.entry = entry;
			this.isDeleteMode = isDeleteMode;
			this.monthTemplate = monthTemplate;
			this.yearTemplate = yearTemplate;

			bindData();
		}

		private void bindData() {
			// With no entry or an empty issue list nothing is updated, and a recycled holder keeps
			// the previous month's labels and issues.
			if (entry == null || entry.getIssues() == null || entry.getIssues()
					.isEmpty()) {
				return;
			}
			Date date = entry.getDate();
			mMonthLbl.setText(monthTemplate.format(date));
			mYearLbl.setText(yearTemplate.format(date));
			initRecyclerView(new LinearLayoutManager(mMonthIssues.getContext(), LinearLayoutManager.HORIZONTAL, false), entry.getIssues());
		}

		private void initRecyclerView(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull List<IssueState> pIssues) {
			mMonthIssues.setLayoutManager(layoutManager);

			// Removing the earlier decoration matters when a recycled holder is rebound; without
			// it, each bind would stack another spacing decoration and the gaps would grow.
			if (mItemDecoration != null) {
				mMonthIssues.removeItemDecoration(mItemDecoration);
			}
			mItemDecoration = new HorizontalSpaceItemDecoration(R.dimen.archive_issue_recycler_item_spacing, false);
			mMonthIssues.addItemDecoration(mItemDecoration);

			// A new issue adapter is created on every bind, carrying the delete mode captured for
			// this item.
			mMonthIssues.setAdapter(new ArchiveIssueRecyclerAdapter(pIssues, isDeleteMode));
		}
	}
}
