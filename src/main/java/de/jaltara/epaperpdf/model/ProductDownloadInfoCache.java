/*
 * Static map from product id to its download descriptor, shared by all callers in the process. A
 * descriptor is registered first with updateInfoForProduct; the other update and query methods act
 * only on ids already present. For an unknown id they log and then do nothing or return a default
 * of 0, false or null.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Cache for the descriptors containing states for each product downloading
 */
public class ProductDownloadInfoCache {

    /**
     * Static, so entries last while the class is loaded and stay shared until clear or remove
     * drops them.
     */
    private static Map<String, ProductDownloadInfoDescriptor> sProductsInfos = new HashMap<>();

    /**
     * Replaces any descriptor already stored for the id.
     */
    public static void updateInfoForProduct(@NonNull String id, ProductDownloadInfoDescriptor descriptor) {
        sProductsInfos.put(id, descriptor);
    }

    /**
     * Changes the stored descriptor in place; an unknown id is ignored and no descriptor is
     * created for it.
     */
    public static void updateDownloadingStatusForProduct(@NonNull String id, ProductDownloadInfoDescriptor.DownloadStatus status) {
        ProductDownloadInfoDescriptor productDownloadInfoDescriptor = sProductsInfos.get(id);
        if (productDownloadInfoDescriptor != null) {
            productDownloadInfoDescriptor.setStatus(status);
        }
    }

    /**
     * Returns the live map, so changes made through it change the cache directly.
     */
    public static Map<String, ProductDownloadInfoDescriptor> getProductInfos() {
        return sProductsInfos;
    }

    public static void clear() {
        sProductsInfos.clear();
    }

    public static void remove(String id) {
        sProductsInfos.remove(id);
    }

    @Nullable
    public static ProductDownloadInfoDescriptor getDownloadingInfoForProductWithId(@NonNull String id) {
        return sProductsInfos.get(id);
    }

    /**
     * Progress is the descriptor's next-entry position, not a fraction; an unknown id also gives
     * 0, which looks the same as a download at position 0.
     */
    public static long getDownloadProgress(@NonNull String id) {
        if (!sProductsInfos.containsKey(id)) {
            Timber.d("No product in the map with id: %s", id);
            return 0;
        }
        return sProductsInfos.get(id).getNextEntryAt();
    }

    /**
     * Like the status update, this never creates an entry, so it has no effect before
     * updateInfoForProduct.
     */
    public static void updateReadyForProduct(@NonNull String id, boolean isReady) {
        if (!sProductsInfos.containsKey(id)) {
            Timber.d("No product in the map with id: %s", id);
            return;
        }
        sProductsInfos.get(id).setReadyForOpen(isReady);
    }

    /**
     * An unknown id counts as not ready, so callers can't tell a missing product from an
     * unfinished one.
     */
    public static boolean isReadyForOpen(@NonNull String id) {
        if (!sProductsInfos.containsKey(id)) {
            Timber.d("No product in the map with id: %s", id);
            return false;
        }
        return sProductsInfos.get(id).isReadyForOpen();
    }

    /**
     * Null means no descriptor is stored for the id.
     */
    @Nullable
    public static ProductDownloadInfoDescriptor.DownloadStatus getStatus(@NonNull String id) {
        if (!sProductsInfos.containsKey(id)) {
            Timber.d("No product in the map with id: %s", id);
            return null;
        }
        return sProductsInfos.get(id).getStatus();
    }

}
