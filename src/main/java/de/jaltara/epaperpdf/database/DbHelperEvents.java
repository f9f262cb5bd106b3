package de.jaltara.epaperpdf.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.api.json.TrackingEventModel;

/**
 * Database of the tracking events waiting to be sent.
 */
public class DbHelperEvents extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "epaperpdf_events.db";
    private static final int DATABASE_VERSION = 1;

    private static DbHelperEvents sInstance;

    @NonNull
    private final Context mContext;

    @NonNull
    public static synchronized DbHelperEvents getInstance(@NonNull Context context) {
        // one helper per application
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new DbHelperEvents(context.getApplicationContext());
        }
        return sInstance;
    }

    private DbHelperEvents(@NonNull Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TrackingEventModel.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // there is only the first version
    }
}
