/*
 * Wraps one nullable Issue; the constructor parameter is named newspaper but is stored as the
 * issue.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Issue;

public class OnIssueClicked {

    @Nullable
    private final Issue mIssue;

    /**
     * This private constructor yields a null issue and cannot be reached from outside the class.
     */
    private OnIssueClicked(){
        this(null);
    }

    public OnIssueClicked(@Nullable Issue newspaper){
        mIssue = newspaper;
    }

    @Nullable
    public Issue getIssue() {
        return mIssue;
    }
}
