package de.jaltara.epaperpdf.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.model.subscription.AccessToken;
import de.jaltara.epaperpdf.providers.AccountProvider;
import de.jaltara.stubserver.StubServer;

/** The error paths of the subscription service calls: a refused password and an expired access token. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationManagerTest {

    public static class Events {
        final List<Object> posted = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Object event) {
            posted.add(event);
        }

        boolean any(Class<?> type) {
            return posted.stream().anyMatch(type::isInstance);
        }

        <T> T first(Class<T> type) {
            return type.cast(posted.stream().filter(type::isInstance).findFirst().get());
        }
    }

    private final Events events = new Events();
    private AuthorizationManager auth;
    private AccountProvider account;

    @Before
    public void deviceWithToken() {
        Stub.server();
        EventBus.getDefault().register(events);
        DeviceManager devices = Stub.provided(DeviceManager.class);
        devices.registerDevice();
        Stub.waitUntil("device", () -> devices.getDevice().registered());
        auth = Stub.provided(AuthorizationManager.class);
        account = Stub.provided(AccountProvider.class);
        auth.requestTokens();
        Stub.waitUntil("token", auth::isTokenValid);
    }

    @Test
    public void wrongPasswordPostsLoginFail() {
        auth.login("ben", "not-bens-password");
        Stub.waitUntil("log-in failure", () -> events.any(BillingEvents.OnLoginFail.class));
        String message = events.first(BillingEvents.OnLoginFail.class).getMessage();
        assertTrue(message, message.contains("Wrong user name or password"));
        assertFalse(account.isLoggedIn());
    }

    @Test
    public void failedRefreshAndTokenRequestPostLoginFail() {
        // a device the server doesn't know, whose stored token is due and whose refresh token is unknown
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "unknown-device");
        new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store/Device.json").delete();
        account.saveAccessToken(AccessToken.builder().accessToken("gone").tokenType("Bearer").refreshToken("gone")
                .expiresDate(new Date(System.currentTimeMillis() - 60_000)).build());
        auth.login("ben", "not-bens-password");
        Stub.waitUntil("log-in failure", () -> events.any(BillingEvents.OnLoginFail.class));
        assertFalse(account.isLoggedIn());
    }

    @Test
    public void expiredTokenFailsTheCallAndIsRefreshedOnceDue() {
        SubscriptionsManager subscriptions = Stub.provided(SubscriptionsManager.class);
        StubServer.current().expireTokens();
        subscriptions.fetchSubscriptions();
        Stub.waitUntil("refused subscriptions", () -> events.any(BillingEvents.OnSubscriptionsFail.class));
        String message = events.first(BillingEvents.OnSubscriptionsFail.class).getMessage();
        assertTrue(message, message.contains("expired access token"));
        assertFalse(events.any(BillingEvents.OnSubscriptionsPersisted.class));

        // once the stored token is due as well, the call refreshes it first and goes through
        AccessToken expired = account.getAccessToken();
        account.saveAccessToken(AccessToken.builder().accessToken(expired.accessToken()).tokenType(expired.tokenType())
                .refreshToken(expired.refreshToken()).expiresDate(new Date(System.currentTimeMillis() - 60_000)).build());
        subscriptions.fetchSubscriptions();
        Stub.waitUntil("subscriptions", () -> events.any(BillingEvents.OnSubscriptionsPersisted.class));
        assertNotEquals(expired.accessToken(), account.getAccessToken().accessToken());
        assertTrue(auth.isTokenValid());
    }
}
