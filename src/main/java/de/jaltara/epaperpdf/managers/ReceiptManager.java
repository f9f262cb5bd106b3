/*
 * Sends a purchase receipt to the subscription backend, first asking AuthorizationManager for new
 * tokens whenever the current token is not valid. verifyReceipt only decides whether that token
 * round trip is needed, and verifyReceiptInternal makes the actual verify call. Each outcome is
 * reported through the caller's callbacks and, in addition, as a
 * BillingEvents.OnReceiptSendSuccess or OnReceiptSendFail posted on the default EventBus. Failure
 * messages come from the server body when one exists, otherwise from fixed text, and are logged
 * with Timber before the event is posted.
 */
package de.jaltara.epaperpdf.managers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
public class ReceiptManager {

    private static final int PURCHASE_TOKEN_NOT_VALID = 406;

    @NonNull
    private final SubscriptionApi mSubscriptionApi;
    @NonNull
    private final AuthorizationManager mAuthorizationManager;

    @Inject
    ReceiptManager(@NonNull SubscriptionApi subscriptionApi, @NonNull AuthorizationManager authorizationManager) {
        mSubscriptionApi = subscriptionApi;
        mAuthorizationManager = authorizationManager;
    }

    public void verifyReceipt(@NonNull final String uuid, @NonNull final String receipt,
                              @NonNull final Callbacks.SuccessCallback<Void> successCallback,
                              @Nullable final Callbacks.ErrorCallback errorCallback) {
        if (!mAuthorizationManager.isTokenValid()) {
            // Verification runs only from the token success callback, so it waits for the new
            // tokens. If getting tokens fails, the caller's errorCallback is not invoked, and only
            // OnReceiptSendFail listeners are told.
            mAuthorizationManager.requestTokens(success -> verifyReceiptInternal(uuid, receipt, successCallback, errorCallback), new Callbacks.ErrorCallback() {
                @Override
                public void onError(@NonNull Throwable t) {
                    String text = "Can't send verify - authorization failed.";

                    // A NetworkException with a body uses that body as the message, and one
                    // without a body falls back to getMessage(), which Throwable allows to be
                    // null. Any other throwable keeps the default text.
                    if (t instanceof NetworkException) {
                        NetworkException e = (NetworkException) t;
                        if (e.getBody() != null) {
                            text = e.getBody();
                        } else {
                            text = t.getMessage();
                        }
                    }

                    Timber.e(t, text);

                    errorHandler(t);

                    EventBus.getDefault().post(new BillingEvents.OnReceiptSendFail(text));
                }

                @Override
                public void onInvalidToken(@NonNull TokenException t) {
                    String text = "Can't send verify - authorization failed.";

                    // TextUtils.isEmpty is true for both null and a zero-length body, so in either
                    // case the default text is kept.
                    if (!TextUtils.isEmpty(t.getBody())) {
                        text = t.getBody();
                    }

                    Timber.e(t, text);

                    errorHandler(t);

                    EventBus.getDefault().post(new BillingEvents.OnReceiptSendFail(text));
                }
            });
        } else {
            // The token is still valid, so the receipt is verified at once with no refresh round
            // trip.
            verifyReceiptInternal(uuid, receipt, successCallback, errorCallback);
        }
    }

    private void verifyReceiptInternal(@NonNull final String uuid, @NonNull final String receipt,
                              @NonNull final Callbacks.SuccessCallback<Void> successCallback,
                              @Nullable final Callbacks.ErrorCallback errorCallback) {
        // The caller's success callback runs before the success event is posted, so bus
        // subscribers see the event only after the caller's own handling has returned.
        mSubscriptionApi.verify(uuid, receipt, success -> {
            successCallback.onSuccess(success);
            EventBus.getDefault().post(new BillingEvents.OnReceiptSendSuccess());
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                String text = "Can't send verify.";

                if (t instanceof NetworkException) {
                    NetworkException e = (NetworkException) t;
                    if (e.getBody() != null) {
                        text = e.getBody();
                    } else {
                        text = t.getMessage();
                    }
                }

                Timber.e(t, text);

                // With no caller error callback, errorHandler is used instead. In both cases the
                // fail event is still posted afterwards.
                if (errorCallback == null) {
                    errorHandler(t);
                } else {
                    errorCallback.onError(t);
                }

                EventBus.getDefault().post(new BillingEvents.OnReceiptSendFail(text));
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                String text = "Can't send verify - authorization failed.";

                if (!TextUtils.isEmpty(t.getBody())) {
                    text = t.getBody();
                }

                Timber.e(t, text);

                // A token rejection during verification always goes to errorHandler and never to
                // the caller's errorCallback, even when one was supplied.
                errorHandler(t);

                EventBus.getDefault().post(new BillingEvents.OnReceiptSendFail(text));
            }
        });
    }

    /**
     * Does nothing for throwables other than NetworkException.
     */
    private void errorHandler(@NonNull final Throwable t) {
        if (t instanceof NetworkException) {
            ((NetworkException) t).getResponseCode();
        }
    }
}
