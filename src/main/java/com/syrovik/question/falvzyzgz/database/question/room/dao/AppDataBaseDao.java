/*
 * Reads the app's stored code and update time from the "app" table through a SQLiteDatabase passed
 * in by the caller. Callers share one instance that is created on first use.
 */
package com.syrovik.question.falvzyzgz.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrovik.question.fangdichanjjr.entity.AppBean;

public class AppDataBaseDao {
    private static volatile AppDataBaseDao instance = null;
    private AppDataBaseDao() {
    }

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock mean
     * that concurrent first calls create only one instance.
     */
    public static AppDataBaseDao getInstance() {
        if (instance == null) {
            synchronized (AppDataBaseDao.class) {
                if (instance == null)
                    instance = new AppDataBaseDao();
            }
        }
        return instance;
    }

    /**
     * Returns the first row of "app" as an AppBean, or null when the table is empty; any further
     * rows are ignored.
     */
    public AppBean getLocationAppVersion(SQLiteDatabase db){
        AppBean appBean = null;
        Cursor cursor = db.query("app", null, "", null, null, null, null);
        int count = cursor.getCount();
        if (count >0){
            cursor.moveToFirst();
            appBean = parseApp(cursor);
        }
        cursor.close();
        return appBean;
    }

    /**
     * Expects the cursor to sit on a row that has appCode and updateTime columns.
     */
    private AppBean parseApp(Cursor cursor) {
        AppBean appBean = new AppBean();
        appBean.setAppCode(cursor.getString(cursor.getColumnIndex("appCode")));
        appBean.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
        return appBean;
    }
}
