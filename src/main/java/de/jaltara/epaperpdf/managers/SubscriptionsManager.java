/*
 * Downloads the user's subscriptions from the backend and caches them in a single FileStore, first
 * getting new tokens from AuthorizationManager if the current token is not valid.
 * fetchSubscriptions only chooses between requesting tokens and calling fetchSubscriptionsInternal
 * directly. Results reach callers only as EventBus events: OnSubscriptionsPersisted after a
 * successful save, and OnSubscriptionsFail with a message otherwise. getSubscriptions reads the
 * cached copy back, so readers should wait for the persisted event before reading.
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
import de.jaltara.epaperpdf.model.subscription.Subscriptions;
import de.jaltara.epaperpdf.store.FileStore;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
public class SubscriptionsManager {

    @NonNull
    private final SubscriptionApi mSubscriptionApi;
    @NonNull
    private final FileStore<Subscriptions> mFileStore;
    @NonNull
    private final AuthorizationManager mAuthorizationManager;

    @Inject
    SubscriptionsManager(@NonNull SubscriptionApi subscriptionApi,
                         @NonNull FileStore<Subscriptions> fileStore,
                         @NonNull AuthorizationManager authorizationManager) {
        mSubscriptionApi = subscriptionApi;
        mFileStore = fileStore;
        mAuthorizationManager = authorizationManager;
    }

    public void fetchSubscriptions() {
        if (!mAuthorizationManager.isTokenValid()) {
            // The fetch runs only after the tokens arrive. A token failure ends here with
            // OnSubscriptionsFail and no fetch.
            mAuthorizationManager.requestTokens(success -> fetchSubscriptionsInternal(), new Callbacks.ErrorCallback() {
                @Override
                public void onError(@NonNull Throwable t) {
                    String text = "Can't fetch subscriptions - authorization failed.";

                    // A NetworkException body is preferred, then getMessage(). Any other throwable
                    // keeps the default text.
                    if (t instanceof NetworkException) {
                        NetworkException e = (NetworkException) t;
                        if (e.getBody() != null) {
                            text = e.getBody();
                        } else {
                            text = t.getMessage();
                        }
                    }

                    Timber.e(t, text);

                    EventBus.getDefault().post(new BillingEvents.OnSubscriptionsFail(text));
                }

                @Override
                public void onInvalidToken(@NonNull TokenException t) {
                    String text = "Can't fetch subscriptions - authorization failed.";

                    if (!TextUtils.isEmpty(t.getBody())) {
                        text = t.getBody();
                    }

                    Timber.e(t, text);

                    EventBus.getDefault().post(new BillingEvents.OnSubscriptionsFail(text));
                }
            });
        } else {
            fetchSubscriptionsInternal();
        }
    }

    private void fetchSubscriptionsInternal() {
        mSubscriptionApi.subscriptions(subscriptions -> {
            // The short-circuit stops a null response from reaching save, and a false return from
            // save also counts as failure.
            if (subscriptions != null && mFileStore.save(subscriptions)) {
                EventBus.getDefault().post(new BillingEvents.OnSubscriptionsPersisted());
            } else {
                // For example, a null response gives "Subscriptions[null] are null or cannot save
                // to file system.", which is logged and sent in OnSubscriptionsFail.
                String text = String.format("Subscriptions[%s] are null or cannot save to file system.", subscriptions);
                Timber.e(text);
                EventBus.getDefault().post(new BillingEvents.OnSubscriptionsFail(text));
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                String text = "Can't fetch subscriptions.";

                if (t instanceof NetworkException) {
                    NetworkException e = (NetworkException) t;
                    if (e.getBody() != null) {
                        text = e.getBody();
                    } else {
                        text = t.getMessage();
                    }
                }

                Timber.e(t, text);

                EventBus.getDefault().post(new BillingEvents.OnSubscriptionsFail(text));
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                String text = "Can't fetch subscriptions - authorization failed.";

                // isEmpty covers both a null body and an empty one, and either keeps the default
                // message.
                if (!TextUtils.isEmpty(t.getBody())) {
                    text = t.getBody();
                }

                Timber.e(t, text);

                EventBus.getDefault().post(new BillingEvents.OnSubscriptionsFail(text));
            }
        });
    }

    @Nullable
    public Subscriptions  getSubscriptions() {
        // Reads the last saved copy from the store without any network call. The result may be
        // null, as annotated.
        return mFileStore.read();
    }

}
