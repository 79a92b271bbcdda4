/*
 * Declares the Room database behind business.db, which holds per-user study data: collected
 * questions, several kinds of answer records and generated question sets. Room generates the
 * concrete subclass and the body of each abstract DAO getter. Callers take the one shared instance
 * from getInstance and then reach a table through its getter. The schema is version 1, with no
 * exported schema file and no migrations registered, so any change to a listed entity also means
 * changing the version here.
 */
package com.syrovik.question.falvzyzgz.database.business.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syrovik.question.falvzyzgz.database.business.room.dao.CollectRecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.CollectionDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.ErrorRecordDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.MistakeRecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.MkQuestionDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.NoteRecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.NotesDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.PaperQuestionDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.PaperRecordDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.RecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.entity.Collect;
import com.syrovik.question.falvzyzgz.database.business.room.entity.CollectRecord;
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord;
import com.syrovik.question.falvzyzgz.database.business.room.entity.MistakeRecord;
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion;
import com.syrovik.question.falvzyzgz.database.business.room.entity.Note;
import com.syrovik.question.falvzyzgz.database.business.room.entity.NoteRecord;
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion;
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperRecord;
import com.syrovik.question.falvzyzgz.database.business.room.entity.Records;

/**
 * Each class listed here becomes its own table. The record and question-set subclasses get their
 * columns from their shared base classes.
 */
@Database(entities = {Collect.class, Note.class, ErrorRecord.class, NoteRecord.class, MistakeRecord.class,
        CollectRecord.class, Records.class, MkQuestion.class, PaperQuestion.class, PaperRecord.class},
        version = 1, exportSchema = false)
public abstract class BusinessDatabase extends RoomDatabase {

    // volatile makes a fully built instance visible to other threads that skip the lock in
    // getInstance.
    private static volatile BusinessDatabase instance;

    public abstract CollectionDao getCollectionDao();

    public abstract NotesDao getNotesDao();

    public abstract ErrorRecordDao getErrorRecordDao();

    public abstract NoteRecordsDao getNoteRecordDao();

    public abstract MistakeRecordsDao getMistakeRecordDao();

    public abstract CollectRecordsDao getCollectRecordDao();

    public abstract RecordsDao getRecordsDao();

    public abstract MkQuestionDao getMkQuestionDao();

    public abstract PaperQuestionDao getPaperQuestionDao();

    public abstract PaperRecordDao getPaperRecordDao();

    // Double-checked locking keeps later calls cheap through the unlocked check. The second check
    // inside the lock stops two threads that both saw null from each building a database. The
    // application context is used so the singleton does not keep the passed activity or service
    // alive.
    public static BusinessDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BusinessDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            BusinessDatabase.class, "business.db").build();
                }
            }
        }
        return instance;
    }
}
