package com.dorvitia.promo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.crosspromote.model.App;

/**
 * The app record store: one row an app, keyed by package name.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "apps";
    private static final String BY_PACKAGE = "package_name = ?";

    public AppDatabase(Context context) {
        super(context, "apps.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (package_name TEXT PRIMARY KEY, icon_parameter TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveApp(App app) {
        ContentValues values = new ContentValues();
        values.put("package_name", app.getPackageName());
        values.put("icon_parameter", app.getIconParameter());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean hasApp(App app) {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, BY_PACKAGE,
                new String[]{app.getPackageName()}) > 0;
    }

    public App loadApp(App app) throws Exception {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"icon_parameter"}, BY_PACKAGE,
                new String[]{app.getPackageName()}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new Exception("No record for " + app.getPackageName());
            }
            app.setIconParameter(cursor.getString(0));
            return app;
        }
    }
}
