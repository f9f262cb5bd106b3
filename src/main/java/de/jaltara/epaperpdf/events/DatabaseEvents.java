/*
 * Database-side billing events: a persisted billing issue carrying its edition id, plus field-less
 * success and failure markers for subscriptions and consumes. These are distinct types from the
 * same-named classes in BillingEvents, so the import decides which one code refers to.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;

public class DatabaseEvents {

    public static class OnBillingIssuePersisted {

        @NonNull
        private final String mEditionId;

        public OnBillingIssuePersisted(@NonNull String editionId) {
            this.mEditionId = editionId;
        }

        @NonNull
        public String getEditionId() {
            return mEditionId;
        }
    }

    public static class OnBillingIssueFail {
    }

    public static class OnSubscriptionsPersisted {
    }

    public static class OnSubscriptionsFail {
    }

    public static class OnConsumesPersisted {
    }

    public static class OnConsumesFail {
    }
}
