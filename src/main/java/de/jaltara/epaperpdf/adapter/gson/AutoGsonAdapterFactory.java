/*
 * Hands callers a TypeAdapterFactory through static create(), which returns the concrete subclass.
 */
package de.jaltara.epaperpdf.adapter.gson;

import com.google.gson.TypeAdapterFactory;

public abstract class AutoGsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoGsonAdapterFactory();
    }
}
