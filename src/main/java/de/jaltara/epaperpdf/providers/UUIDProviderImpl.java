/*
 * Derives a name-based UUID from the device's ANDROID_ID, the app package name and a fixed suffix,
 * so the same device and package always yield the same string.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;

import java.nio.charset.Charset;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UUIDProviderImpl implements UUIDProvider {

    private final Context mContext;

    @Inject
    UUIDProviderImpl(@ForApplication @NonNull final Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public String generateUUID() {
        final String PREF_APP_VERSION = mContext.getPackageName();
        // nameUUIDFromBytes hashes the joined bytes into a version 3 UUID; if getString returns
        // null, Java string concatenation inserts the text "null" instead of failing.
        return UUID.nameUUIDFromBytes(
                (Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID) +
                        PREF_APP_VERSION + "UUID_SALT_PLACEHOLDER")
                        .getBytes(Charset.defaultCharset())).toString().trim();
    }
}
