/*
 * Records per-edition product and page state, purchase state and tracking events in two SQLite
 * databases, reached through the DbHelper and DbHelperEvents singletons. Each method fetches the
 * database from its helper, binds a SqlDelight statement or compiled program, runs it, and maps
 * any cursor rows into model objects before closing the cursor. Most SQL errors are caught and
 * logged with Timber, so failure shows up as false, -1, null, zero or an empty array rather than
 * as an exception. Pages refer to a product's database row id, so a product must be stored with
 * storeProducts before storePages, changePageState or removeProductFromDb can find it.
 */
package de.jaltara.epaperpdf.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.sqldelight.SqlDelightStatement;

import de.jaltara.epaperpdf.api.json.TrackingEvent;
import de.jaltara.epaperpdf.api.json.TrackingEventModel;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.StatePageModel;
import de.jaltara.epaperpdf.model.StateProduct;
import de.jaltara.epaperpdf.model.StateProductModel;
import de.jaltara.epaperpdf.model.subscription.Consumed;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Abstraction layer to read and write to the database.
 */
@Singleton
public class DatabaseManager {

    /**
     * Context passed to both database helpers on every call; no database is opened or held by this
     * object itself.
     */
    @NonNull
    private final Context mContext;

    @Inject
    public DatabaseManager(@ForApplication @NonNull Context context) {
        mContext = context;
    }

    /**
     * Changes the product's downloaded version code.
     * WARNING! You must handle user's preference which version to store!
     *
     * @param prodId the product id for which to change the version code
     * @param editionId the edition id for which to change the version code
     * @return true if the version was changed, false otherwise
     */
    public boolean changeProductVersion(@NonNull String prodId, @NonNull String editionId, int version) {
        // Binds version, product id and edition id in that order; the result is true only if at
        // least one row matched, so an unknown product/edition pair gives false, the same as an
        // SQL error.
        SQLiteDatabase db = DbHelper.getInstance(mContext).getWritableDatabase();
        StateProductModel.Update_version_local updateVersionLocal = new StateProductModel.Update_version_local(db);
        updateVersionLocal.bind(version, prodId, editionId);
        int rowsAffected = 0;
        try {
            // rowsAffected stays 0 when this throws, which turns into a false return.
            rowsAffected = updateVersionLocal.program.executeUpdateDelete();
            Timber.d("Update download version for product[%s]", prodId);
        } catch (SQLException e) {
            Timber.e("Could not update download version for product[%s]", prodId);
        }
        return rowsAffected > 0;
    }

    public boolean removeProductFromDb(@NonNull String prodId, @NonNull String editionId) {
        // Page rows are keyed by the product's database id, so that id is looked up first.
        SQLiteDatabase db = DbHelper.getInstance(mContext).getWritableDatabase();
        StatePageModel.Delete_all_for_issue deleteAllForIssue = new StatePageModel.Delete_all_for_issue(db);
        // If the product is not stored, getProductDbId returns -1, which should match no page
        // rows, so nothing is deleted.
        deleteAllForIssue.bind(getProductDbId(prodId, editionId));
        int rowsAffected = 0;
        try {
            rowsAffected = deleteAllForIssue.program.executeUpdateDelete();
            Timber.d("Deleted %d components for an issue[%s] from edition[%s]", rowsAffected, prodId, editionId);
        } catch (SQLException e) {
            Timber.e("Could not delete all components for an issue[%s] from edition[%s]", prodId, editionId);
        }
        // The && short-circuits: the local version is reset to 0 only when at least one page row
        // was deleted, and the result is false if there were no pages even though the product
        // exists.
        return rowsAffected > 0 && changeProductVersion(prodId, editionId, 0);
    }

    public void removeProductsFromDb() {
        SQLiteDatabase db = DbHelper.getInstance(mContext).getWritableDatabase();
        StatePageModel.Delete_all deleteAll = new StatePageModel.Delete_all(db);
        StateProductModel.Delete_products deleteProducts = new StateProductModel.Delete_products(db);
        try {
            // Page rows are deleted before product rows; if this statement throws, the product
            // delete is skipped as well because both share one try block.
            deleteAll.program.executeUpdateDelete();
            deleteProducts.program.executeUpdateDelete();
            Timber.d("Deleted all issues with its components from all editions.");
        } catch (SQLException e) {
            Timber.e("Could not delete all issues with its components from all editions.");
        }
    }

