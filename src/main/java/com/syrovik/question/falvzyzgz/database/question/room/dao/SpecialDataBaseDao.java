/*
 * Loads the rows of the "special" table for one typeCode through a SQLiteDatabase passed in by the
 * caller, maps each into a Special, and hands the finished list to RxJava with Observable.just.
 * The query runs on the calling thread at call time, and callers share one instance created on
 * first use.
 */
package com.syrovik.question.falvzyzgz.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrovik.question.falvzyzgz.database.question.room.entity.Special;
import com.syrovik.question.falvzyzgz.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

public class SpecialDataBaseDao {
    private static volatile SpecialDataBaseDao instance = null;
    private SpecialDataBaseDao() {
    }

    /**
     * Double-checked locking with a volatile field, so concurrent first calls create only one
     * instance.
     */
    public static SpecialDataBaseDao getInstance() {
        if (instance == null) {
            synchronized (SpecialDataBaseDao.class) {
                if (instance == null)
                    instance = new SpecialDataBaseDao();
            }
        }
        return instance;
    }

    /**
     * Emits exactly one list, which is empty when no row has the typeCode. The cursor is closed
     * before the Observable is built, so subscribers never touch the database.
     */
    public Observable<ArrayList<Special>> getHomPageSpecialList(SQLiteDatabase db,String typeCode){
        ArrayList<Special> specials = new ArrayList<>();
        Cursor cursor = db.query("special", null, "typeCode=?", new String[]{typeCode}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                Special special = parseSpecial(cursor);
                specials.add(special);
            }
            LogUtils.logInfo("" + specials.size());
        }
        cursor.close();

        return Observable.just(specials);
    }

    /**
     * Copies typeCode, typeId, typeName and subjectNum by column name; subjectNum is read as an
     * int.
     */
    private Special parseSpecial(Cursor cursor) {
        Special special = new Special();
        special.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        special.setTypeId(cursor.getString(cursor.getColumnIndex("typeId")));
        special.setTypeName(cursor.getString(cursor.getColumnIndex("typeName")));
        special.setSubjectNum(cursor.getInt(cursor.getColumnIndex("subjectNum")));
        return special;
    }

}
