/*
 * Keeps a usable access token in AccountProvider and runs login, logout and password reset against
 * the subscription API. requestTokens refreshes a stored token or requests a new one for the
 * device id; in the callback variant, a refresh rejected with HTTP 400 or an invalid token falls
 * back to a new request, and stored tokens are invalidated if that request fails too. The account
 * actions first obtain tokens whenever isTokenValid is false and only then call the API, reporting
 * every outcome as an event on the default EventBus. Received tokens are saved through
 * saveAccessToken, which also posts OnAccessTokenPersisted.
 */
package de.jaltara.epaperpdf.managers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.model.subscription.AccessToken;
import de.jaltara.epaperpdf.providers.AccountProvider;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Helper class to maintain right access tokens.
 */
public class AuthorizationManager {

    @NonNull
    private final SubscriptionApi mSubscriptionApi;
    @NonNull
    private final AccountProvider mAccountProvider;
    @NonNull
    private final DeviceManager mDeviceManager;

    /**
     * Package-private and annotated for injection, so instances come from the dependency graph.
     */
    @Inject
    AuthorizationManager(@NonNull SubscriptionApi subscriptionApi, @NonNull AccountProvider accountProvider, @NonNull DeviceManager deviceManager) {
        mSubscriptionApi = subscriptionApi;
        mAccountProvider = accountProvider;
        mDeviceManager = deviceManager;
    }

    /**
     * Request access tokens from server. If an access token is stored, it will be refreshed.
     */
    public synchronized void requestTokens() {
        // Callback-less variant: a failed refresh gets none of the 400 or invalid-token fallbacks
        // below, only refreshToken's own error handling, which posts a fail event and starts one
        // new token request.
        final AccessToken accessToken = mAccountProvider.getAccessToken();
        if (accessToken == null) {
            requestTokensInternal(null, null);
        } else {
            refreshToken(accessToken, null, null);
        }
    }

    public synchronized void requestTokens(@Nullable final Callbacks.SuccessCallback<Void> onSuccess, @Nullable final Callbacks.ErrorCallback onFailure) {
        final AccessToken accessToken = mAccountProvider.getAccessToken();
        if (accessToken == null) {
            requestTokensInternal(onSuccess, onFailure);
        } else {
            // The caller's onFailure is wrapped so that refresh failures can retry with a new
            // request. Note that refreshToken calls this wrapper and then starts its own
            // callback-less request as well.
            refreshToken(accessToken, onSuccess, new Callbacks.ErrorCallback() {
                @Override
                public void onError(@NonNull Throwable t) {
                    // Client errors are returned with a 400 Bad Request answer.
                    if (t instanceof NetworkException && ((NetworkException) t).getResponseCode() == 400) {
                        requestTokensInternal(onSuccess, new Callbacks.ErrorCallback() {
                            @Override
                            public void onError(@NonNull Throwable t) {
                                // Stored tokens are dropped before the caller hears of the
                                // failure.
                                mAccountProvider.invalidateTokens();
                                if (onFailure != null) {
                                    onFailure.onError(t);
                                }
                            }

                            @Override
                            public void onInvalidToken(@NonNull TokenException t) {
                                mAccountProvider.invalidateTokens();
                                if (onFailure != null) {
                                    onFailure.onInvalidToken(t);
                                }
                            }
                        });
                    } else if (onFailure != null) {
                        onFailure.onError(t);
                    }
                }

                @Override
                public void onInvalidToken(@NonNull TokenException t) {
                    // An invalid-token answer to a refresh always falls back to a new token
                    // request.
                    requestTokensInternal(onSuccess, new Callbacks.ErrorCallback() {

                        @Override
                        public void onError(@NonNull Throwable t) {
                            mAccountProvider.invalidateTokens();
                            if (onFailure != null) {
                                onFailure.onError(t);
                            }
                        }

                        @Override
                        public void onInvalidToken(@NonNull TokenException t) {
                            mAccountProvider.invalidateTokens();
                            if (onFailure != null) {
                                onFailure.onInvalidToken(t);
                            }
                        }
                    });
                }
            });
        }
    }

