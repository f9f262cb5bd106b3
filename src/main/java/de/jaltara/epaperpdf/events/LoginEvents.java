package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;

/**
 * Clicks in the log in, forgot password and mail sent dialogs.
 */
public final class LoginEvents {
    private LoginEvents() {
    }

    public static class OnLoginClicked {
        @NonNull
        private final String mUsername;
        @NonNull
        private final String mPassword;

        public OnLoginClicked(@NonNull String username, @NonNull String password) {
            mUsername = username;
            mPassword = password;
        }

        @NonNull
        public String getUsername() {
            return mUsername;
        }

        @NonNull
        public String getPassword() {
            return mPassword;
        }
    }

    public static class OnForgotPasswordClicked {
    }

    public static class OnForgotPasswordSendClicked {
        @NonNull
        private final String mEmail;

        public OnForgotPasswordSendClicked(@NonNull String email) {
            mEmail = email;
        }

        @NonNull
        public String getEmail() {
            return mEmail;
        }
    }

    public static class OnLoginAgainClicked {
    }
}
