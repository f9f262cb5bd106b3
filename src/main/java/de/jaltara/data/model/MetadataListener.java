package de.jaltara.data.model;

import android.support.annotation.Nullable;

public interface MetadataListener {

    void onMetadataLoaded(String key, @Nullable Object tag);
    void onMetadataCached(String key, @Nullable Object tag);
    void onMetadataError(@Nullable Object tag);
}
