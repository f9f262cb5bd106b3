/*
 * Keeps the login state of one account in the default SharedPreferences and mirrors the current
 * access token in memory. Saving a token or a username writes six values in one batch: account
 * name, account type, both tokens, token type and expiry time. getAccessToken reads that batch
 * back once, then serves the cached copy until invalidateTokens clears both the preferences and
 * the cache. The stored account name also decides whether the user counts as logged in, because an
 * unset name falls back to the default name.
 */
package de.jaltara.epaperpdf.providers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.subscription.AccessToken;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AccountProvider {

    /**
     * Serves both as a preference key and as the fallback account name; while the stored name
     * equals it, isLoggedIn reports false.
     */
    public static final String DEFAULT_ACCOUNT_NAME = "ePaper";
    /**
     * Used as the account type, as the preference key for that type and as its fallback value; its
     * presence in preferences is what marks a saved token batch.
     */
    private static final String ACCOUNT_TYPE = "de.infranken.areader";
    private static final String TOKEN_TYPE_REFRESH_TOKEN = "refresh_token";
    private static final String TOKEN_TYPE_ACCESS_TOKEN = "access_token";
    private static final String AUTHORIZATION_TYPE = "token_type";
    private static final String EXPIRES_ON = "expires_on";
    @NonNull
    private final Context mContext;
    @NonNull
    private final AtomicReference<AccessToken> mAccessToken = new AtomicReference<>();

    @Inject
    public AccountProvider(@NonNull @ForApplication Context context) {
        mContext = context;
    }

    public void invalidateTokens() {
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .remove(DEFAULT_ACCOUNT_NAME)
                .remove(ACCOUNT_TYPE)
                .remove(TOKEN_TYPE_ACCESS_TOKEN)
                .remove(TOKEN_TYPE_REFRESH_TOKEN)
                .remove(AUTHORIZATION_TYPE)
                .remove(EXPIRES_ON)
                .apply();
        // Clearing the cache after the removal makes the next getAccessToken read the now empty
        // preferences and return null.
        mAccessToken.set(null);
    }


    public void saveAccessToken(@NonNull AccessToken accessToken) {
        // The account is read from preferences, so before any username is saved the token is
        // stored under the default name and the user stays logged out.
        saveUserData(accessToken, PreferenceManager.getDefaultSharedPreferences(mContext), getAccount());
        mAccessToken.set(accessToken);

    }

    public void saveUsername(@NonNull String username) {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Loads the token first, from cache or preferences; without one nothing is written, so a
        // username given before any token is not kept.
        final AccessToken accessToken = getAccessToken();
        final Account account = new Account(username, ACCOUNT_TYPE);
        if (accessToken != null) {
            saveUserData(accessToken, sharedPreferences, account);
        }
        mAccessToken.set(accessToken);
    }

    /**
     * apply() updates the in-memory preferences at once, so a load right after this already sees
     * the values. The expiry is stored as epoch milliseconds in text, e.g. a Date at 1000 ms
     * becomes "1000".
     */
    private void saveUserData(@NonNull AccessToken accessToken, @NonNull SharedPreferences sharedPreferences, @NonNull Account account) {
        sharedPreferences.edit()
                .putString(DEFAULT_ACCOUNT_NAME, account.name)
                .putString(ACCOUNT_TYPE, account.type)
                .putString(TOKEN_TYPE_ACCESS_TOKEN, accessToken.accessToken())
                .putString(TOKEN_TYPE_REFRESH_TOKEN, accessToken.refreshToken())
                .putString(AUTHORIZATION_TYPE, accessToken.tokenType())
                .putString(EXPIRES_ON, String.valueOf(accessToken.expiresDate().getTime()))
                .apply();
    }

    @Nullable
    public AccessToken getAccessToken() {
        if (mAccessToken.get() != null) {
            return mAccessToken.get();
        }
        // A null result leaves the cache null, so each call keeps reading preferences until a
        // token is saved.
        AccessToken accesToken = loadTokensFromSharedPreferences();
        mAccessToken.set(accesToken);
        return accesToken;
    }

    @NonNull
    private Account getAccount() {
        return loadAccountFromSharedPreferences();
    }

    @NonNull
    private Account loadAccountFromAccountManager() {
        final AccountManager accountManager = AccountManager.get(mContext);
        final Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        final Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = new Account(DEFAULT_ACCOUNT_NAME, ACCOUNT_TYPE);
            accountManager.addAccountExplicitly(account, null, new Bundle());
        }
        return account;
    }

    @NonNull
    private Account loadAccountFromSharedPreferences() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Missing entries fall back to the constants themselves, so a fresh install yields the
        // account named DEFAULT_ACCOUNT_NAME of type ACCOUNT_TYPE.
        final String accountName = sharedPreferences.getString(DEFAULT_ACCOUNT_NAME, DEFAULT_ACCOUNT_NAME);
        final String accountType = sharedPreferences.getString(ACCOUNT_TYPE, ACCOUNT_TYPE);
        return new Account(accountName, accountType);
    }

    @NonNull
    public String getAccountName() {
        return getAccount().name;
    }

    public boolean isLoggedIn() {return !DEFAULT_ACCOUNT_NAME.equals(getAccount().name);}

    @Nullable
    private AccessToken loadTokensFromSharedPreferences() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // No stored account type means no token batch was saved, or it was invalidated, so there
        // is no token to build.
        if (sharedPreferences.getString(ACCOUNT_TYPE, null) == null) {
            return null;
        }
        final long expireOn;
        try {
            // A missing expiry hands parseLong a null string, which also throws
            // NumberFormatException, so it returns null just like malformed text.
            expireOn = Long.parseLong(sharedPreferences.getString(EXPIRES_ON, null));
        } catch (NumberFormatException e) {
            Timber.e(e, "Expire on is not a number");
            return null;
        }
        // The token strings are read without checks and may be null if only some of the keys
        // exist.
        return AccessToken.builder()
                .accessToken(sharedPreferences.getString(TOKEN_TYPE_ACCESS_TOKEN, null))
                .refreshToken(sharedPreferences.getString(TOKEN_TYPE_REFRESH_TOKEN, null))
                .tokenType(sharedPreferences.getString(AUTHORIZATION_TYPE, null))
                .expiresDate(new Date(expireOn))
                .build();
    }

    @Nullable
    private AccessToken loadTokensFromAccountManager() {
        final AccountManager accountManager = AccountManager.get(mContext);
        final Account[] accounts = accountManager.getAccountsByType(ACCOUNT_TYPE);
        final long expireOn;
        if (accounts.length > 0) {
            final Account account = accounts[0];
            try {
                expireOn = Long.parseLong(accountManager.getUserData(account, EXPIRES_ON));
            } catch (NumberFormatException e) {
                Timber.e(e, "Expire on is not a number.");
                return null;
            }
            return AccessToken.builder()
                    .accessToken(accountManager.peekAuthToken(account, TOKEN_TYPE_ACCESS_TOKEN))
                    .refreshToken(accountManager.peekAuthToken(account, TOKEN_TYPE_REFRESH_TOKEN))
                    .tokenType(accountManager.getUserData(account, AUTHORIZATION_TYPE))
                    .expiresDate(new Date(expireOn))
                    .build();
        } else {
            return null;
        }

    }

}
