/*
 * Immutable click event for an archive item, carrying the product, an optional edition and a
 * delete-mode flag. The getters return the constructor arguments unchanged, and only the product
 * is declared non-null.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;

public class OnArchiveItemClicked {

    private final Product mProduct;
    private final Edition mEdition;
    private final boolean isDeleteMode;

    public OnArchiveItemClicked(@NonNull Product data, @Nullable Edition edition, boolean isDeleteMode) {
        mProduct = data;
        mEdition = edition;
        this.isDeleteMode = isDeleteMode;
    }

    public Product getProduct() {
        return mProduct;
    }

    public Edition getEdition() {
        return mEdition;
    }

    public boolean isDeleteMode() {
        return isDeleteMode;
    }
}
