package de.jaltara.epaperpdf.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.model.StatePageModel;
import de.jaltara.epaperpdf.model.StateProductModel;

/**
 * Database of the download and purchase states of the issues and their pages.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "epaperpdf.db";
    private static final int DATABASE_VERSION = 1;

    private static DbHelper sInstance;

    @NonNull
    private final Context mContext;

    @NonNull
    public static synchronized DbHelper getInstance(@NonNull Context context) {
        // one helper per application
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new DbHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private DbHelper(@NonNull Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(StateProductModel.CREATE_TABLE);
        db.execSQL(StatePageModel.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // there is only the first version
    }
}
