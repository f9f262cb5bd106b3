/*
 * Carries a single nullable product id string, set once at construction.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

public class OnInfoCacheUpdatedFromDb  {

    @Nullable
    private final String mProductId;

    /**
     * This private default fills the id with null, so outside callers must pass an id.
     */
    private OnInfoCacheUpdatedFromDb(){
        this(null);
    }

    public OnInfoCacheUpdatedFromDb(@Nullable String productId){
        mProductId = productId;
    }

    @Nullable
    public String getProductId() {
        return mProductId;
    }
}
