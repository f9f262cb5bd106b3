/*
 * Event types for content loading: downloads, kiosk and archive kiosk fetches, components,
 * configuration, issue JSON and pages. Most operations pair a persisted event with a failure
 * event. Kiosk events name their Edition, archive kiosk events add the requested Date, and a
 * persisted kiosk may still be null. Each class only stores the values given to its constructor
 * and returns them unchanged.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.content.Kiosk;

import java.util.Date;

public class ContentEvents {

    public static class OnDownloadFinished {
        @Nullable
        private final String mId;

        public OnDownloadFinished(@Nullable String id) {
            mId = id;
        }

        @Nullable
        public String getId() {
            return mId;
        }
    }

    /**
     * Identifies the failed archive kiosk request by both edition and date; the date is the same
     * Date object that was passed in, not a copy.
     */
    public static class OnArchiveKioskFail {

        @NonNull
        private final Edition mEdition;

        @NonNull
        private final Date mDate;

        public OnArchiveKioskFail(@NonNull Edition edition, @NonNull Date date) {
            mEdition = edition;
            mDate = date;
        }

        @NonNull
        public Edition getEdition() {
            return mEdition;
        }

        @NonNull
        public Date getDate() {
            return mDate;
        }
    }

    public static class OnArchiveKioskPersisted {

        @NonNull
        private final Edition mEdition;

        @NonNull
        private final Date mDate;

        /**
         * Nullable even in this success event, so a persisted archive kiosk may arrive without
         * content.
         */
        @Nullable
        private final Kiosk mKiosk;

        public OnArchiveKioskPersisted(@NonNull Edition edition, @NonNull Date date, @Nullable Kiosk kiosk) {
            mEdition = edition;
            mDate = date;
            mKiosk = kiosk;
        }

        @NonNull
        public Edition getEdition() {
            return mEdition;
        }

        @NonNull
        public Date getDate() {
            return mDate;
        }

        @Nullable
        public Kiosk getKiosk() {
            return mKiosk;
        }
    }

    public static class OnComponentsPersisted {

        /**
         * Flag passed through from the caller; this class attaches no meaning to it beyond
         * returning it from isUpdate().
         */
        private final boolean isUpdate;

        public OnComponentsPersisted(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public boolean isUpdate() {
            return isUpdate;
        }
    }

    public static class OnConfigLoaded {

    }

    public static class OnConfigFail {

        @Nullable
        private final String mMessage;

        public OnConfigFail(@Nullable String message) {
            this.mMessage = message;
        }

        @Nullable
        public String getMessage() {
            return mMessage;
        }
    }

    public static class OnConfigPersisted {

    }

    /**
     * The failure and success events for issue JSON have the same shape, a single nullable issue
     * id, and differ only by class.
     */
    public static class OnIssueJsonFail {

        @Nullable
        private final String mIssueId;

        public OnIssueJsonFail(@Nullable String issueId) {
            this.mIssueId = issueId;
        }

        @Nullable
        public String getIssueId() {
            return mIssueId;
        }
    }

    public static class OnIssueJsonPersisted {

        @Nullable
        private final String mIssueId;

        public OnIssueJsonPersisted(@Nullable String issueId) {
            this.mIssueId = issueId;
        }

        @Nullable
        public String getIssueId() {
            return mIssueId;
        }
    }

    public static class OnKioskFail {

        @NonNull
        private final Edition mEdition;

        public OnKioskFail(@NonNull Edition edition) {
            mEdition = edition;
        }

        @NonNull
        public Edition getEdition() {
            return mEdition;
        }
    }

    public static class OnKioskPersisted {

        @NonNull
        private final Edition mEdition;

        @Nullable
        private final Kiosk mKiosk;


        public OnKioskPersisted(@NonNull Edition edition, @Nullable Kiosk kiosk) {
            mEdition = edition;
            mKiosk = kiosk;
        }

        @NonNull
        public Edition getEdition() {
            return mEdition;
        }

        @Nullable
        public Kiosk getKiosk() {
            return mKiosk;
        }
    }

    /**
     * Same fields as OnKioskPersisted but a separate type, so the two are told apart by class, not
     * by content.
     */
    public static class OnDemoKioskLoaded {

        @NonNull
        private final Edition mEdition;

        @Nullable
        private final Kiosk mKiosk;


        public OnDemoKioskLoaded(@NonNull Edition edition, @Nullable Kiosk kiosk) {
            mEdition = edition;
            mKiosk = kiosk;
        }

        @NonNull
        public Edition getEdition() {
            return mEdition;
        }

        @Nullable
        public Kiosk getKiosk() {
            return mKiosk;
        }
    }

    /**
     * Fields are public final and also exposed through getters; both give the same values, and
     * final prevents reassignment after construction.
     */
    public static class OnPagePersisted {

        @NonNull
        public final Edition mEdition;

        @NonNull
        public final String mIssueId;

        @NonNull
        public final String mPageId;

        public OnPagePersisted(@NonNull Edition edition, @NonNull String issueId, @NonNull String pageId) {
            this.mEdition = edition;
            this.mIssueId = issueId;
            this.mPageId = pageId;
        }

        @NonNull
        public Edition getEdition() {
            return mEdition;
        }

        @NonNull
        public String getIssueId() {
            return mIssueId;
        }

        @NonNull
        public String getPageId() {
            return mPageId;
        }
    }
}
