/*
 * Hands out one cached SQLiteDatabase for question.db and reopens it only when needed.
 * DatabaseHelper.initDataBase must have copied the file first, or the open fails.
 */
package com.syrovik.question.falvzyzgz.database.question;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 只读打开 DatabaseHelper 放好的题库
 */
public class DatabaseUtils {
    private static volatile DatabaseUtils instance = null;
    private SQLiteDatabase database;

    private DatabaseUtils() {
    }

    public static DatabaseUtils getInstance() {
        if (instance == null) {
            synchronized (DatabaseUtils.class) {
                if (instance == null)
                    instance = new DatabaseUtils();
            }
        }
        return instance;
    }

    public synchronized SQLiteDatabase getDatabase(Context context) {
        String path = context.getDatabasePath(DatabaseHelper.DATABASE_NAME).getPath();
        // Reopens when nothing is cached, when the cached handle was closed elsewhere, or when the
        // path resolved from this context differs from the open one.
        if (database == null || !database.isOpen() || !path.equals(database.getPath())) {
            database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        }
        return database;
    }
}
