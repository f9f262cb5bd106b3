/*
 * Defines the state_page table and the code that reads or writes it: the CREATE and DELETE text,
 * query builders in Factory, row mappers that rebuild models from cursor columns by position, a
 * ContentValues builder, and compiled insert, update and delete statements. Factory holds a
 * Creator, and every mapper creates its objects through it, so that one Creator decides the
 * concrete row type. Each page row points at a state_product row through getProductDbId, and the
 * joined queries rely on that link. The column order in CREATE_TABLE is what the mappers' indexes
 * 0 to 3 assume.
 */
package de.jaltara.epaperpdf.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightCompiledStatement;
import com.squareup.sqldelight.SqlDelightStatement;

public interface StatePageModel {

    /**
     * These column name constants double as the ContentValues keys used by Marshal, so they must
     * match the names in CREATE_TABLE.
     */
    String TABLE_NAME = "state_page";

    String GETDBID = "getDbId";

    String GETPAGEID = "getPageId";

    String ISDOWNLOADED = "isDownloaded";

    String GETPRODUCTDBID = "getProductDbId";

    /**
     * Columns are declared in the order the mappers read them: id, page id, downloaded flag,
     * product id; isDownloaded holds 1 or 0.
     */
    String CREATE_TABLE = ""
            + "CREATE TABLE state_page (\r\n"
            + "    getDbId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\r\n"
            + "    getPageId TEXT NOT NULL,\r\n"
            + "    isDownloaded INTEGER NOT NULL,\r\n"
            + "    getProductDbId INTEGER NOT NULL,\r\n"
            + "    FOREIGN KEY (getProductDbId) REFERENCES state_product(getDbId)\r\n"
            + ")";

    String DELETE_ALL = ""
            + "DELETE FROM state_page";

    long getDbId();

    @NonNull
    String getPageId();

    boolean isDownloaded();

    long getProductDbId();

    /**
     * Turns the Creator into query statements and mappers; every mapper it hands out calls this
     * creator for each row.
     */
    final class Factory<T extends StatePageModel> {

        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        /**
         * Prepare an INSERT or UPDATE statement to bind its values to.
         */
        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        /**
         * Prepare an INSERT or UPDATE statement reusing the values of the given StatePageModel.
         */
        @Deprecated
        public Marshal marshal(StatePageModel copy) {
            return new Marshal(copy);
        }

        /**
         * Joins each page with its product, so a row carries the 4 page columns followed by the
         * state_product columns that Select_allMapper reads from index 4 on; the table set names
         * both tables as the ones this query reads.
         */
        public SqlDelightStatement select_all() {
            String query = ""
                    + "SELECT *\r\n"
                    + "FROM state_page\r\n"
                    + "JOIN state_product ON state_page.getProductDbId = state_product.getDbId";
            return new SqlDelightStatement(query,
                    new String[0], java.util.Collections.<String>unmodifiableSet(new java.util.LinkedHashSet<>(java.util.Arrays.asList("state_page", "state_product"))));
        }

        /**
         * The id is a long written straight into the SQL text, so the statement has no bind
         * arguments and the args list stays empty.
         */
        public SqlDelightStatement select_all_for_issue(long getProductDbId) {
            java.util.List<String> args = new java.util.ArrayList<String>();
            String query = ""
                    + "SELECT *\r\n"
                    + "FROM state_page\r\n"
                    + "WHERE getProductDbId = " + getProductDbId;
            return new SqlDelightStatement(query,
                    args.toArray(new String[args.size()]), java.util.Collections.singleton("state_page"));
        }

        /**
         * Product and edition ids are bound as ?1 and ?2, in the same order they are added to
         * args; only state_page columns are selected, so Mapper's indexes 0 to 3 still fit.
         */
        public SqlDelightStatement select_all_for_issue_edition(@NonNull String getProductId,
                @NonNull String getEditionId) {
            java.util.List<String> args = new java.util.ArrayList<String>();
            StringBuilder query = new StringBuilder(""
                    + "SELECT state_page.*\r\n"
                    + "FROM state_page, state_product\r\n"
                    + "WHERE state_page.getProductDbId = state_product.getDbId AND state_product.getProductId = ").append('?').append(1);
            args.add((getProductId));
            query.append(" AND state_product.getEditionId = ").append('?').append(2);
            args.add((getEditionId));
            return new SqlDelightStatement(query.toString(),
                    args.toArray(new String[args.size()]), java.util.Collections.<String>unmodifiableSet(new java.util.LinkedHashSet<>(java.util.Arrays.asList("state_page", "state_product"))));
        }

