package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class AccessToken {

    @NonNull
    public abstract String accessToken();

    @NonNull
    public abstract String tokenType();

    @NonNull
    public abstract String refreshToken();

    @NonNull
    public abstract Date expiresDate();

    public static Builder builder() {
        return new AutoValue_AccessToken.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder accessToken(String accessToken);

        public abstract Builder tokenType(String tokenType);

        public abstract Builder refreshToken(String refreshToken);

        public abstract Builder expiresDate(Date expiresDate);

        public abstract AccessToken build();
    }
}
