/*
 * Fetches the editions from the subscription API, saves them to a file store, and posts
 * OnEditionsPersisted or OnEditionsFail on the default EventBus. The request needs a valid token:
 * when AuthorizationManager reports the token invalid, new tokens are requested first. In that
 * case the fetch runs only from their success callback. getEditions reads back whatever was last
 * saved, with no network request.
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
import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.store.FileStore;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
class EditionsManager {

    @NonNull
    private final SubscriptionApi mSubscriptionApi;

    @NonNull
    private final AuthorizationManager mAuthorizationManager;

    @NonNull
    private final FileStore<Editions> mStore;

    @Inject
    EditionsManager(@NonNull SubscriptionApi subscriptionApi, @NonNull AuthorizationManager authorizationManager,
            @NonNull FileStore<Editions> store) {
        mSubscriptionApi = subscriptionApi;
        mAuthorizationManager = authorizationManager;
        mStore = store;
    }

    /**
     * Token errors and fetch errors build their messages the same way, so listeners get the same
     * OnEditionsFail event type whichever step failed.
     */
    public void fetchEditions() {
        if (!mAuthorizationManager.isTokenValid()) {
            mAuthorizationManager.requestTokens(v -> fetchEditionsInternal(), new Callbacks.ErrorCallback() {
                @Override
                public void onError(@NonNull final Throwable throwable) {
                    String message = "Can't fetch editions.";
                    // A NetworkException contributes its response body, or its own message when
                    // the body is null; any other throwable keeps the default text.
                    if (throwable instanceof NetworkException) {
                        final NetworkException exception = (NetworkException) throwable;
                        message = exception.getBody() != null ? exception.getBody() : throwable.getMessage();
                    }
                    Timber.e(throwable, message);
                    EventBus.getDefault().post(new BillingEvents.OnEditionsFail(message));
                }

                @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                    String message = "Can't fetch editions.";
                    // The token error's body replaces the default text only when it is neither
                    // null nor empty.
                    if (!TextUtils.isEmpty(tokenException.getBody())) {
                        message = tokenException.getBody();
                    }
                    Timber.e(tokenException, message);
                    EventBus.getDefault().post(new BillingEvents.OnEditionsFail(message));
                }
            });
        } else {
            fetchEditionsInternal();
        }
    }

    /**
     * Reached only after the token check or a successful token request in fetchEditions.
     */
    private void fetchEditionsInternal() {
        mSubscriptionApi.editions(editions -> {
            // A null response and a failed save both post OnEditionsFail; with a null response the
            // message reads "Can't fetch editions[null]." because %s formats null that way.
            if (editions == null || !mStore.save(editions)) {
                final String msg = String.format("Can't fetch editions[%s].", editions);
                Timber.e(msg);
                EventBus.getDefault().post(new BillingEvents.OnEditionsFail(msg));
            } else {
                EventBus.getDefault().post(new BillingEvents.OnEditionsPersisted());
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull final Throwable throwable) {
                String message = "Can't fetch editions.";
                if (throwable instanceof NetworkException) {
                    final NetworkException exception = (NetworkException) throwable;
                    message = exception.getBody() != null ? exception.getBody() : throwable.getMessage();
                }
                Timber.e(throwable, message);
                EventBus.getDefault().post(new BillingEvents.OnEditionsFail(message));
            }

            // An invalid token during the fetch itself is reported as a failure event; no second
            // token request is made.
            @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                String message = "Can't fetch editions.";
                if (!TextUtils.isEmpty(tokenException.getBody())) {
                    message = tokenException.getBody();
                }
                Timber.e(tokenException, message);
                EventBus.getDefault().post(new BillingEvents.OnEditionsFail(message));
            }
        });
    }

    @Nullable
    public Editions getEditions() {
        return mStore.read();
    }
}
