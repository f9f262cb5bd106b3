/*
 * Defines the tracking_event SQLite table and the typed ways to read and write its rows. Rows come
 * in through Factory's statements; Mapper turns each cursor row into a caller-chosen model by
 * passing the six columns to the Creator held by Factory. Rows go out through Marshal's
 * ContentValues, or through the precompiled Insert_row and Delete_row, which must be bound before
 * they are run. The column constants, CREATE_TABLE and the fixed cursor positions in Mapper must
 * stay in step with each other.
 */
package de.jaltara.epaperpdf.api.json;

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

/**
 * SqlDelight model for the tracking_event table
 */
public interface TrackingEventModel {
    /**
     * Each statement built here reports this name as the single table it touches.
     */
    String TABLE_NAME = "tracking_event";

    /**
     * Column names reuse the getter names, so each constant is both the SQL column and the
     * ContentValues key.
     */
    String GETDBID = "getDbId";

    String GETTIME = "getTime";

    String GETEVENT = "getEvent";

    String GETISSUE = "getIssue";

    String GETELEM = "getElem";

    String GETDURATION = "getDuration";

    /**
     * getDbId is assigned by SQLite on insert, which is why the insert statements never set it;
     * getElem and getDuration are the only nullable columns.
     */
    String CREATE_TABLE = "CREATE TABLE tracking_event (\r\n"
            + "    getDbId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\r\n"
            + "    getTime TEXT NOT NULL,\r\n"
            + "    getEvent TEXT NOT NULL,\r\n"
            + "    getIssue TEXT NOT NULL,\r\n"
            + "    getElem TEXT,\r\n"
            + "    getDuration INTEGER\r\n"
            + ")";

    long getDbId();

    @NonNull String getTime();

    @NonNull String getEvent();

    @NonNull String getIssue();

    @Nullable String getElem();

    @Nullable Long getDuration();

    /**
     * Builds ContentValues keyed by column name; each setter returns this so calls can be chained.
     */
    final class Marshal {
        protected final ContentValues contentValues = new ContentValues();

        /**
         * With a non-null source, all six columns are copied, getDbId included, so the values also
         * carry the row id; with null, the values start empty.
         */
        Marshal(@Nullable TrackingEventModel copy) {
            if (copy != null) {
                getDbId(copy.getDbId());
                getTime(copy.getTime());
                getEvent(copy.getEvent());
                getIssue(copy.getIssue());
                getElem(copy.getElem());
                getDuration(copy.getDuration());
            }
        }

        public ContentValues asContentValues() {
            return contentValues;
        }

        public Marshal getDbId(long getDbId) {
            contentValues.put(GETDBID, getDbId);
            return this;
        }

        public Marshal getTime(String getTime) {
            contentValues.put(GETTIME, getTime);
            return this;
        }

        public Marshal getEvent(String getEvent) {
            contentValues.put(GETEVENT, getEvent);
            return this;
        }

        public Marshal getIssue(String getIssue) {
            contentValues.put(GETISSUE, getIssue);
            return this;
        }

        /**
         * A null argument is stored as an explicit null entry for the column, not left out.
         */
        public Marshal getElem(String getElem) {
            contentValues.put(GETELEM, getElem);
            return this;
        }

        public Marshal getDuration(Long getDuration) {
            contentValues.put(GETDURATION, getDuration);
            return this;
        }
    }

    /**
     * Lets callers choose which TrackingEventModel implementation Mapper builds, with arguments in
     * table column order.
     */
    interface Creator<T extends TrackingEventModel> {
        T create(long getDbId, @NonNull String getTime, @NonNull String getEvent,
                 @NonNull String getIssue, @Nullable String getElem,
                 @Nullable Long getDuration);
    }

    /**
     * Reads by position, not by name, so it relies on SELECT * returning the columns in
     * CREATE_TABLE order: 0 id, 1 time, 2 event, 3 issue, 4 elem, 5 duration.
     */
    final class Mapper<T extends TrackingEventModel> implements RowMapper<T> {
        private final Factory<T> trackingEventModelFactory;

        public Mapper(Factory<T> trackingEventModelFactory) {
            this.trackingEventModelFactory = trackingEventModelFactory;
        }

        @Override
        public T map(@NonNull Cursor cursor) {
            // Columns 4 and 5 are checked with isNull first, so a SQL NULL reaches the model as
            // null rather than being read as a value.
            return trackingEventModelFactory.creator.create(
                    cursor.getLong(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getLong(5)
            );
        }
    }

    /**
     * Holds the Creator that both mappers use and builds the SQL statements for the table.
     */
    final class Factory<T extends TrackingEventModel> {
        public final Creator<T> creator;

        public Factory(Creator<T> creator) {
            this.creator = creator;
        }

