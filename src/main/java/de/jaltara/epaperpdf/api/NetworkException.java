package de.jaltara.epaperpdf.api;

import android.support.annotation.Nullable;

/**
 * A request answered with a status other than 2xx and 401: carries the status and the error body.
 */
public class NetworkException extends RuntimeException {

    private final int mResponseCode;
    @Nullable
    private final String mBody;

    public NetworkException(int responseCode, @Nullable String body) {
        super("Request failed with response code " + responseCode);
        mResponseCode = responseCode;
        mBody = body;
    }

    @Nullable
    public String getBody() {
        return mBody;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