    public void login(@NonNull final String username, @NonNull final String password) {
        // Without a valid token, login runs only in the success callback of requestTokens; token
        // failures are reported as OnLoginFail, like login failures.
        if (!isTokenValid()) {
            requestTokens(result -> loginInternal(username, password), new Callbacks.ErrorCallback() {
                @Override
                public void onError(@NonNull Throwable t) {
                    // The message is the NetworkException body when present, else its message; any
                    // other throwable keeps the default text.
                    String message = "Can't log in.";
                    if (t instanceof NetworkException) {
                        NetworkException ex = ((NetworkException) t);
                        message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                    }

                    Timber.e(t, message);
                    EventBus.getDefault().post(new BillingEvents.OnLoginFail(message));
                }

                @Override
                public void onInvalidToken(@NonNull TokenException t) {
                    Timber.w(t, "Can't login");
                    EventBus.getDefault().post(new BillingEvents.OnLoginFail(t.getBody()));
                }
            });
        } else {
            loginInternal(username, password);
        }
    }

    private void loginInternal(@NonNull final String username, @NonNull final String password) {
        mSubscriptionApi.login(username, password, result -> {
            // The username is stored only after the API reports a successful login.
            mAccountProvider.saveUsername(username);
            EventBus.getDefault().post(new BillingEvents.OnLoginSuccess());
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                String message = "Can't log in.";
                if (t instanceof NetworkException) {
                    NetworkException ex = ((NetworkException) t);
                    message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                }

                Timber.e(t, message);
                EventBus.getDefault().post(new BillingEvents.OnLoginFail(message));
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                Timber.w(t, "Can't login");
                EventBus.getDefault().post(new BillingEvents.OnLoginFail(t.getBody()));
            }
        });
    }

    public void logout() {
        // Same token-first order as login; failures are reported as OnLogoutFail.
        if (!isTokenValid()) {
            requestTokens(result -> logoutInternal(), new Callbacks.ErrorCallback() {
                @Override
                public void onError(@NonNull Throwable t) {
                    String message = "Can't log out.";
                    if (t instanceof NetworkException) {
                        NetworkException ex = (NetworkException) t;
                        message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                    }

                    Timber.e(t, message);
                    EventBus.getDefault().post(new BillingEvents.OnLogoutFail(message));
                }

                @Override
                public void onInvalidToken(@NonNull TokenException t) {
                    Timber.w(t, "Can't log out.");
                    EventBus.getDefault().post(new BillingEvents.OnLogoutFail(t.getBody()));
                }
            });
        } else {
            logoutInternal();
        }
    }

    private void logoutInternal() {
        mSubscriptionApi.logout(result -> {
            // After logout the fixed name "ePaper" replaces the stored username.
            mAccountProvider.saveUsername("ePaper");
            EventBus.getDefault().post(new BillingEvents.OnLogoutSuccess());
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                String message = "Can't log out.";
                if (t instanceof NetworkException) {
                    NetworkException ex = (NetworkException) t;
                    message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                }

                Timber.e(t, message);
                EventBus.getDefault().post(new BillingEvents.OnLogoutFail(message));
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                Timber.w(t, "Can't log out.");
                EventBus.getDefault().post(new BillingEvents.OnLogoutFail(t.getBody()));
            }
        });
    }

    public void resetPassword(@Nullable final String username, @Nullable final String email) {
        // Username and email may both be null and are passed through unchanged to the API.
        if (!isTokenValid()) {
            requestTokens(result -> resetPasswordInternal(username, email), new Callbacks.ErrorCallback() {
                @Override
                public void onError(@NonNull Throwable t) {
                    String message = "Can't reset password.";
                    if (t instanceof NetworkException) {
                        NetworkException ex = ((NetworkException) t);
                        message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                    }

                    Timber.e(t, message);
                    EventBus.getDefault().post(new BillingEvents.OnResetPasswordFail(message));
                }

                @Override
                public void onInvalidToken(@NonNull TokenException t) {
                    Timber.w(t, "Can't reset password");
                    EventBus.getDefault().post(new BillingEvents.OnResetPasswordFail(t.getBody()));
                }
            });
        } else {
            resetPasswordInternal(username, email);
        }
    }

    private void resetPasswordInternal(@Nullable final String username, @Nullable final String email) {
        mSubscriptionApi.resetPassword(username, email, result -> {
            EventBus.getDefault().post(new BillingEvents.OnResetPasswordSuccess());
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                String message = "Can't reset password.";
                if (t instanceof NetworkException) {
                    NetworkException ex = ((NetworkException) t);
                    message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                }

                Timber.e(t, message);
                EventBus.getDefault().post(new BillingEvents.OnResetPasswordFail(message));
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                Timber.w(t, "Can't reset password");
                EventBus.getDefault().post(new BillingEvents.OnResetPasswordFail(t.getBody()));
            }
        });
    }

    private void requestTokensInternal(@Nullable final Callbacks.SuccessCallback<Void> onSuccess, @Nullable final Callbacks.ErrorCallback onFailure) {
        // Only the device id is sent; no existing token is needed for this request.
        final Device device = mDeviceManager.getDevice();
        mSubscriptionApi.requestTokens(device.deviceId(), accessToken -> {
            // A successful call with a null token counts as a failure: the caller gets a new
            // Throwable and OnGetAccessTokenFail is posted.
            if (accessToken != null) {
                saveAccessToken(accessToken);
                if (onSuccess != null) {
                    onSuccess.onSuccess(null);
                }
            } else {
                if (onFailure != null) {
                    onFailure.onError(new Throwable("Can't store access token"));
                }

                EventBus.getDefault().post(new BillingEvents.OnGetAccessTokenFail("Can't store access token"));
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                String message = "Can't get access tokenRequestModel.";
                if (t instanceof NetworkException) {
                    NetworkException ex = ((NetworkException) t);
                    message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                }

                Timber.e(t, message);
                // The caller is told first, then the fail event is posted.
                if (onFailure != null) {
                    onFailure.onError(t);
                }

                EventBus.getDefault().post(new BillingEvents.OnGetAccessTokenFail(message));
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                // Only logged, so onFailure is never called in this case.
                Timber.e(t, "This shouldn't happen as we don't need a valid access token for requesting tokens.");
            }
        });
    }

    /**
     * The stored token's refresh token is sent; success saves the new token, just as a new request
     * does.
     */
    private synchronized void refreshToken(@NonNull final AccessToken originalAccessToken, @Nullable final Callbacks.SuccessCallback<Void> onSuccess, @Nullable final Callbacks.ErrorCallback onFailure) {
        mSubscriptionApi.refreshTokens(originalAccessToken.refreshToken(), refreshedAccessToken -> {
            if (refreshedAccessToken != null) {
                saveAccessToken(refreshedAccessToken);

                if (onSuccess != null) {
                    onSuccess.onSuccess(null);
                }
            } else {
                if (onFailure != null) {
                    onFailure.onError(new Throwable("Can't store access token."));
                }

                EventBus.getDefault().post(new BillingEvents.OnGetAccessTokenFail("Can't store access token."));

            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable t) {
                String message = "Can't get access tokenRequestModel.";
                if (t instanceof NetworkException) {
                    NetworkException ex = ((NetworkException) t);
                    message = ex.getBody() != null ? ex.getBody() : t.getMessage();
                }

                Timber.e(t, message);
                if (onFailure != null) {
                    onFailure.onError(t);
                }

                // The event precedes the fallback request below, which runs without callbacks, so
                // the result of that request is seen only through events.
                EventBus.getDefault().post(new BillingEvents.OnGetAccessTokenFail(message));

                // request fresh tokens after a failed refresh
                requestTokensInternal(null, null);
            }

            @Override
            public void onInvalidToken(@NonNull TokenException t) {
                // Only logged, so onFailure is never called in this case.
                Timber.e(t, "This shouldn't happen as we don't need a valid access token for refreshing tokens.");
            }
        });
    }

    private void saveAccessToken(@NonNull AccessToken accessToken) {
        mAccountProvider.saveAccessToken(accessToken);
        EventBus.getDefault().post(new BillingEvents.OnAccessTokenPersisted());
    }

    /**
     * Checks if the stored access token is valid.
     *
     * @return true if an access token is present and expires after a point five seconds before now.
     */
    public boolean isTokenValid() {
        AccessToken accessToken = mAccountProvider.getAccessToken();
        // Example: with now at 100000 ms the cut-off is 95000 ms; a token expiring at 97000 counts
        // as valid even though it has already expired, while one expiring at 94000 does not.
        long threshold = 5000L;
        Date now = new Date();
        Date nowWithThreshold = new Date(now.getTime() - threshold);
        // A missing token gives false without reading any expiry date.
        return accessToken != null && accessToken.expiresDate().after(nowWithThreshold);
    }

}
