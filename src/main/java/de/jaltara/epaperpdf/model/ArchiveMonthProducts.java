/*
 * Pairs a month date with an optional list of issues and their states. Both references are stored
 * as given, without copying, and getIssues returns null when no list was supplied.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;
import java.util.List;

public class ArchiveMonthProducts {

    @Nullable
    private final List<IssueState> mIssuesWithState;
    @NonNull
    private final Date mDate;

    /**
     * The list is not copied, so later changes to the caller's list are visible through getIssues.
     */
    public ArchiveMonthProducts(@NonNull Date date, @Nullable List<IssueState> issuesWithState) {
        mDate = date;
        mIssuesWithState = issuesWithState;
    }

    @NonNull
    public Date getDate() {
        return mDate;
    }

    @Nullable
    public List<IssueState> getIssues() {
        return mIssuesWithState;
    }

}