        /**
         * Only the page id is bound; the flag becomes the literal 1 or 0 and the product id a
         * number in the text, e.g. ("p1", true, 7) gives VALUES (?1, 1, 7).
         */
        @Deprecated
        public SqlDelightStatement insert_row(@NonNull String getPageId, boolean isDownloaded,
                long getProductDbId) {
            java.util.List<String> args = new java.util.ArrayList<String>();
            args.add((getPageId));
            String query = ""
                    + "INSERT INTO state_page(getPageId, isDownloaded, getProductDbId)\r\n"
                    + "VALUES (?1, " + (isDownloaded ? 1 : 0) + ", " + getProductDbId + ")";
            return new SqlDelightStatement(query,
                    args.toArray(new String[args.size()]), java.util.Collections.singleton("state_page"));
        }

        @Deprecated
        public SqlDelightStatement delete_all_for_issue(long getProductDbId) {
            java.util.List<String> args = new java.util.ArrayList<String>();
            String query = ""
                    + "DELETE FROM state_page\r\n"
                    + "WHERE state_page.getProductDbId = " + getProductDbId;
            return new SqlDelightStatement(query,
                    args.toArray(new String[args.size()]), java.util.Collections.singleton("state_page"));
        }

        /**
         * Example: (false, 7, "p1") gives SET isDownloaded = 0 WHERE getProductDbId = 7 AND
         * getPageId = ?1, with "p1" bound to ?1.
         */
        @Deprecated
        public SqlDelightStatement update_download_state(boolean isDownloaded, long getProductDbId,
                @NonNull String getPageId) {
            java.util.List<String> args = new java.util.ArrayList<String>();
            args.add((getPageId));
            String query = ""
                    + "UPDATE state_page\r\n"
                    + "SET isDownloaded = " + (isDownloaded ? 1 : 0) + "\r\n"
                    + "WHERE getProductDbId = " + getProductDbId + " AND getPageId = ?1";
            return new SqlDelightStatement(query,
                    args.toArray(new String[args.size()]), java.util.Collections.singleton("state_page"));
        }

        /**
         * Needs the state_product factory as well, because each joined row yields a page and a
         * product object, which are handed together to the given creator.
         */
        public <T2 extends StateProductModel, R extends Select_allModel<T, T2>> Select_allMapper<T, T2, R> select_allMapper(
                Select_allCreator<T, T2, R> creator, StateProductModel.Factory<T2> stateProductModelFactory) {
            return new Select_allMapper<T, T2, R>(creator, this, stateProductModelFactory);
        }

        /**
         * Both issue mappers are plain page Mappers, since their queries return only state_page
         * columns.
         */
        public Mapper<T> select_all_for_issueMapper() {
            return new Mapper<T>(this);
        }

        public Mapper<T> select_all_for_issue_editionMapper() {
            return new Mapper<T>(this);
        }
    }

    interface Creator<T extends StatePageModel> {
        T create(long getDbId, @NonNull String getPageId, boolean isDownloaded, long getProductDbId);
    }

    /**
     * Combines the page and the product built from one joined row into the caller's result type.
     */
    interface Select_allCreator<T1 extends StatePageModel, T2 extends StateProductModel, T extends Select_allModel<T1, T2>> {
        T create(@NonNull T1 state_page, @NonNull T2 state_product);
    }

    interface Select_allModel<T1 extends StatePageModel, T2 extends StateProductModel> {
        @NonNull
        T1 state_page();
        @NonNull
        T2 state_product();
    }

    final class Mapper<T extends StatePageModel> implements RowMapper<T> {
        private final Factory<T> statePageModelFactory;

        public Mapper(Factory<T> statePageModelFactory) {
            this.statePageModelFactory = statePageModelFactory;
        }

