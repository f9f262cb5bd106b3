/*
 * Turns a token response into an AccessToken, replacing the relative lifetime in seconds with an
 * absolute expiry time taken from the device clock at conversion.
 */
package de.jaltara.epaperpdf.api.transformers;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.TokenResponseModel;
import de.jaltara.epaperpdf.model.subscription.AccessToken;

import java.util.Calendar;
import java.util.Date;

/**
 * Maps a response to a supported AccessToken model.
 */
public class AccessTokenTransformer implements Transformer<TokenResponseModel, AccessToken> {
    @Override
    public AccessToken transform(@NonNull TokenResponseModel input) {
        return AccessToken.builder()
                .accessToken(input.accessToken())
                .refreshToken(input.refreshToken())
                .tokenType(input.tokenType())
                .expiresDate(createExpireDate(input.expiresIn()))
                .build();
    }

    /**
     * Adds the lifetime to the current time: at 10:00:00 with 3600 seconds, the expiry is
     * 11:00:00. Zero gives now, and a negative value gives a past time.
     */
    private Date createExpireDate(int validForSeconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, validForSeconds);
        return calendar.getTime();
    }
}
