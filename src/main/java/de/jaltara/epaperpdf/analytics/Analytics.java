package de.jaltara.epaperpdf.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;

public interface Analytics {
    /**
     * Sends log event to analytics backend.
     * @param name Name of event.
     * @param params Bundle with parameter
     */
    void logEvent(String name, @Nullable Bundle params);

    /**
     * Sends log event for screen to analytics backend.
     * @param name Name of screen.
     * @param params Bundle with parameter.
     */
    void logScreen(String name, @Nullable Bundle params);

    /**
     * Registers the client with analytics backend.
     */
    void registerWithService(@Nullable Edition edition);

    /**
     * Sets custom properties for user session.
     * @param key Key of property.
     * @param value Value of property.
     */
    void setUserProperty(@NonNull String key, @NonNull String value);
}
