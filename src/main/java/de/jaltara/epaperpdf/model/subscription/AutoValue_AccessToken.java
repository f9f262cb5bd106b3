/*
 * Holds an immutable access token with its token type, refresh token and expiry date, and builds
 * it through a nested Builder. Each Builder setter rejects null at once, and build() checks that
 * all four values were set. The private constructor is reached only from build(), so every field
 * of a built instance is non-null, which lets equals, hashCode and toString use the fields without
 * null checks. Callers get a Builder, call the four setters in any order, then call build().
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import java.util.Date;

final class AutoValue_AccessToken extends AccessToken {

    private final String accessToken;
    private final String tokenType;
    private final String refreshToken;
    private final Date expiresDate;

    private AutoValue_AccessToken(
            String accessToken,
            String tokenType,
            String refreshToken,
            Date expiresDate) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.expiresDate = expiresDate;
    }

    @NonNull
    @Override
    public String accessToken() {
        return accessToken;
    }

    @NonNull
    @Override
    public String tokenType() {
        return tokenType;
    }

    @NonNull
    @Override
    public String refreshToken() {
        return refreshToken;
    }

    @NonNull
    @Override
    public Date expiresDate() {
        return expiresDate;
    }

    @Override
    public String toString() {
        return "AccessToken{"
                + "accessToken=" + accessToken + ", "
                + "tokenType=" + tokenType + ", "
                + "refreshToken=" + refreshToken + ", "
                + "expiresDate=" + expiresDate
                + "}";
    }

    /**
     * Accepts any AccessToken, not only this class, and compares the four values through the other
     * object's accessors. A null from one of those accessors gives false, since String.equals and
     * Date.equals return false for null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AccessToken) {
            AccessToken that = (AccessToken) o;
            return (this.accessToken.equals(that.accessToken()))
                    && (this.tokenType.equals(that.tokenType()))
                    && (this.refreshToken.equals(that.refreshToken()))
                    && (this.expiresDate.equals(that.expiresDate()));
        }
        return false;
    }

    /**
     * Folds the four field hashes in declaration order. h starts at 1 and becomes 1000003 after
     * the first multiply, is XORed with the accessToken hash, then multiplied again, and so on.
     * Int overflow wraps silently, and reordering the steps would change every hash.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= accessToken.hashCode();
        h *= 1000003;
        h ^= tokenType.hashCode();
        h *= 1000003;
        h ^= refreshToken.hashCode();
        h *= 1000003;
        h ^= expiresDate.hashCode();
        return h;
    }

    static final class Builder extends AccessToken.Builder {
        private String accessToken;
        private String tokenType;
        private String refreshToken;
        private Date expiresDate;
        /**
         * Fields start null, which build() reads as not set; calling a setter again overwrites the
         * earlier value.
         */
        Builder() {
        }
        @Override
        public AccessToken.Builder accessToken(String accessToken) {
            if (accessToken == null) {
                throw new NullPointerException("Null accessToken");
            }
            this.accessToken = accessToken;
            return this;
        }
        @Override
        public AccessToken.Builder tokenType(String tokenType) {
            if (tokenType == null) {
                throw new NullPointerException("Null tokenType");
            }
            this.tokenType = tokenType;
            return this;
        }
        @Override
        public AccessToken.Builder refreshToken(String refreshToken) {
            if (refreshToken == null) {
                throw new NullPointerException("Null refreshToken");
            }
            this.refreshToken = refreshToken;
            return this;
        }
        @Override
        public AccessToken.Builder expiresDate(Date expiresDate) {
            if (expiresDate == null) {
                throw new NullPointerException("Null expiresDate");
            }
            this.expiresDate = expiresDate;
            return this;
        }
        @Override
        public AccessToken build() {
            // Collects every absent property instead of failing on the first one. With only
            // accessToken and refreshToken set, the message reads "Missing required properties:
            // tokenType expiresDate".
            String missing = "";
            if (this.accessToken == null) {
                missing += " accessToken";
            }
            if (this.tokenType == null) {
                missing += " tokenType";
            }
            if (this.refreshToken == null) {
                missing += " refreshToken";
            }
            if (this.expiresDate == null) {
                missing += " expiresDate";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_AccessToken(
                this.accessToken,
                this.tokenType,
                this.refreshToken,
                this.expiresDate);
        }
    }

}
