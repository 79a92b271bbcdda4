/*
 * Reads chapter lists, question-relation rows and question counts from a SQLiteDatabase passed in
 * by the caller. Chapter queries pick rows of the "list" table by different column combinations
 * and map them with parseList. Relation queries pick from "listquestionrelation" and map with
 * parseRelationList. Methods that take comma-separated id strings turn them into bound arguments
 * through splitIds, placeholders and withFirst, so the ids never enter the SQL text. Each method
 * returning an Observable runs its query at call time and wraps the finished result with
 * Observable.just.
 */
package com.syrovik.question.falvzyzgz.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrovik.question.falvzyzgz.database.question.room.entity.ListBean;
import com.syrovik.question.falvzyzgz.database.question.room.entity.ListQuestionRelation;
import com.syrovik.question.falvzyzgz.database.question.room.entity.Question;
import com.syrovik.question.falvzyzgz.utils.ConstantUtils;
import com.syrovik.question.falvzyzgz.utils.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class ListBeanDatabaseDao {
    private static volatile ListBeanDatabaseDao instance = null;
    private ListBeanDatabaseDao() {
    }

    /**
     * Double-checked locking with a volatile field, so concurrent first calls share one instance.
     */
    public static ListBeanDatabaseDao getInstance() {
        if (instance == null) {
            synchronized (ListBeanDatabaseDao.class) {
                if (instance == null)
                    instance = new ListBeanDatabaseDao();
            }
        }
        return instance;
    }

    /**
     * Chapters of one parent and type are the rows where both parentId and typeId match. The list
     * is emitted once, and is empty when no row matches.
     */
    public Observable<List<ListBean>> getHomePageChapterList(SQLiteDatabase db,String parentId,String typeId){
        List<ListBean> chapterList = new ArrayList<>();
        Cursor cursor = db.query("list", null, "parentId=? AND typeId=?", new String[]{parentId,typeId}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                ListBean listBean = parseList(cursor);
                chapterList.add(listBean);
            }
            LogUtils.logInfo("" + chapterList.size());
        }
        cursor.close();
        return Observable.just(chapterList);
    }

    /**
     * Matches on typeCode alone; the trailing space in the selection does not change the query.
     */
    public Observable<List<ListBean>> getChapterListByTypeCode(SQLiteDatabase db,String typeCode){
        List<ListBean> chapterList = new ArrayList<>();
        Cursor cursor = db.query("list", null, "typeCode=? ", new String[]{typeCode}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                ListBean listBean = parseList(cursor);
                chapterList.add(listBean);
            }
            LogUtils.logInfo("" + chapterList.size());
        }
        cursor.close();
        return Observable.just(chapterList);
    }

    /**
     * The value is compared with the code column, whatever the parameter is called, so this finds
     * chapters by their own code.
     */
    public Observable<List<ListBean>> getChapterListByCode(SQLiteDatabase db,String typeCode){
        List<ListBean> chapterList = new ArrayList<>();
        Cursor cursor = db.query("list", null, "code=? ", new String[]{typeCode}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                ListBean listBean = parseList(cursor);
                chapterList.add(listBean);
            }
            LogUtils.logInfo("" + chapterList.size());
        }
        cursor.close();
        return Observable.just(chapterList);
    }

    /**
     * Same filter as getHomePageChapterList; the first argument is matched against parentId.
     */
    public Observable<List<ListBean>> getChapterList(SQLiteDatabase db,String typeCode,String typeId){
        List<ListBean> chapterList = new ArrayList<>();
        Cursor cursor = db.query("list", null, "parentId=? and typeId=?", new String[]{typeCode,typeId}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                ListBean listBean = parseList(cursor);
                chapterList.add(listBean);
            }
            LogUtils.logInfo("" + chapterList.size());
        }
        cursor.close();
        return Observable.just(chapterList);
    }

    /**
     * Returns the relations of one special question, leaving out the given question ids. For
     * example, code "S1" and ids "3, 7,,9" give the selection "specialQuestionId=? and questionId
     * not in (?,?,?)" with args ["S1","3","7","9"]. The row count is capped by the ConstantUtils
     * value passed as the limit.
     */
    public List<ListQuestionRelation> queryQuestionRelationList(SQLiteDatabase db,String code,String ids){
        List<ListQuestionRelation> listQuestionRelations = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] idArgs = splitIds(ids);
            cursor = db.query("listquestionrelation", null, "specialQuestionId=? and questionId not in ("+placeholders(idArgs.length)+")", withFirst(code, idArgs),null,null,null, ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT);
            int count = cursor.getCount();
            if (count > 0) {
                while (cursor.moveToNext()) {
                    ListQuestionRelation relation = parseRelationList(cursor);
                    listQuestionRelations.add(relation);
                }
                LogUtils.logInfo("====total===" + listQuestionRelations.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            // The cursor is still null if query itself threw, hence the check.
            if (cursor != null) cursor.close();
        }
        return listQuestionRelations;
    }

    /**
     * Returns up to 15 relations of one typeCode in random order. Grouping by questionId keeps one
     * row per question, so no question appears twice.
     */
    public List<ListQuestionRelation> queryEveryDayQuestionRelationList(SQLiteDatabase db,String typeCode){
        List<ListQuestionRelation> listQuestionRelations = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("listquestionrelation", null, "typeCode=?", new String[]{typeCode},"questionId",null,"random()","15");
            int count = cursor.getCount();
            if (count > 0) {
                while (cursor.moveToNext()) {
                    ListQuestionRelation relation = parseRelationList(cursor);
                    listQuestionRelations.add(relation);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return listQuestionRelations;
    }

    /**
     * Counterpart of queryQuestionRelationList: keeps only the relations whose questionId is in
     * the list, with the same limit and exception handling.
     */
    public List<ListQuestionRelation> queryQuestionRelationByIds(SQLiteDatabase db,String code,String ids){
        List<ListQuestionRelation> listQuestionRelations = new ArrayList<>();
        Cursor cursor = null;
        try {
            String[] idArgs = splitIds(ids);
            cursor = db.query("listquestionrelation", null, "specialQuestionId=? and questionId in ("+placeholders(idArgs.length)+")", withFirst(code, idArgs),null,null,null, ConstantUtils.DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT);
            int count = cursor.getCount();
            if (count > 0) {
                while (cursor.moveToNext()) {
                    ListQuestionRelation relation = parseRelationList(cursor);
                    listQuestionRelations.add(relation);
                }
                LogUtils.logInfo("====total===" + listQuestionRelations.size());
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return listQuestionRelations;
    }

    /**
     * Returns at most 15 relations that have the typeCode and one of the given question ids. With
     * no try block, exceptions from the query reach the caller, unlike in the relation queries
     * above.
     */
    public List<ListQuestionRelation> getEverydayQuestionList(SQLiteDatabase db,String qids,String typeCode){
        List<ListQuestionRelation> relations = new ArrayList<>();
        String[] idArgs = splitIds(qids);
        // withFirst puts typeCode first to fill the first ?, followed by one argument per id.
        Cursor cursor = db.query("listquestionrelation", null, "typeCode = ? and questionId in ("+placeholders(idArgs.length)+")", withFirst(typeCode, idArgs), null, null, "", "15");
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                ListQuestionRelation relation = parseRelationList(cursor);
                relations.add(relation);
            }
            LogUtils.logInfo("" + relations.size());
        }
        cursor.close();
        return relations;
    }

    /**
     * Counts question rows with the given typeCode by fetching them and reading the cursor's row
     * count. Emits 0 when none match.
     */
    public Observable<Integer> getQuestionCount(SQLiteDatabase db,String code){
        Integer count = 0;
        Cursor cursor = db.query("question", null, "typeCode=?", new String[]{code}, null, null, "");
        if (cursor.getCount() > 0){
            count = cursor.getCount();
            LogUtils.logInfo(""+count);
        }
        cursor.close();
        return Observable.just(count);
    }

    /**
     * Same filter as getChapterList: the first argument is compared with parentId, the second with
     * typeId.
     */
    public Observable<List<ListBean>> getChapterListBySpecialType(SQLiteDatabase db,String typeCode,String typeId){
        List<ListBean> chapterList = new ArrayList<>();
        Cursor cursor = db.query("list", null, "parentId=? AND typeId=?", new String[]{typeCode, typeId}, null, null, null);
        int count = cursor.getCount();
        if (count > 0){
            while (cursor.moveToNext()){
                ListBean listBean = parseList(cursor);
                chapterList.add(listBean);
            }
            LogUtils.logInfo("" + chapterList.size());
        }
        cursor.close();
        return Observable.just(chapterList);
    }

    /**
     * Turns "3, 7,,9," into ["3","7","9"]: each piece is trimmed and empty pieces are dropped, so
     * a trailing comma like the one queryQuestionByType leaves has no effect. A null or blank
     * input gives an empty array.
     */
    private static String[] splitIds(String ids) {
        List<String> values = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                String value = id.trim();
                if (!value.isEmpty()) {
                    values.add(value);
                }
            }
        }
        return values.toArray(new String[0]);
    }

    /**
     * Builds one "?" per argument, separated by commas: 3 gives "?,?,?", and 0 gives an empty
     * string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('?');
        }
        return sb.toString();
    }

    /**
     * Puts first in front of rest so that it fills the leading ? in the selection; "S1" with
     * ["3","7"] becomes ["S1","3","7"].
     */
    private static String[] withFirst(String first, String[] rest) {
        String[] args = new String[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }

    /**
     * Maps a list row by column name; flag and subjectNum are read as ints, the rest as strings.
     */
    private ListBean parseList(Cursor cursor) {
        ListBean listBean = new ListBean();
        listBean.setCode(cursor.getString(cursor.getColumnIndex("code")));
        listBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        listBean.setParentId(cursor.getString(cursor.getColumnIndex("parentId")));
        listBean.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        listBean.setTypeId(cursor.getString(cursor.getColumnIndex("typeId")));
        listBean.setFlag(cursor.getInt(cursor.getColumnIndex("flag")));
        listBean.setSubjectNum(cursor.getInt(cursor.getColumnIndex("subjectNum")));
        return listBean;
    }

    /**
     * questionId is read as an int; specialQuestionId and typeCode as strings.
     */
    private ListQuestionRelation parseRelationList(Cursor cursor) {
        ListQuestionRelation listQuestionRelation = new ListQuestionRelation();
        listQuestionRelation.setQuestionId(cursor.getInt(cursor.getColumnIndex("questionId")));
        listQuestionRelation.setSpecialQuestionId(cursor.getString(cursor.getColumnIndex("specialQuestionId")));
        listQuestionRelation.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        return listQuestionRelation;
    }

    /**
     * Reads only id, answer and typeCode; queryQuestionByType uses just the id.
     */
    private Question parseQuestion(Cursor cursor) {
        Question question = new Question();
        question.setId(cursor.getInt(cursor.getColumnIndex("id")));
        question.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
        question.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        return question;
    }

    /**
     * Picks up to limit random questions of a typeCode whose questionType is in type, and returns
     * their ids joined as a string such as "12,5,40,". Returns an empty string when nothing
     * matches or the query fails.
     */
    public String queryQuestionByType(SQLiteDatabase db, String typeCode, Integer type, Integer limit) {
        StringBuffer ids = new StringBuffer();
        Cursor cursor = null;
        try{
            cursor = db.query("question", null, "typeCode=? and questionType in ("+type+")", new String[]{typeCode}, null, null, "RANDOM()", limit+"");
            int count = cursor.getCount();
            if (count >0){
                while (cursor.moveToNext()){
                    Question question = parseQuestion(cursor);
                    // Every id is followed by a comma, the last one included; splitIds drops the
                    // empty piece this leaves.
                    ids.append(question.getId());
                    ids.append(",");
                }
                LogUtils.logInfo("====qids==="+ids.toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return ids.toString();
    }
}
