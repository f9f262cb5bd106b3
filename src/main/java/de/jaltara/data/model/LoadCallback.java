/*
 * Reports a load result: cached JSON, freshly loaded JSON, or failure, each with the caller's
 * optional tag.
 */
package de.jaltara.data.model;

import android.support.annotation.Nullable;

public interface LoadCallback {

    void onCached(String json, @Nullable final Object tag);
    void onSuccess(String json, @Nullable final Object tag);
    void onFailure(@Nullable final Object tag);

}
