/*
 * Looks up rows of the "question" table by id, by id list, by id list plus question type, and by
 * text, mapping each row into a Question with parseQuestion. Comma-separated id strings are split
 * with splitIds, and each id is bound as its own argument with placeholders, so the ids never
 * enter the SQL text. Every method runs on the calling thread and closes its cursor before
 * returning; queryQuestionById wraps its result in an Observable.
 */
package com.syrovik.question.falvzyzgz.database.question.room.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syrovik.question.falvzyzgz.database.question.room.entity.Question;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class QuestionDatabaseDao {
    private static volatile QuestionDatabaseDao instance = null;
    private QuestionDatabaseDao() {
    }

    /**
     * Double-checked locking with a volatile field, so only one instance is created.
     */
    public static QuestionDatabaseDao getInstance() {
        if (instance == null) {
            synchronized (QuestionDatabaseDao.class) {
                if (instance == null)
                    instance = new QuestionDatabaseDao();
            }
        }
        return instance;
    }

    /**
     * Returns null when no row has this id; if several rows matched, the last one read would be
     * kept.
     */
    public Question queryQuestion(SQLiteDatabase db,int id) {
        Question question = null;
        Cursor cursor = db.query("question", null, "id=?", new String[]{String.valueOf(id)}, null, null, null);
        int count = cursor.getCount();
        if (count >0){
            while (cursor.moveToNext()){
                question = parseQuestion(cursor);
            }
        }
        cursor.close();
        return question;
    }

    /**
     * For example, "4, 8,15" binds ["4","8","15"] to "id in (?,?,?)". Rows come back in SQLite's
     * order, not the order of the string, and an id listed twice still yields its row once.
     */
    public List<Question> queryMyQuestionByIds(SQLiteDatabase db,String ids) {
        List<Question> questions = new ArrayList<>();
        String[] idArgs = splitIds(ids);
        Cursor cursor = db.query("question", null, " id in ("+placeholders(idArgs.length)+") ", idArgs, null, null, null);
        int count = cursor.getCount();
        if (count >0){
            while (cursor.moveToNext()){
                questions.add(parseQuestion(cursor));
            }
        }
        cursor.close();

        return questions;
    }

    /**
     * Runs the same query and mapping as queryMyQuestionByIds.
     */
    public List<Question> queryQuestionByPaperIds(SQLiteDatabase db,String ids) {
        List<Question> questions = new ArrayList<>();
        String[] idArgs = splitIds(ids);
        Cursor cursor = db.query("question", null, " id in ("+placeholders(idArgs.length)+")", idArgs, null, null, null);
        int count = cursor.getCount();
        if (count >0){
            while (cursor.moveToNext()){
                questions.add(parseQuestion(cursor));
            }
        }
        cursor.close();

        return questions;
    }

    /**
     * questionType must not be null, because equals is called on it. The value "4" is widened to
     * types 4 through 9; any other value is split on commas like the ids. For example, ids "1,2"
     * and type "4" give "id in (?,?) and questionType in (?,?,?,?,?,?)" with args
     * ["1","2","4","5","6","7","8","9"].
     */
    public List<Question> queryQuestionByIds(SQLiteDatabase db,String ids,String questionType) {
        List<Question> questions = new ArrayList<>();
        String questionTypes = questionType.equals("4")?"4,5,6,7,8,9":questionType;
        String[] idArgs = splitIds(ids);
        String[] typeArgs = splitIds(questionTypes);
        // The id arguments come first, then the type arguments, matching the order of the two
        // placeholder groups in the selection.
        String[] args = new String[idArgs.length + typeArgs.length];
        System.arraycopy(idArgs, 0, args, 0, idArgs.length);
        System.arraycopy(typeArgs, 0, args, idArgs.length, typeArgs.length);
        Cursor cursor = db.query("question", null, " id in ("+placeholders(idArgs.length)+") and questionType in ("+placeholders(typeArgs.length)+")", args, null, null, null);
        int count = cursor.getCount();
        if (count >0){
            while (cursor.moveToNext()){
                questions.add(parseQuestion(cursor));
            }
        }
        cursor.close();

        return questions;
    }

    /**
     * Substring search: the text is wrapped in % for LIKE. The orderBy string also carries a limit
     * clause, so at most 100 rows come back, sorted by id.
     */
    public List<Question> queryQuestionByQuestion(SQLiteDatabase db,String question) {
        List<Question> questions = new ArrayList<>();
        Cursor cursor = db.query("question", null, " question like ? ", new String[]{"%"+question+"%"}, null, null, " id limit 100");
        int count = cursor.getCount();
        if (count >0){
            while (cursor.moveToNext()){
                questions.add(parseQuestion(cursor));
            }
        }
        cursor.close();

        return questions;
    }

    /**
     * Emits the question once, or completes without emitting when no row matches, because RxJava
     * does not allow a null item.
     */
    public Observable<Question> queryQuestionById(SQLiteDatabase db,int id) {
        Question question = null;
        Cursor cursor = db.query("question", null, "id=?", new String[]{String.valueOf(id)}, null, null, null);
        int count = cursor.getCount();
        if (count >0){
            while (cursor.moveToNext()){
                question = parseQuestion(cursor);
            }
        }
        cursor.close();
        return question == null ? Observable.empty() : Observable.just(question);
    }

    /**
     * Trims each comma-separated piece and drops empty pieces; null gives an empty array.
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
     * 3 gives "?,?,?", and 0 gives an empty string.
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
     * Sets answer only when the column is not null, so a NULL answer leaves the bean's own
     * default. id is read as a long here.
     */
    private Question parseQuestion(Cursor cursor) {
        Question question = new Question();
        question.setId(cursor.getLong(cursor.getColumnIndex("id")));
        question.setQuestionType(cursor.getInt(cursor.getColumnIndex("questionType")));
        question.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
        if (cursor.getString(cursor.getColumnIndex("answer")) != null) {
            question.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
        }
        question.setResolve(cursor.getString(cursor.getColumnIndex("resolve")));
        question.setTypeCode(cursor.getString(cursor.getColumnIndex("typeCode")));
        question.setAnswerJson(cursor.getString(cursor.getColumnIndex("answerJson")));
        return question;
    }
}
