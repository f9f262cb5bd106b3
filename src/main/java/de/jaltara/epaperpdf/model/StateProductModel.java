/*
 * Describes one row of the state_product table and supplies what is needed to read and write it:
 * the CREATE TABLE text, row accessors, a Creator that callers implement to build their own row
 * type, and a Mapper that feeds cursor columns into that Creator. Factory holds the Creator, hands
 * out Mappers and builds SqlDelightStatement objects for queries and for writes assembled as
 * strings. The nested compiled-statement classes perform the same writes with every value bound as
 * a parameter. Most statements address a row by its (getProductId, getEditionId) pair, which the
 * table keeps unique; the two purchase-state updates match instead by billing id or by current
 * state.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface StateProductModel {
  /**
   * Besides naming the table in SQL, this is passed as the affected-table set of every Factory
   * statement and to the super constructor of every compiled statement.
   */
  String TABLE_NAME = "state_product";

  /**
   * These column-name constants are the keys Marshal puts into ContentValues, so each must stay
   * equal to its column name in CREATE_TABLE.
   */
  String GETDBID = "getDbId";

  String GETPRODUCTID = "getProductId";

  String GETEDITIONID = "getEditionId";

  String GETBILLINGSERVERID = "getBillingServerId";

  String GETPURCHASESTATE = "getPurchaseState";

  String GETDOWNLOADTYPE = "getDownloadType";

  String GETVERSIONLOCAL = "getVersionLocal";

  String GETVERSIONREMOTE = "getVersionRemote";

  /**
   * getDbId is assigned by SQLite through AUTOINCREMENT, which is why no insert below supplies it.
   * The unq constraint allows at most one row per product and edition pair, so inserting an
   * existing pair fails. getBillingServerId is the only column that may hold NULL, which is why it
   * is a boxed Long throughout.
   */
  String CREATE_TABLE = ""
      + "CREATE TABLE state_product (\r\n"
      + "    getDbId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\r\n"
      + "    getProductId TEXT NOT NULL,\r\n"
      + "    getEditionId TEXT NOT NULL,\r\n"
      + "    getBillingServerId INTEGER,\r\n"
      + "    getPurchaseState INTEGER NOT NULL,\r\n"
      + "    getDownloadType INTEGER NOT NULL,\r\n"
      + "    getVersionLocal INTEGER NOT NULL,\r\n"
      + "    getVersionRemote INTEGER NOT NULL,\r\n"
      + "    CONSTRAINT unq UNIQUE (getProductId, getEditionId)\r\n"
      + ")";

  /**
   * Has no WHERE clause, so it removes every row; Delete_products compiles it.
   */
  String DELETE_PRODUCTS = ""
      + "DELETE FROM state_product";

  long getDbId();

  @NonNull
  String getProductId();

  @NonNull
  String getEditionId();

  @Nullable
  Long getBillingServerId();

  int getPurchaseState();

  int getDownloadType();

  int getVersionLocal();

  int getVersionRemote();

  /**
   * Mapper calls create with the columns in CREATE_TABLE order, so the parameter order here must
   * keep matching the table.
   */
  interface Creator<T extends StateProductModel> {
    T create(long getdbid, @NonNull String getproductid, @NonNull String geteditionid,
        @Nullable Long getbillingserverid, int getpurchasestate, int getdownloadtype,
        int getversionlocal, int getversionremote);
  }

  final class Mapper<T extends StateProductModel> implements RowMapper<T> {
    private final StateProductModel.Factory<T> stateProductModelFactory;

    public Mapper(StateProductModel.Factory<T> stateProductModelFactory) {
      this.stateProductModelFactory = stateProductModelFactory;
    }

    @Override
    public T map(@NonNull Cursor cursor) {
      // Columns are read by position, not by name, so this is only correct for cursors whose
      // columns come in CREATE_TABLE order, as SELECT * on state_product gives. Column 3 is tested
      // with isNull first so a NULL billing id reaches create as null instead of being read
      // through getLong.
      return stateProductModelFactory.creator.create(
          /* getDbId */
          cursor.getLong(0),
          /* getProductId */
          cursor.getString(1),
          /* getEditionId */
          cursor.getString(2),
          /* getBillingServerId */
          cursor.isNull(3) ? null : cursor.getLong(3),
          /* getPurchaseState */
          cursor.getInt(4),
          /* getDownloadType */
          cursor.getInt(5),
          /* getVersionLocal */
          cursor.getInt(6),
          /* getVersionRemote */
          cursor.getInt(7)
      );
    }
  }

  /**
   * Collects column values into one ContentValues; each setter overwrites the entry for its column
   * and returns this so calls can be chained.
   */
  final class Marshal {
    protected final ContentValues contentValues = new ContentValues();

    /**
     * With a non-null copy all eight columns are copied, getDbId included; with null the values
     * start empty and hold only what later setters add.
     */
    Marshal(@Nullable StateProductModel copy) {
      if (copy != null) {
        getDbId(copy.getDbId());
        getProductId(copy.getProductId());
        getEditionId(copy.getEditionId());
        getBillingServerId(copy.getBillingServerId());
        getPurchaseState(copy.getPurchaseState());
        getDownloadType(copy.getDownloadType());
        getVersionLocal(copy.getVersionLocal());
        getVersionRemote(copy.getVersionRemote());
      }
    }

    /**
     * Returns the held object itself, so setters called afterwards still change what the caller
     * already has.
     */
    public ContentValues asContentValues() {
      return contentValues;
    }

    public Marshal getDbId(long value) {
      contentValues.put(GETDBID, value);
      return this;
    }

    public Marshal getProductId(String value) {
      contentValues.put(GETPRODUCTID, value);
      return this;
    }

    public Marshal getEditionId(String value) {
      contentValues.put(GETEDITIONID, value);
      return this;
    }

    public Marshal getBillingServerId(Long value) {
      contentValues.put(GETBILLINGSERVERID, value);
      return this;
    }

    public Marshal getPurchaseState(int value) {
      contentValues.put(GETPURCHASESTATE, value);
      return this;
    }

    public Marshal getDownloadType(int value) {
      contentValues.put(GETDOWNLOADTYPE, value);
      return this;
    }

    public Marshal getVersionLocal(int value) {
      contentValues.put(GETVERSIONLOCAL, value);
      return this;
    }

    public Marshal getVersionRemote(int value) {
      contentValues.put(GETVERSIONREMOTE, value);
      return this;
    }
  }

  final class Factory<T extends StateProductModel> {
    /**
     * Shared by every Mapper this factory hands out, so all of them build the same row type.
     */
    public final StateProductModel.Creator<T> creator;

    public Factory(StateProductModel.Creator<T> creator) {
      this.creator = creator;
    }

    /**
     * select_allMapper, select_all_for_editionMapper and select_single_productMapper each return a
     * fresh Mapper over this factory and are interchangeable, since all three queries select every
     * column.
     */
    public StateProductModel.Mapper<T> select_allMapper() {
      return new StateProductModel.Mapper<T>(this);
    }

    public SqlDelightStatement select_all() {
      // There are no parameters, so the bind array is empty; the singleton set names the one table
      // the query reads.
      return new SqlDelightStatement("SELECT *\r\nFROM state_product",
        new String[0], Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    public StateProductModel.Mapper<T> select_all_for_editionMapper() {
      return new StateProductModel.Mapper<T>(this);
    }

    public SqlDelightStatement select_all_for_edition(@NonNull String getEditionId) {
      List<String> bindArgs = new ArrayList<String>();
      bindArgs.add(getEditionId);
      // "?" + 1 concatenates to ?1, a numbered SQLite parameter that takes the first bind
      // argument, here the edition id.
      return new SqlDelightStatement(""
        + "SELECT *\r\n"
        + "FROM state_product\r\n"
        + "WHERE getEditionId = ?" + 1,
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    public StateProductModel.Mapper<T> select_single_productMapper() {
      return new StateProductModel.Mapper<T>(this);
    }

    public SqlDelightStatement select_single_product(@NonNull String getProductId,
        @NonNull String getEditionId2) {
      // ?1 and ?2 take bindArgs in the order they are added: product id, then edition id. Because
      // the pair is unique, at most one row comes back.
      List<String> bindArgs = new ArrayList<String>();
      bindArgs.add(getProductId);
      bindArgs.add(getEditionId2);
      return new SqlDelightStatement(""
        + "SELECT *\r\n"
        + "FROM state_product\r\n"
        + "WHERE getProductId = ?" + 1 + " AND getEditionId = ?" + 2,
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    public RowMapper<Long> select_single_product_db_idMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(@NonNull Cursor cursor) {
          // Reads column 0 because select_single_product_db_id selects only getDbId.
          return cursor.getLong(0);
        }
      };
    }

    public SqlDelightStatement select_single_product_db_id(@NonNull String getProductId,
        @NonNull String getEditionId2) {
      List<String> bindArgs = new ArrayList<String>();
      bindArgs.add(getProductId);
      bindArgs.add(getEditionId2);
      return new SqlDelightStatement(""
        + "SELECT getDbId\r\n"
        + "FROM state_product\r\n"
        + "WHERE getProductId = ?" + 1 + " AND getEditionId = ?" + 2,
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    public RowMapper<Long> count_products_for_editionMapper() {
      return new RowMapper<Long>() {
        @Override
        public Long map(@NonNull Cursor cursor) {
          // With the product and edition pair unique, the count is 0 or 1. count(*) returns one
          // row even when nothing matches, so this mapper always has a value to read.
          return cursor.getLong(0);
        }
      };
    }

    public SqlDelightStatement count_products_for_edition(@NonNull String getProductId,
        @NonNull String getEditionId2) {
      List<String> bindArgs = new ArrayList<String>();
      bindArgs.add(getProductId);
      bindArgs.add(getEditionId2);
      return new SqlDelightStatement(""
        + "SELECT DISTINCT count(*)\r\n"
        + "FROM state_product\r\n"
        + "WHERE getProductId = ?" + 1 + " AND getEditionId = ?" + 2,
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement insert_row(@NonNull String getProductId,
        @NonNull String getEditionId2, @Nullable Long getBillingServerId, int getPurchaseState,
        int getDownloadType, int getVersionLocal, int getVersionRemote) {
      // Only the two strings go through bind arguments; the billing id and the four ints are
      // written into the SQL as literal text, and a null billing id becomes the keyword null.
      // Example: ("p", "e", null, 1, 2, 3, 4) yields VALUES (?1, ?2, null, 1, 2, 3, 4) with bind
      // args ["p", "e"].
      List<String> bindArgs = new ArrayList<String>();
      StringBuilder sql_ = new StringBuilder();
      sql_.append(""
        + "INSERT INTO state_product(\r\n"
        + "    getProductId,\r\n"
        + "    getEditionId,\r\n"
        + "    getBillingServerId,\r\n"
        + "    getPurchaseState,\r\n"
        + "    getDownloadType,\r\n"
        + "    getVersionLocal,\r\n"
        + "    getVersionRemote\r\n"
        + ")\r\n"
        + "VALUES (");
      sql_.append('?').append(1);
      bindArgs.add(getProductId);
      sql_.append(", ");
      sql_.append('?').append(2);
      bindArgs.add(getEditionId2);
      sql_.append(", ");
      if (getBillingServerId == null) {
        sql_.append("null");
      } else {
        sql_.append(getBillingServerId);
      }
      sql_.append(", ");
      sql_.append(getPurchaseState);
      sql_.append(", ");
      sql_.append(getDownloadType);
      sql_.append(", ");
      sql_.append(getVersionLocal);
      sql_.append(", ");
      sql_.append(getVersionRemote);
      sql_.append(")");
      return new SqlDelightStatement(sql_.toString(),
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement delete_product(@NonNull String getProductId,
        @NonNull String getEditionId2) {
      List<String> bindArgs = new ArrayList<String>();
      StringBuilder sql_ = new StringBuilder();
      sql_.append(""
        + "DELETE FROM state_product WHERE getProductId = ");
      // Each placeholder is appended together with its bind argument, keeping ?1 paired with the
      // product id and ?2 with the edition id.
      sql_.append('?').append(1);
      bindArgs.add(getProductId);
      sql_.append(" AND getEditionId = ");
      sql_.append('?').append(2);
      bindArgs.add(getEditionId2);
      return new SqlDelightStatement(sql_.toString(),
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement delete_products_for_edition(@NonNull String getEditionId) {
      List<String> bindArgs = new ArrayList<String>();
      StringBuilder sql_ = new StringBuilder();
      sql_.append(""
        + "DELETE FROM state_product WHERE getEditionId = ");
      sql_.append('?').append(1);
      bindArgs.add(getEditionId);
      return new SqlDelightStatement(sql_.toString(),
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement update_billing_server_id(@Nullable Long getBillingServerId,
        @NonNull String getProductId, @NonNull String getEditionId2) {
      List<String> bindArgs = new ArrayList<String>();
      StringBuilder sql_ = new StringBuilder();
      sql_.append(""
        + "UPDATE state_product\r\n"
        + "SET getBillingServerId = ");
      // The billing id is inlined as a number or as null, so the bind args hold only the product
      // and edition ids, still numbered ?1 and ?2.
      if (getBillingServerId == null) {
        sql_.append("null");
      } else {
        sql_.append(getBillingServerId);
      }
      sql_.append(""
        + "\r\n"
        + "WHERE getProductId = ");
      sql_.append('?').append(1);
      bindArgs.add(getProductId);
      sql_.append(" AND getEditionId = ");
      sql_.append('?').append(2);
      bindArgs.add(getEditionId2);
      return new SqlDelightStatement(sql_.toString(),
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement update_purchase_state(int getPurchaseState,
        @Nullable Long getBillingServerId) {
      // Nothing is added to bindArgs: the new state and the billing id are both written into the
      // SQL text, so the returned bind array is empty.
      List<String> bindArgs = new ArrayList<String>();
      StringBuilder sql_ = new StringBuilder();
      sql_.append(""
        + "UPDATE state_product\r\n"
        + "SET getPurchaseState = ");
      sql_.append(getPurchaseState);
      sql_.append(""
        + "\r\n"
        + "WHERE getBillingServerId = ");
      if (getBillingServerId == null) {
        sql_.append("null");
      } else {
        sql_.append(getBillingServerId);
      }
      return new SqlDelightStatement(sql_.toString(),
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement reset_purchase_state(int newPurchaseState, int oldPurchaseState) {
      List<String> bindArgs = new ArrayList<String>();
      // Both states are inlined and nothing is bound. Example: (0, 2) yields SET getPurchaseState
      // = 0 WHERE getPurchaseState = 2, which moves every row in state 2 to state 0, whatever its
      // product or edition.
      return new SqlDelightStatement(""
        + "UPDATE state_product\r\n"
        + "SET getPurchaseState = " + newPurchaseState + ""
        + "\r\n"
        + "WHERE getPurchaseState = " + oldPurchaseState + "",
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement update_download_type(int getDownloadType,
        @NonNull String getProductId, @NonNull String getEditionId) {
      List<String> bindArgs = new ArrayList<String>();
      bindArgs.add(getProductId);
      bindArgs.add(getEditionId);
      // The download type is inlined, while the ?1 and ?2 written literally in the SQL take the
      // product and edition ids added just above.
      return new SqlDelightStatement(""
        + "UPDATE state_product\r\n"
        + "SET getDownloadType = " + getDownloadType + ""
        + "\r\n"
        + "WHERE getProductId = ?1 AND getEditionId = ?2",
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement update_version_local(int getVersionLocal,
        @NonNull String getProductId, @NonNull String getEditionId) {
      List<String> bindArgs = new ArrayList<String>();
      bindArgs.add(getProductId);
      bindArgs.add(getEditionId);
      // Same pattern as update_download_type: the local version is inlined, and ?1 and ?2 take the
      // product id and the edition id.
      return new SqlDelightStatement(""
        + "UPDATE state_product\r\n"
        + "SET getVersionLocal = " + getVersionLocal + ""
        + "\r\n"
        + "WHERE getProductId = ?1 AND getEditionId = ?2",
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public SqlDelightStatement update_version_remote(int getVersionRemote,
        @NonNull String getProductId, @NonNull String getEditionId) {
      List<String> bindArgs = new ArrayList<String>();
      bindArgs.add(getProductId);
      bindArgs.add(getEditionId);
      // The remote version is inlined, and the two bound ids pick the row.
      return new SqlDelightStatement(""
        + "UPDATE state_product\r\n"
        + "SET getVersionRemote = " + getVersionRemote + ""
        + "\r\n"
        + "WHERE getProductId = ?1 AND getEditionId = ?2",
        bindArgs.toArray(new String[bindArgs.size()]),
        Collections.<String>singleton(StateProductModel.TABLE_NAME));
    }

    @Deprecated
    public StateProductModel.Marshal marshal() {
      // Starts with no values, unlike marshal(copy), which fills all eight columns including
      // getDbId.
      return new StateProductModel.Marshal(null);
    }

    @Deprecated
    public StateProductModel.Marshal marshal(StateProductModel copy) {
      return new StateProductModel.Marshal(copy);
    }
  }

  /**
   * Compiles the insert once against db; a caller binds values and then executes, and can bind
   * again to insert more rows with the same object. getDbId is absent from the column list so
   * SQLite assigns it.
   */
  final class Insert_row extends SqlDelightCompiledStatement.Insert {
    public Insert_row(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "INSERT INTO state_product(\r\n"
          + "    getProductId,\r\n"
          + "    getEditionId,\r\n"
          + "    getBillingServerId,\r\n"
          + "    getPurchaseState,\r\n"
          + "    getDownloadType,\r\n"
          + "    getVersionLocal,\r\n"
          + "    getVersionRemote\r\n"
          + ")\r\n"
          + "VALUES (?, ?, ?, ?, ?, ?, ?)"));
    }

    public void bind(@NonNull String getProductId, @NonNull String getEditionId,
        @Nullable Long getBillingServerId, int getPurchaseState, int getDownloadType,
        int getVersionLocal, int getVersionRemote) {
      // Positions 1 to 7 follow the column list of the INSERT. A null billing id is bound as SQL
      // NULL, and the int columns go through bindLong, which widens them to long.
      program.bindString(1, getProductId);
      program.bindString(2, getEditionId);
      if (getBillingServerId == null) {
        program.bindNull(3);
      } else {
        program.bindLong(3, getBillingServerId);
      }
      program.bindLong(4, getPurchaseState);
      program.bindLong(5, getDownloadType);
      program.bindLong(6, getVersionLocal);
      program.bindLong(7, getVersionRemote);
    }
  }

  final class Delete_product extends SqlDelightCompiledStatement.Delete {
    public Delete_product(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "DELETE FROM state_product WHERE getProductId = ? AND getEditionId = ?"));
    }

    /**
     * Bind order follows the WHERE clause: the product id first, then the edition id.
     */
    public void bind(@NonNull String getProductId, @NonNull String getEditionId) {
      program.bindString(1, getProductId);
      program.bindString(2, getEditionId);
    }
  }

  final class Delete_products_for_edition extends SqlDelightCompiledStatement.Delete {
    public Delete_products_for_edition(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "DELETE FROM state_product WHERE getEditionId = ?"));
    }

    public void bind(@NonNull String getEditionId) {
      // Removes every row of the given edition, across all products.
      program.bindString(1, getEditionId);
    }
  }

  /**
   * The SQL has no placeholders, so there is no bind method and the statement can be executed as
   * built; it empties the table.
   */
  final class Delete_products extends SqlDelightCompiledStatement.Delete {
    public Delete_products(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(DELETE_PRODUCTS));
    }
  }

  final class Update_billing_server_id extends SqlDelightCompiledStatement.Update {
    public Update_billing_server_id(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "UPDATE state_product\r\n"
          + "SET getBillingServerId = ?\r\n"
          + "WHERE getProductId = ? AND getEditionId = ?"));
    }

    public void bind(@Nullable Long getBillingServerId, @NonNull String getProductId,
        @NonNull String getEditionId) {
      // Parameter 1 is the new SET value and parameters 2 and 3 are the WHERE keys, so the Java
      // argument order matches the placeholder order.
      if (getBillingServerId == null) {
        program.bindNull(1);
      } else {
        program.bindLong(1, getBillingServerId);
      }
      program.bindString(2, getProductId);
      program.bindString(3, getEditionId);
    }
  }

  final class Update_purchase_state extends SqlDelightCompiledStatement.Update {
    public Update_purchase_state(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "UPDATE state_product\r\n"
          + "SET getPurchaseState = ?\r\n"
          + "WHERE getBillingServerId = ?"));
    }

    /**
     * Rows are chosen by billing id rather than by product and edition, so every row carrying that
     * id receives the new state.
     */
    public void bind(int getPurchaseState, @Nullable Long getBillingServerId) {
      program.bindLong(1, getPurchaseState);
      if (getBillingServerId == null) {
        program.bindNull(2);
      } else {
        program.bindLong(2, getBillingServerId);
      }
    }
  }

  final class Reset_purchase_state extends SqlDelightCompiledStatement.Update {
    public Reset_purchase_state(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "UPDATE state_product\r\n"
          + "SET getPurchaseState = ?\r\n"
          + "WHERE getPurchaseState = ?"));
    }

    /**
     * Example: bind(0, 2) sets every row currently in state 2 to state 0.
     */
    public void bind(int newPurchaseState, int oldPurchaseState) {
      program.bindLong(1, newPurchaseState);
      program.bindLong(2, oldPurchaseState);
    }
  }

  final class Update_download_type extends SqlDelightCompiledStatement.Update {
    public Update_download_type(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "UPDATE state_product\r\n"
          + "SET getDownloadType = ?\r\n"
          + "WHERE getProductId = ? AND getEditionId = ?"));
    }

    public void bind(int getDownloadType, @NonNull String getProductId,
        @NonNull String getEditionId) {
      // The SET value is parameter 1, followed by the product id and the edition id that select
      // the row.
      program.bindLong(1, getDownloadType);
      program.bindString(2, getProductId);
      program.bindString(3, getEditionId);
    }
  }

  final class Update_version_local extends SqlDelightCompiledStatement.Update {
    public Update_version_local(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "UPDATE state_product\r\n"
          + "SET getVersionLocal = ?\r\n"
          + "WHERE getProductId = ? AND getEditionId = ?"));
    }

    public void bind(int getVersionLocal, @NonNull String getProductId,
        @NonNull String getEditionId) {
      // Uses the same layout as Update_download_type: the value first, then the two ids.
      program.bindLong(1, getVersionLocal);
      program.bindString(2, getProductId);
      program.bindString(3, getEditionId);
    }
  }

  final class Update_version_remote extends SqlDelightCompiledStatement.Update {
    public Update_version_remote(SQLiteDatabase db) {
      super(TABLE_NAME,
        db.compileStatement(""
          + "UPDATE state_product\r\n"
          + "SET getVersionRemote = ?\r\n"
          + "WHERE getProductId = ? AND getEditionId = ?"));
    }

    public void bind(int getVersionRemote, @NonNull String getProductId,
        @NonNull String getEditionId) {
      // The remote version is bound first, and the product and edition ids follow in WHERE order.
      program.bindLong(1, getVersionRemote);
      program.bindString(2, getProductId);
      program.bindString(3, getEditionId);
    }
  }
}
