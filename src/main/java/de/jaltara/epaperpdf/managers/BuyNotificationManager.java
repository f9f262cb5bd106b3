/*
 * Records, in memory per issue id, whether a buy notification was already shown. Nothing is saved,
 * so the record lasts only as long as this instance.
 */
package de.jaltara.epaperpdf.managers;

import android.support.annotation.NonNull;
import android.util.LongSparseArray;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BuyNotificationManager {

    final private LongSparseArray<Boolean> mIssueIdWithShowedState;

    @Inject
    public BuyNotificationManager() {
        mIssueIdWithShowedState = new LongSparseArray<>();
    }

    public boolean wasNotificationShownFor(@NonNull Long issueId) {
        // Ids never recorded default to false.
        return mIssueIdWithShowedState.get(issueId, false);
    }

    public void notificationWasShownFor(@NonNull Long issueId) {
        mIssueIdWithShowedState.put(issueId, true);
    }

}
