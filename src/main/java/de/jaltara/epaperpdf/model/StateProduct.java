/*
 * Records the local state of one product in a given edition: purchase state, download type, local
 * and remote versions and an optional billing server id, as an AutoValue implementation of the
 * SQLDelight row model. CREATOR builds instances from cursor values for the Factory's mappers, and
 * two static helpers look up a product's state in an already loaded list.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@AutoValue
public abstract class StateProduct implements StateProductModel {

    public static final Creator<StateProduct> CREATOR = (dbId, productId, editionId, billingServerId, purchaseState,
            downloadType, versionLocal, versionRemote) -> builder()
            .dbId(dbId)
            .productId(productId)
            .editionId(editionId)
            .billingServerId(billingServerId)
            .purchaseState(purchaseState)
            .downloadType(downloadType)
            .versionLocal(versionLocal)
            .versionRemote(versionRemote)
            .build();

    public static final Factory<StateProduct> FACTORY = new Factory<>(CREATOR);

    public static final RowMapper<StateProduct> SELECT_ALL_MAPPER = FACTORY.select_allMapper();

    public static final RowMapper<Long> PRODUCT_DB_ID = FACTORY.select_single_product_db_idMapper();

    /**
     * Defaults are dbId -1, purchase state CAN_PURCHASE, download type FULL and local version 0;
     * productId, editionId and versionRemote must still be set or build() throws, while
     * billingServerId may stay unset and then reads as null.
     */
    @NonNull
    public static Builder builder() {
        return new AutoValue_StateProduct.Builder()
                .dbId(-1)
                .purchaseState(PurchaseState.CAN_PURCHASE)
                .downloadType(DownloadType.FULL)
                .versionLocal(0);
    }

    /**
     * Scans linearly and matches only on product id, not edition, so an empty list gives false and
     * the first match wins.
     */
    public static boolean isStateInList(@NonNull Product product, @NonNull List<StateProduct> states) {
        for (StateProduct state : states) {
            if (state.getProductId().equals(product.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isStateInList but returns the first matching state, or null when none matches
     * or the list is empty.
     */
    @Nullable
    public static StateProduct getStateFromList(@NonNull Product product, @NonNull List<StateProduct> states) {
        for (StateProduct state : states) {
            if (state.getProductId().equals(product.getId())) {
                return state;
            }
        }
        return null;
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder dbId(long id);

        public abstract Builder productId(@NonNull String id);

        public abstract Builder editionId(@NonNull String id);

        public abstract Builder billingServerId(@Nullable Long id);

        public abstract Builder purchaseState(@PurchaseState.PurchaseStateDef int id);

        public abstract Builder downloadType(@DownloadType.DownloadTypeDef int downloadType);

        public abstract Builder versionLocal(int versionLocal);

        public abstract Builder versionRemote(int versionRemote);

        public abstract StateProduct build();
    }

    /**
     * Plain int constants; the IntDef annotations have SOURCE retention, so they only let lint
     * check callers and nothing is enforced at run time.
     */
    public static class PurchaseState {
        public static final int FREE = 0;
        public static final int CAN_PURCHASE = 1;
        public static final int PURCHASED = 2;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({FREE, CAN_PURCHASE, PURCHASED})
        public @interface PurchaseStateDef {
        }
    }

    public static class DownloadType {
        public static final int FULL = 0;
        public static final int REDUCED = 1;

        @Retention(RetentionPolicy.SOURCE)
        @IntDef({FULL, REDUCED})
        public @interface DownloadTypeDef {
        }
    }

}