        /**
         * Any stored value other than 1 in column 2 maps to false, so 0 gives false and 1 gives
         * true.
         */
        @Override
        public T map(@NonNull Cursor cursor) {
            return statePageModelFactory.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getInt(2) == 1,
                    cursor.getLong(3)
            );
        }
    }

    final class Select_allMapper<T1 extends StatePageModel, T2 extends StateProductModel, T extends Select_allModel<T1, T2>> implements RowMapper<T> {
        private final Factory<T1> statePageModelFactory;

        private final StateProductModel.Factory<T2> stateProductModelFactory;

        private final Select_allCreator<T1, T2, T> creator;

        public Select_allMapper(Select_allCreator<T1, T2, T> creator,
                Factory<T1> statePageModelFactory,
                StateProductModel.Factory<T2> stateProductModelFactory) {
            this.creator = creator;
            this.statePageModelFactory = statePageModelFactory;
            this.stateProductModelFactory = stateProductModelFactory;
        }

        @NonNull
        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns 4 to 11 go to the product creator in the parameter order of
            // StateProduct.CREATOR: db id, product id, edition id, billing server id, purchase
            // state, download type, local and remote version. Column 7 is tested for NULL first so
            // that a missing billing server id stays null instead of being read as a number.
            return creator.create(
                    statePageModelFactory.creator.create(
                            cursor.getLong(0),
                            cursor.getString(1),
                            cursor.getInt(2) == 1,
                            cursor.getLong(3)
                    ),
                    stateProductModelFactory.creator.create(
                            cursor.getLong(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.isNull(7) ? null : cursor.getLong(7),
                            cursor.getInt(8),
                            cursor.getInt(9),
                            cursor.getInt(10),
                            cursor.getInt(11)
                    )
            );
        }
    }

    /**
     * Collects column values into ContentValues keyed by the column constants, for inserts or
     * updates through the Android database API.
     */
    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a copy, all four values are filled, the row id included; with null, the set starts
         * empty and holds only what the chained setters add.
         */
        Marshal(@Nullable StatePageModel copy) {
            if (copy != null) {
                getDbId(copy.getDbId());
                getPageId(copy.getPageId());
                isDownloaded(copy.isDownloaded());
                getProductDbId(copy.getProductDbId());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public StatePageModel.Marshal getDbId(long getDbId) {
            contentValues.put(GETDBID, getDbId);
            return this;
        }

        public StatePageModel.Marshal getPageId(String getPageId) {
            contentValues.put(GETPAGEID, getPageId);
            return this;
        }

        /**
         * Stored as 1 or 0 to match the INTEGER column and the mappers' == 1 test.
         */
        public StatePageModel.Marshal isDownloaded(boolean isDownloaded) {
            contentValues.put(ISDOWNLOADED, isDownloaded ? 1 : 0);
            return this;
        }

        public StatePageModel.Marshal getProductDbId(long getProductDbId) {
            contentValues.put(GETPRODUCTDBID, getProductDbId);
            return this;
        }
    }

    /**
     * Compiles the insert against one database; bind must run before each execution, with
     * placeholders 1 to 3 taking page id, flag and product id, while the row id is left out so
     * AUTOINCREMENT assigns it.
     */
    final class Insert_row extends SqlDelightCompiledStatement.Insert {
        public Insert_row(SQLiteDatabase database) {
            super("state_page", database.compileStatement(""
                    + "INSERT INTO state_page(getPageId, isDownloaded, getProductDbId)\r\n"
                    + "VALUES (?, ?, ?)"));
        }

        public void bind(@NonNull String getPageId, boolean isDownloaded, long getProductDbId) {
            program.bindString(1, getPageId);
            program.bindLong(2, isDownloaded ? 1L : 0L);
            program.bindLong(3, getProductDbId);
        }
    }


    final class Update_download_state extends SqlDelightCompiledStatement.Update {
        public Update_download_state(SQLiteDatabase database) {
            super("state_page", database.compileStatement(""
                    + "UPDATE state_page\r\n"
                    + "SET isDownloaded = ?\r\n"
                    + "WHERE getProductDbId = ? AND getPageId = ?"));
        }

        /**
         * Binds in placeholder order, which differs from the column order: the flag first, then
         * product id and page id for the WHERE clause.
         */
        public void bind(boolean isDownloaded, long getProductDbId, @NonNull String getPageId) {
            program.bindLong(1, isDownloaded ? 1L : 0L);
            program.bindLong(2, getProductDbId);
            program.bindString(3, getPageId);
        }
    }

    /**
     * Removes every page of one product, for example all rows with getProductDbId 7 after bind(7).
     */
    final class Delete_all_for_issue extends SqlDelightCompiledStatement.Delete {
        public Delete_all_for_issue(SQLiteDatabase database) {
            super("state_page", database.compileStatement(""
                    + "DELETE FROM state_page\r\n"
                    + "WHERE state_page.getProductDbId = ?"));
        }

        public void bind(long getProductDbId) {
            program.bindLong(1, getProductDbId);
        }
    }

    /**
     * Takes no arguments, so it has no bind method and clears the whole table.
     */
    final class Delete_all extends SqlDelightCompiledStatement.Delete {
        public Delete_all(SQLiteDatabase database) {
            super("state_page", database.compileStatement(""
                    + "DELETE FROM state_page"));
        }
    }
}