    /**
     * Unlike the other readers this method has no catch, so an SQL error propagates to the caller.
     */
    public int retrieveProductVersion(@NonNull String prodId, @NonNull Edition edition) {
        SQLiteDatabase db = DbHelper.getInstance(mContext).getReadableDatabase();
        SqlDelightStatement productStatement = StateProduct.FACTORY.select_single_product(prodId, edition.getId());
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(productStatement.statement, productStatement.args);
            // The loop body always returns on its first pass, so this acts as an if: the first
            // row's local version is returned, and -1 when the query yields no row.
            while (cursor.moveToFirst()) {
                StateProduct stateProduct = StateProduct.SELECT_ALL_MAPPER.map(cursor);
                return stateProduct.getVersionLocal();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Sets the 'downloaded' version code for all products of the edition to 1.
     *
     * @param editionId the edition id for which to reset the version status
     */
    public void resetDownloadedProductsVersion(@Nullable String editionId) {
        // A null edition id does nothing at all.
        if (editionId != null) {
            List<StateProduct> allStateProducts = new ArrayList<>();
            SQLiteDatabase db = DbHelper.getInstance(mContext).getReadableDatabase();
            SqlDelightStatement productsStatement = StateProduct.FACTORY.select_all_for_edition(editionId);
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(productsStatement.statement, productsStatement.args);
                // Every product of the edition is read into a list and the cursor is closed before
                // any update runs, so no write happens while the read cursor is open.
                while (cursor.moveToNext()) {
                    allStateProducts.add(StateProduct.SELECT_ALL_MAPPER.map(cursor));
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            for (StateProduct sp : allStateProducts) {
                // Each product goes through changeProductVersion with version 1; its boolean
                // result is ignored, so a failed row does not stop the rest.
                changeProductVersion(sp.getProductId(), editionId, 1);
            }
        }
    }

    /**
     * Logs every row of the product table and the tracking event table for debugging; there is no
     * try/finally, so a failed dump leaves the cursor unclosed.
     */
    public void dumpDatabase() {
        SQLiteDatabase dbEpaperPdf = DbHelper.getInstance(mContext).getReadableDatabase();
        SQLiteDatabase dbEpaperPdfEvents = DbHelperEvents.getInstance(mContext).getReadableDatabase();

        Cursor cursor = dbEpaperPdf.query("state_product", null, null, null, null, null, null);
        Timber.d(DatabaseUtils.dumpCursorToString(cursor));
        cursor.close();

        cursor = dbEpaperPdfEvents.query("tracking_event", null, null, null, null, null, null);
        Timber.d(DatabaseUtils.dumpCursorToString(cursor));
        cursor.close();
    }

    /**
     * Returns the database id for the StateProduct.
     *
     * @param productId the state product id
     * @param editionId  the edition id
     * @return the database id from database or -1 if not found
     */
    private long getProductDbId(@NonNull String productId, @NonNull String editionId) {
        SQLiteDatabase db = DbHelper.getInstance(mContext).getReadableDatabase();
        SqlDelightStatement productStatement = StateProduct.FACTORY.select_single_product_db_id(productId, editionId);
        Cursor cursor = null;
        long result = -1L;
        try {
            cursor = db.rawQuery(productStatement.statement, productStatement.args);
            // If several rows match, the last one read wins; no row or an SQLException leaves the
            // result at -1.
            while (cursor.moveToNext()) {
                result = StateProduct.PRODUCT_DB_ID.map(cursor);
            }
        } catch (SQLException e) {
            Timber.e(e, "SQLite exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Stores for every page a row in the database with is not downloaded state.
     *
     * @param components the components from server
     * @param productId the product id for which to store pages
     * @param edition the id for which to store pages
     */
    public void storePages(@Nullable List<Component> components, @Nullable String productId, @Nullable Edition edition) {
        // Null components, an empty product id, a null edition or an empty edition id all make
        // this a no-op.
        if (components != null && !TextUtils.isEmpty(productId) && edition != null && !TextUtils.isEmpty(edition.getId())) {
            long dbId = getProductDbId(productId, edition.getId());
            // A negative id means the product row is absent, so no pages are written; an empty
            // components list writes nothing either.
            if (dbId >= 0) {
                List<StatePage> statePages = map(components, dbId);
                storePagesInternal(statePages);
            }
        }
    }

    /**
     * Maps each server component to a page row tied to prodDbId, keeping the list order.
     */
    private List<StatePage> map(@NonNull List<Component> components, long prodDbId) {
        List<StatePage> statePages = new ArrayList<>(components.size());
        for (Component c : components) {
            statePages.add(map(c, prodDbId));
        }
        return statePages;
    }

    /**
     * Every new page starts as not downloaded; changePageState flips it later.
     */
    private StatePage map(@NonNull Component component, long prodDbId) {
        return StatePage.builder()
                .productDbId(prodDbId)
                .pageId(component.getId())
                .downloaded(false)
                .build();
    }

    /**
     * One compiled insert is reused and rebound for each page, so each row is a separate insert
     * without a shared transaction.
     */
    private void storePagesInternal(@NonNull List<StatePage> statePages) {
        SQLiteDatabase database = DbHelper.getInstance(mContext).getWritableDatabase();
        StatePageModel.Insert_row insert = new StatePageModel.Insert_row(database);
        for (StatePage sp : statePages) {
            insert.bind(sp.getPageId(), sp.isDownloaded(), sp.getProductDbId());
            try {
                final long rowId = insert.program.executeInsert();
                Timber.d("Inserted a StatePage[%s] to db with db id: %d", sp, rowId);
            } catch (SQLiteConstraintException sqlE) {
                Timber.i("TODO: save only new entries.");
            }
        }
    }

    @Nullable
    public List<StatePage> retrieveStatePages(@NonNull Edition edition, @NonNull String productId) {
        List<StatePage> results = null;
        SQLiteDatabase db = DbHelper.getInstance(mContext).getReadableDatabase();
        SqlDelightStatement pagesStatement = StatePage.FACTORY.select_all_for_issue_edition(productId, edition.getId());
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(pagesStatement.statement, pagesStatement.args);
            while (cursor.moveToNext()) {
                // The list is created lazily on the first row, which is why an empty result stays
                // null.
                if (results == null) {
                    results = new ArrayList<>();
                }
                results.add(StatePage.FOR_ISSUE_EDITION_ALL_MAPPER.map(cursor));
            }
        } catch (SQLException e) {
            Timber.e(e, "SQLite exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    @Nullable
    public List<StatePage> retrieveStatePages(long productDbId) {
        List<StatePage> results = null;
        SQLiteDatabase db = DbHelper.getInstance(mContext).getReadableDatabase();
        SqlDelightStatement pagesStatement = StatePage.FACTORY.select_all_for_issue(productDbId);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(pagesStatement.statement, pagesStatement.args);
            while (cursor.moveToNext()) {
                if (results == null) {
                    results = new ArrayList<>();
                }
                results.add(StatePage.FOR_ISSUE_ALL_MAPPER.map(cursor));
            }
        } catch (SQLException e) {
            Timber.e(e, "SQLite exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    public boolean changePageState(@NonNull Edition edition, @NonNull Product product, @Nullable String pageId, boolean isDownloaded) {
        // A null or empty page id is rejected before any database access.
        if (TextUtils.isEmpty(pageId)) {
            return false;
        }
        // An unknown product yields -1 here, which should match no page, so the method returns
        // false.
        long dbId = getProductDbId(product.getId(), edition.getId());
        SQLiteDatabase db = DbHelper.getInstance(mContext).getWritableDatabase();
        StatePageModel.Update_download_state updateState = new StatePageModel.Update_download_state(db);
        // Argument order is download flag, product db id, page id, as the generated statement
        // expects.
        updateState.bind(isDownloaded, dbId, pageId);
        int rowsAffected = 0;
        try {
            rowsAffected = updateState.program.executeUpdateDelete();
            Timber.d("Update download state for page[%s] to %s", pageId, isDownloaded);
        } catch (SQLException e) {
            Timber.e("Could not update download state for page[%s] to %s", pageId, isDownloaded);
        }
        return rowsAffected > 0;
    }


    /**
     * Updates the purchase state of all products in database.
     *
     * @param consumedList a list of all bought products
     */
    public boolean storeConsumes(@Nullable Consumes consumedList) {
        // A null wrapper or a null inner list returns false without touching the purchase state.
        if (consumedList != null && consumedList.getConsumes() != null) {
            return changeProductOwnedState(consumedList.getConsumes());
        } else {
            return false;
        }
    }

    /**
     * First resets purchase state across the product table, then sets state 2 for each consumed
     * billing id; the log calls that state PURCHASED.
     */
    private boolean changeProductOwnedState(@NonNull List<Consumed> consumedList) {
        SQLiteDatabase db = DbHelper.getInstance(mContext).getWritableDatabase();
        // The reset runs outside any try, so an SQL error there propagates; its row count is added
        // to the total, so the method can return true even when no consumed id matched.
        int rowsAffected = resetPurchaseState(db);
        StateProductModel.Update_purchase_state updateState = new StateProductModel.Update_purchase_state(db);
        for (Consumed c : consumedList) {
            // Each consumed entry's id is matched against products, for example a list of two ids
            // updates up to two rows in addition to the reset count.
            updateState.bind(2, c.getId());
            try {
                rowsAffected += updateState.program.executeUpdateDelete();
                Timber.d("Updated verify state for billingId[%s] to PURCHASED", c.getId());
            } catch (SQLException e) {
                Timber.e("Could not update verify state for product[%s] to PURCHASED", c.getId());
            }
        }
        return rowsAffected > 0;
    }

    /**
     * Binds the values 1 and 2 to the reset statement and returns how many rows it changed.
     */
    private int resetPurchaseState(@NonNull SQLiteDatabase db) {
        StateProductModel.Reset_purchase_state resetState = new StateProductModel.Reset_purchase_state(db);
        resetState.bind(1, 2);
        return resetState.program.executeUpdateDelete();
    }

    /**
     * Stores all products based on a list of server products into the database.
     *
     * @param products the server issue products
     * @param edition the current edition
     * @return the inserted db ids, empty if none were inserted
     */
    @NonNull
    public Long[] storeProducts(@Nullable List<Product> products, @Nullable Edition edition) {
        // A null list or null edition yields an empty array instead of null.
        if (products != null && edition != null) {
            List<StateProduct> stateProducts = map(products, edition);
            return storeProductsInternal(stateProducts);
        } else {
            return new Long[]{};
        }
    }

    /**
     * Maps each server product to a state row for the edition, keeping order.
     */
    private List<StateProduct> map(@NonNull List<Product> products, @NonNull Edition edition) {
        List<StateProduct> stateProducts = new ArrayList<>(products.size());
        for (Product p : products) {
            stateProducts.add(map(p, edition));
        }
        return stateProducts;
    }

    /**
     * Purchase state starts at 0 when the product has no billing id and 1 when it has one;
     * download type and local version start at 0, and the remote version is the latest parsed key.
     */
    private StateProduct map(@NonNull Product product, @NonNull Edition edition) {
        return StateProduct.builder()
                .productId(product.getId())
                .editionId(edition.getId())
                .billingServerId(product.getBillingProductId())
                .purchaseState(product.getBillingProductId() == null ? 0 : 1)
                .downloadType(0)
                .versionLocal(0)
                .versionRemote(getLatestRemoteVersion(product))
                .build();
    }

    /**
     * Uses the last key of the product's versions map; for keys "1" and "2" that is "2", giving 2.
     */
    private int getLatestRemoteVersion(@NonNull Product product) {
        // get latest remote version
        int remoteVersion = 0;
        try {
            remoteVersion = Integer.parseInt(product.getVersions().lastKey());
        } catch (NumberFormatException nfE) {
            Timber.e("Could not parse version string[%s] to integer for product id[%s].", product.getVersions().lastKey(), product.getId());
        } catch (NoSuchElementException e) {
            Timber.e(e, "The versions list size is %d for product id[%s] and name[%s]", product.getVersions().size(), product.getId(), product.getDateDisplayName());
        }
        return remoteVersion;
    }

    /**
     * Inserts a single product and returns its row id, or -1 when the insert hits a constraint
     * violation.
     */
    private long storeProductInternal(@NonNull StateProduct product) {
        long rowId = -1;
        SQLiteDatabase db = DbHelper.getInstance(mContext).getWritableDatabase();
        StateProductModel.Insert_row insert = new StateProductModel.Insert_row(db);
        insert.bind(product.getProductId(), product.getEditionId(), product.getBillingServerId(),
                product.getPurchaseState(), product.getDownloadType(),
                product.getVersionLocal(), product.getVersionRemote());
        try {
            rowId = insert.program.executeInsert();
            Timber.d("Inserted a StateProduct[%s] to db with db id: %d", product, rowId);
        } catch (SQLiteConstraintException sqlE) {
            Timber.i("TODO: save only new entries.");
        }
        return rowId;
    }

    @NonNull
    private Long[] storeProductsInternal(@NonNull List<StateProduct> products) {
        // An empty list returns early without opening the database.
        if (products.size() == 0) {
            return new Long[]{};
        }
        SQLiteDatabase db = DbHelper.getInstance(mContext).getWritableDatabase();
        List<Long> results = new ArrayList<>();

        StateProductModel.Insert_row insert = new StateProductModel.Insert_row(db);
        for (StateProduct p : products) {
            insert.bind(p.getProductId(), p.getEditionId(), p.getBillingServerId(),
                    p.getPurchaseState(), p.getDownloadType(),
                    p.getVersionLocal(), p.getVersionRemote());
            try {
                // Only successful inserts add an id, so the returned array can be shorter than the
                // input and its positions need not line up with the input products.
                long rowId = insert.program.executeInsert();
                results.add(rowId);
                Timber.d("Inserted a StateProduct[%s] to db with db id: %d", p, rowId);
            } catch (SQLiteConstraintException sqlE) {
                Timber.i("TODO: save only new entries.");
            }
        }
        return results.toArray(new Long[results.size()]);
    }

    @Nullable
    public StateProduct retrieveStateProduct(@NonNull Edition edition, @NonNull String productId) {
        StateProduct stateProduct = null;
        SQLiteDatabase db = DbHelper.getInstance(mContext).getReadableDatabase();
        SqlDelightStatement productsStatement = StateProduct.FACTORY.select_single_product(productId, edition.getId());
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(productsStatement.statement, productsStatement.args);
            while (cursor.moveToNext()) {
                stateProduct = StateProduct.SELECT_ALL_MAPPER.map(cursor);
            }
        } catch (SQLException e) {
            Timber.e(e, "SQLite exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return stateProduct;
    }

    @Nullable
    public List<StateProduct> retrieveStateProducts(@NonNull Edition edition) {
        List<StateProduct> results = null;
        SQLiteDatabase db = DbHelper.getInstance(mContext).getReadableDatabase();
        SqlDelightStatement productsStatement = StateProduct.FACTORY.select_all_for_edition(edition.getId());
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(productsStatement.statement, productsStatement.args);
            while (cursor.moveToNext()) {
                if (results == null) {
                    results = new ArrayList<>();
                }
                results.add(StateProduct.SELECT_ALL_MAPPER.map(cursor));
            }
        } catch (SQLException e) {
            Timber.e(e, "SQLite exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Changes the product's local version code.
     *
     * @param edition the edition to which the product belongs
     * @param product the product for which to change the version code
     * @return true if the version was changed, false otherwise
     */
    public boolean changeProductVersionLocal(@NonNull Edition edition, @NonNull Product product) {
        // Stays 0 when parsing fails, and 0 passes the negative check below, so a bad version
        // string resets the local version to 0.
        int version = 0;

        try {
            // The preference picks the first version key instead of the latest; for keys "1" and
            // "3" the stored version is 1 when it is set and 3 otherwise.
            if (AppPrefs.forceLoadFirstVersion(mContext)) {
                version = Integer.parseInt(product.getVersions().firstKey());
            } else {
                version = Integer.parseInt(product.getVersions().lastKey());
            }
        } catch (NumberFormatException nfE) {
            // Reads the preference again only to build the log message, logging the first entry or
            // the last key accordingly.
            Timber.e("Could not parse version string[%s] to integer for product id[%s].", AppPrefs.forceLoadFirstVersion(mContext) ? product.getVersions().firstEntry() : product.getVersions().lastKey(), product.getId());
        } catch (NoSuchElementException e) {
            Timber.e(e, "The versions list size is %d for product id[%s] and name[%s]", product.getVersions().size(), product.getId(), product.getDateDisplayName());
        }
        // Only a negative parsed key, such as "-1", skips the update and returns false.
        if (version < 0) {
            return false;
        }
        return changeProductVersion(product.getId(), edition.getId(), version);
    }

    @Nullable
    public List<TrackingEvent> retrieveTrackingEvents() {
        List<TrackingEvent> results = null;
        // Events live in the separate events database, not the product state database.
        SQLiteDatabase db = DbHelperEvents.getInstance(mContext).getReadableDatabase();
        // Returns all stored events, or null when there are none or the query fails.
        SqlDelightStatement productsStatement = TrackingEvent.FACTORY.select_all();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(productsStatement.statement, productsStatement.args);
            while (cursor.moveToNext()) {
                if (results == null) {
                    results = new ArrayList<>();
                }
                results.add(TrackingEvent.SELECT_ALL_MAPPER.map(cursor));
            }
        } catch (SQLException e) {
            Timber.e(e, "SQLite exception.");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return results;
    }

    @NonNull
    public Long[] storeTrackingEvents(@Nullable List<TrackingEvent> events) {
        // A null list returns an empty array without opening the database.
        if (events == null) {
            return new Long[]{};
        }
        SQLiteDatabase db = DbHelperEvents.getInstance(mContext).getWritableDatabase();
        List<Long> results = new ArrayList<>();

        TrackingEventModel.Insert_row insert = new TrackingEventModel.Insert_row(db);
        for (TrackingEvent event : events) {
            // Only events with db id -1 are inserted; events already carrying a row id are skipped
            // and contribute no id.
            if (event.getDbId() == -1) {
                insert.bind(event.getTime(), event.getEvent(), event.getIssue(), event.getElem(), event.getDuration());
                try {
                    long rowId = insert.program.executeInsert();
                    results.add(rowId);
                    Timber.d("Inserted a TrackingEvent[%s] to db with db id: %d", event, rowId);
                } catch (SQLiteConstraintException sqlE) {
                    // A constraint failure skips that event and leaves its id out of the result.
                    Timber.i("TODO: save only new entries.");
                }
            }
        }
        // The returned ids follow the order of the inserted events, which may be fewer than the
        // input list.
        return results.toArray(new Long[]{});
    }

    public long removeTrackingEvents(@Nullable List<TrackingEvent> events) {
        // A null list deletes nothing and reports 0.
        if (events == null) {
            return 0;
        }
        SQLiteDatabase db = DbHelperEvents.getInstance(mContext).getWritableDatabase();
        TrackingEventModel.Delete_row delete = new TrackingEventModel.Delete_row(db);
        long rowsAffected = 0;
        for (TrackingEvent e : events) {
            // Only events with a real row id (zero or more) can be deleted; unsaved events with -1
            // are skipped.
            if (e.getDbId() >= 0) {
                delete.bind(e.getDbId());
                try {
                    // Totals the rows deleted across all events; a failure on one event is logged
                    // and the rest still run.
                    rowsAffected += delete.program.executeUpdateDelete();
                    Timber.d("Removed tracking event[%s]", e);
                } catch (SQLException sqlE) {
                    Timber.e("Could not remove tracking event[%s]", e);
                }
            }
        }
        return rowsAffected;
    }

}
