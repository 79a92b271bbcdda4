/*
 * Queries the "kemu" table through a SQLiteDatabase passed in by the caller and maps each row into
 * a KeMuBean holding typeCode, typeDesc, parentId and appCode. The public queries differ only in
 * the filter: a fixed appCode for the first level, parentId for the children of a given entry, and
 * typeCode for lookups by code. The typeCode lookup comes either as a plain list or wrapped in an
 * Observable. Every method closes its cursor before returning, and callers share one instance
 * created on first use.
 */
package com.syrovik.question.falvzyzgz.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrovik.question.falvzyzgz.entity.KeMuBean;
import com.syrovik.question.falvzyzgz.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class KeMuDataBaseDao {
    private static volatile KeMuDataBaseDao instance = null;
    private KeMuDataBaseDao() {
    }

    /**
     * Double-checked locking on the class, with a volatile field, so only one instance is ever
     * published.
     */
    public static KeMuDataBaseDao getInstance() {
        if (instance == null) {
            synchronized (KeMuDataBaseDao.class) {
                if (instance == null)
                    instance = new KeMuDataBaseDao();
            }
        }
        return instance;
    }

    /**
     * First-level entries are the rows whose appCode equals the fixed literal in the selection
     * arguments. Returns an empty list, never null, when nothing matches.
     */
    public List<KeMuBean> queryKeMuFirstCategory(SQLiteDatabase db){
        List<KeMuBean> keMuList = new ArrayList<>();
        Cursor cursor = db.query("kemu", null, "appCode=?", new String[]{"dsfks"}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                KeMuBean keMuBean = parseKeMu(cursor);
                keMuList.add(keMuBean);
            }
            // Logs only the number of rows read.
            LogUtils.logInfo("" + keMuList.size());
        }
        cursor.close();
        return keMuList;
    }

    /**
     * Second-level entries: every row whose parentId equals the given value. For example, parentId
     * "12" returns all rows that list "12" as their parent.
     */
    public List<KeMuBean> queryKeMuSecondCategory(SQLiteDatabase db,String parentId){
        List<KeMuBean> keMuList = new ArrayList<>();
        Cursor cursor = db.query("kemu", null, "parentId=?", new String[]{parentId}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                KeMuBean keMuBean = parseKeMu(cursor);
                keMuList.add(keMuBean);
            }
            LogUtils.logInfo("" + keMuList.size());
        }
        cursor.close();
        return keMuList;
    }

    /**
     * Runs the query right away on the calling thread and wraps the finished list with
     * Observable.just. Subscribers get exactly one list, possibly empty, and no database work
     * waits for subscription.
     */
    public Observable<List<KeMuBean>> queryTypeNameByCode(SQLiteDatabase db,String typeCode){
        List<KeMuBean> typeNames = new ArrayList<>();
        Cursor cursor = db.query("kemu", null, "typeCode=?", new String[]{typeCode}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                KeMuBean keMuBean = parseKeMu(cursor);
                typeNames.add(keMuBean);
            }
            // Logs the whole list, so the output depends on KeMuBean's toString.
            LogUtils.logInfo("" + typeNames);
        }
        cursor.close();
        return Observable.just(typeNames);
    }

    /**
     * Same query and mapping as queryTypeNameByCode, but returns the list directly instead of an
     * Observable.
     */
    public List<KeMuBean> queryTypeNameByCodeMain(SQLiteDatabase db,String typeCode){
        List<KeMuBean> typeNames = new ArrayList<>();
        Cursor cursor = db.query("kemu", null, "typeCode=?", new String[]{typeCode}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                KeMuBean keMuBean = parseKeMu(cursor);
                typeNames.add(keMuBean);
            }
            LogUtils.logInfo("" + typeNames);
        }
        cursor.close();
        return typeNames;
    }

    /**
     * Reads by column name, so column order does not matter; no id is copied into the bean.
     */
    private KeMuBean parseKeMu(Cursor cursor) {
        KeMuBean keMuBean = new KeMuBean();
        keMuBean.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        keMuBean.setTypeDesc(cursor.getString(cursor.getColumnIndex("typeDesc")));
        keMuBean.setParentId(cursor.getString(cursor.getColumnIndex("parentId")));
        keMuBean.setAppCode(cursor.getString(cursor.getColumnIndex("appCode")));
        return keMuBean;
    }

}
