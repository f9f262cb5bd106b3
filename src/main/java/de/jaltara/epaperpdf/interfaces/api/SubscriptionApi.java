/*
 * Declares the account and subscription calls: login and logout, registration and email
 * verification, password reset, coupon and receipt checks, edition and issue listings, consumption
 * records, news access and token exchange. Every call takes a success callback typed with its
 * result, Void where only the outcome matters, plus an error callback, so callers handle results
 * in the callbacks rather than from return values.
 */
package de.jaltara.epaperpdf.interfaces.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.model.subscription.AccessToken;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.model.subscription.Subscriptions;

import java.util.Date;

public interface SubscriptionApi {
    void consumed(
            @NonNull final Callbacks.SuccessCallback<Consumes> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    /**
     * The id is a boxed Long that must not be null, and success carries no payload.
     */
    void consume(
            @NonNull final Long consumeId,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void editions(
            @NonNull final Callbacks.SuccessCallback<Editions> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    /**
     * An edition code is required but the since date may be null; the result arrives as a
     * BillingIssues model.
     */
    void issues(
            @NonNull final String editionCode,
            @Nullable final Date sinceDate,
            @NonNull final Callbacks.SuccessCallback<BillingIssues> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    /**
     * Success carries no payload, so nothing from the login is handed back to the caller.
     */
    void login(
            @NonNull final String username,
            @NonNull final String password,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void logout(
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void subscriptions(
            @NonNull final Callbacks.SuccessCallback<Subscriptions> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void register(
            @NonNull final String email,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void registerUser(
            @NonNull final String authCode,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void verify(
            @NonNull final String email,
            @NonNull final String code,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    /**
     * Both email and password are nullable, so implementations must cope with either one missing.
     */
    void resetPassword(
            @Nullable final String email,
            @Nullable final String password,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void verifyCoupon(
            @NonNull final String coupon,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void restoreOldSubscriptions(
            @NonNull final String receipt,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    /**
     * The Boolean answer arrives through the success callback, not as a return value.
     */
    void newsAccess(
            @NonNull final Callbacks.SuccessCallback<Boolean> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    /**
     * Takes a string parameter named dummyPass and yields an AccessToken; refreshTokens below
     * yields the same type from a refresh token instead.
     */
    void requestTokens(
            @NonNull final String dummyPass,
            @NonNull final Callbacks.SuccessCallback<AccessToken> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );

    void refreshTokens(
            @NonNull final String refreshToken,
            @NonNull final Callbacks.SuccessCallback<AccessToken> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );
}
