/*
 * Wraps one nullable Product, fixed at construction and returned unchanged by its getter.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Product;

public class OnProductClicked {

    @Nullable
    private final Product mProduct;

    /**
     * This private no-argument form delegates with null, so outside code must name a product.
     */
    private OnProductClicked(){
        this(null);
    }

    public OnProductClicked(@Nullable Product product){
        mProduct = product;
    }

    @Nullable
    public Product getProduct() {
        return mProduct;
    }
}
