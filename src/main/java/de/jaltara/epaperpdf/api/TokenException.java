/*
 * Unchecked exception for token failures that can also carry a response code and a response body.
 */
package de.jaltara.epaperpdf.api;

import android.support.annotation.Nullable;

public class TokenException extends RuntimeException {

    /**
     * Stays 0 when only the message constructor is used.
     */
    private int mResponseCode;
    @Nullable
    private String mBody;

    public TokenException(String msg) {
        super(msg);
    }

    public TokenException(String msg, int responseCode) {
        this(msg);
        mResponseCode = responseCode;
    }

    /**
     * Chains through the other two constructors, so the message and code are set before the body.
     */
    public TokenException(String msg, int responseCode, @Nullable String body) {
        this(msg, responseCode);
        mBody = body;
    }

    @Nullable @SuppressWarnings("unused")
    public String getBody() {
        return mBody;
    }

    public int getResponseCode() {
        return mResponseCode;
    }
}
