/*
 * Contract for the issue screen's view layer. The caller hands it listeners and billing state,
 * feeds it the list of editions, and can ask it to show the tracking notice.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;

import java.util.List;

public interface IssueView extends BaseView {
    void setViewListener(@Nullable IssueViewListener listener);

    void setBillingListener(@Nullable BillingManager.BillingListener listener);

    void setBillingData(@Nullable IssueState state);

    void updateEditions(@NonNull Context context, @Nullable List<Edition> editions, @Nullable Edition editionToSelect);

    void showTurnOffTrackingNotice(@NonNull FragmentActivity activity);

    /**
     * Callbacks the view raises for user actions. The read action carries a supplement flag
     * alongside the issue state.
     */
    interface IssueViewListener {
        void onReadIssueClicked(@NonNull IssueState state, boolean supplement);

        void onPreviewIssueClicked(@NonNull IssueState state);

        void onLogInClicked();
    }
}
