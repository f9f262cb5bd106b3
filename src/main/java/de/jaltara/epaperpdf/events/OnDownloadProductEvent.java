/*
 * Pairs a Product with an EventType constant naming the download action. Both are immutable after
 * construction and both may be null.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Product;

public class OnDownloadProductEvent {

    public enum EventType{
        UNKNOWN,
        ON_START,
        ON_PAUSE,
        ON_RESUME,
        ON_CANCEL,
        ON_DELETE,
        ON_DOWNLOAD_FULL_VERSION
    }

    @Nullable
    private final Product mProduct;
    @Nullable
    private final EventType mEventType;

    /**
     * Private no-argument form delegates with two nulls, so code outside this class cannot create
     * an instance without passing both arguments.
     */
    private OnDownloadProductEvent(){
        this(null, null);
    }

    public OnDownloadProductEvent(@Nullable Product product, @Nullable EventType eventType){
        mProduct = product;
        mEventType = eventType;
    }

    @Nullable
    public Product getProduct() {
        return mProduct;
    }

    @Nullable
    public EventType getEventType(){
        return mEventType;
    }

}
