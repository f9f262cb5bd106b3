package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Groups the event types for billing, account and device operations. Each operation has a
 * field-less success class and a failure class carrying an optional message. Every failure class
 * extends the private OnFail, which stores that message and returns it from getMessage(); a null
 * message is allowed. Only two success events carry data: the edition id of a persisted billing
 * issue and the id of a consumed billing issue.
 */
public class BillingEvents {

    public static class OnNewsAccessPersisted {
    }

    public static class OnNewsAccessFail extends OnFail {
        public OnNewsAccessFail(@Nullable String message) {
            super(message);
        }
    }

    public static class OnSubscriptionsPersisted {
    }

    public static class OnSubscriptionsFail extends OnFail {
        public OnSubscriptionsFail(@Nullable String message) {
            super(message);
        }
    }

    public static class OnConsumesPersisted {
    }

    public static class OnConsumesFail extends OnFail {
        public OnConsumesFail(@Nullable String message) {
            super(message);
        }
    }

    /**
     * Unlike the other success events, carries the id of the edition whose billing issue was
     * stored; that id is declared non-null.
     */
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

    public static class OnBillingIssueFail extends OnFail {
        public OnBillingIssueFail(@Nullable String message) {
            super(message);
        }
    }

    public static class OnEditionsPersisted {
    }

    public static class OnEditionsFail extends OnFail {
        public OnEditionsFail(@Nullable String message) {
            super(message);
        }
    }

    /**
     * The constructor parameter is named issueId but is stored and returned as the billing issue
     * id; as a primitive long it is always present and cannot be null.
     */
    public static class OnBillingIssueConsume {
        private final long mBillingIssueId;

        public OnBillingIssueConsume(long issueId) {
            this.mBillingIssueId = issueId;
        }

        public long getBillingIssueId() {
            return mBillingIssueId;
        }
    }

    public static class OnBillingIssueConsumeFail extends OnFail {
        public OnBillingIssueConsumeFail(@Nullable String message) {
            super(message);
        }
    }

    public static class OnDevicePersisted {
    }

    public static class OnDeviceRegisterFail extends OnFail {
        public OnDeviceRegisterFail(@Nullable String message) {
            super(message);
        }
    }

    public static class OnAccessTokenPersisted {
    }

    public static class OnGetAccessTokenFail extends OnFail {
        public OnGetAccessTokenFail(@Nullable String message) {
            super(message);
        }
    }

    public static class OnLoginSuccess {
    }

    public static class OnLoginFail extends OnFail {

        public OnLoginFail(@Nullable String errorMessage) {
            super(errorMessage);
        }
    }

    public static class OnLogoutSuccess {
    }

    public static class OnLogoutFail extends OnFail {

        public OnLogoutFail(@Nullable String errorMessage) {
            super(errorMessage);
        }
    }

    public static class OnResetPasswordSuccess {
    }

    public static class OnResetPasswordFail extends OnFail {

        public OnResetPasswordFail(@Nullable String errorMessage) {
            super(errorMessage);
        }
    }

    public static class OnReceiptSendSuccess {
    }

    public static class OnReceiptSendFail extends OnFail {

        public OnReceiptSendFail(@Nullable String errorMessage) {
            super(errorMessage);
        }
    }

    /**
     * Base of every failure event here. Although the class is private and cannot be named outside
     * BillingEvents, getMessage() is public and inherited, so it stays callable on the public
     * subclasses. The no-argument constructor leaves the message null.
     */
    private static class OnFail {
        @Nullable
        private final String mMessage;

        OnFail() {
            mMessage = null;
        }

        OnFail(@Nullable String message) {
            mMessage = message;
        }

        @Nullable
        public String getMessage() {
            return mMessage;
        }
    }
}