        @Deprecated
        public Marshal marshal(@Nullable TrackingEventModel copy) {
            return new Marshal(copy);
        }

        @Deprecated
        public Marshal marshal() {
            return new Marshal(null);
        }

        public SqlDelightStatement select_all() {
            String sql = ""
                    + "SELECT *\r\n"
                    + "FROM tracking_event";

            // No bind arguments are needed because the query has no placeholders.
            return new SqlDelightStatement(sql,
                    new String[0],
                    Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Numbered placeholders are appended only for values that go into args, so the two stay
         * aligned: insert_row("t", "e", "i", null, 5L) yields VALUES (?1, ?2, ?3, null, 5) with
         * args [t, e, i].
         */
        @Deprecated
        public SqlDelightStatement insert_row(@NonNull String getTime, @NonNull String getEvent,
                                              @NonNull String getIssue, @Nullable String getElem,
                                              @Nullable Long getDuration) {
            List<String> args = new ArrayList<String>();
            StringBuilder sql = new StringBuilder();
            sql.append("INSERT INTO tracking_event(getTime, getEvent, getIssue, getElem, getDuration)\r\n"
                    + "VALUES (");
            sql.append('?');
            sql.append(1);
            args.add(getTime);
            sql.append(", ");
            sql.append('?');
            sql.append(2);
            args.add(getEvent);
            sql.append(", ");
            sql.append('?');
            sql.append(3);
            args.add(getIssue);
            sql.append(", ");
            if (getElem == null) {
                sql.append("null");
            } else {
                sql.append('?');
                sql.append(4);
                args.add(getElem);
            }
            sql.append(", ");
            // The duration is written into the SQL text as a number, so it never adds a bind
            // argument.
            if (getDuration == null) {
                sql.append("null");
            } else {
                sql.append(getDuration);
            }
            sql.append(")");

            return new SqlDelightStatement(sql.toString(),
                    args.toArray(new String[args.size()]),
                    Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * The id is a long concatenated into the WHERE clause, so the args array stays empty.
         */
        @Deprecated
        public SqlDelightStatement delete_row(long getDbId) {
            List<String> args = new ArrayList<String>();
            String sql = ""
                    + "DELETE\r\n"
                    + "FROM tracking_event\r\n"
                    + "WHERE getDbId = " + getDbId;

            return new SqlDelightStatement(sql,
                    args.toArray(new String[args.size()]),
                    Collections.<String>singleton(TABLE_NAME));
        }

        /**
         * Returns a new Mapper on each call; it shares this factory's Creator.
         */
        public Mapper<T> select_allMapper() {
            return new Mapper<T>(this);
        }

        /**
         * Returns zero or one row, since getDbId is the primary key.
         */
        public SqlDelightStatement select_for_db_id(long getDbId) {
            List<String> args = new ArrayList<String>();
            String sql = ""
                    + "SELECT *\r\n"
                    + "FROM tracking_event\r\n"
                    + "WHERE getDbId = " + getDbId;

            return new SqlDelightStatement(sql,
                    args.toArray(new String[args.size()]),
                    Collections.<String>singleton(TABLE_NAME));
        }

        public Mapper<T> select_for_db_idMapper() {
            return new Mapper<T>(this);
        }
    }

    /**
     * Compiles the insert once against the given database; call bind before each execution, since
     * every placeholder from 1 to 5 is set there.
     */
    final class Insert_row extends SqlDelightCompiledStatement.Insert {
        public Insert_row(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                    + "INSERT INTO tracking_event(getTime, getEvent, getIssue, getElem, getDuration)\r\n"
                    + "VALUES (?, ?, ?, ?, ?)"));
        }

        /**
         * Nullable values go through bindNull, so a previous execution's value is never left on
         * those placeholders.
         */
        public void bind(@NonNull String getTime, @NonNull String getEvent,
                         @NonNull String getIssue, @Nullable String getElem,
                         @Nullable Long getDuration) {
            program.bindString(1, getTime);
            program.bindString(2, getEvent);
            program.bindString(3, getIssue);
            if (getElem == null) {
                program.bindNull(4);
            } else {
                program.bindString(4, getElem);
            }
            if (getDuration == null) {
                program.bindNull(5);
            } else {
                program.bindLong(5, getDuration);
            }
        }
    }

    /**
     * Compiled delete by primary key; bind sets the single placeholder.
     */
    final class Delete_row extends SqlDelightCompiledStatement.Delete {
        public Delete_row(SQLiteDatabase database) {
            super(TABLE_NAME, database.compileStatement(""
                    + "DELETE\r\n"
                    + "FROM tracking_event\r\n"
                    + "WHERE getDbId = ?"));
        }

        public void bind(long getDbId) {
            program.bindLong(1, getDbId);
        }
    }
}
