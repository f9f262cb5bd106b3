package de.jaltara.epaperpdf.providers;

import android.support.annotation.NonNull;

/**
 * Declares one call that returns a UUID as a non-null string.
 */
public interface UUIDProvider {
    @NonNull
    String generateUUID();
}
