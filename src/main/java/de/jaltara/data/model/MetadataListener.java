/*
 * Receives metadata JSON when it is loaded or taken from the cache, or an error, each with the
 * optional tag.
 */
package de.jaltara.data.model;

import android.support.annotation.Nullable;

public interface MetadataListener {

    void onMetadataLoaded(String json, @Nullable Object tag);
    void onMetadataCached(String json, @Nullable Object tag);
    void onMetadataError(@Nullable Object tag);
}
