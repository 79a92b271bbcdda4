package com.syrovik.question.falvzyzgz.database.business.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syrovik.question.falvzyzgz.database.business.room.dao.CollectRecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.CollectRecordsDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.CollectionDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.CollectionDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.ErrorRecordDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.ErrorRecordDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.MistakeRecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.MistakeRecordsDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.MkQuestionDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.MkQuestionDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.NoteRecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.NoteRecordsDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.NotesDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.NotesDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.PaperQuestionDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.PaperQuestionDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.PaperRecordDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.PaperRecordDao_Impl;
import com.syrovik.question.falvzyzgz.database.business.room.dao.RecordsDao;
import com.syrovik.question.falvzyzgz.database.business.room.dao.RecordsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BusinessDatabase_Impl extends BusinessDatabase {
  private volatile CollectionDao _collectionDao;

  private volatile NotesDao _notesDao;

  private volatile ErrorRecordDao _errorRecordDao;

  private volatile NoteRecordsDao _noteRecordsDao;

  private volatile MistakeRecordsDao _mistakeRecordsDao;

  private volatile CollectRecordsDao _collectRecordsDao;

  private volatile RecordsDao _recordsDao;

  private volatile MkQuestionDao _mkQuestionDao;

  private volatile PaperQuestionDao _paperQuestionDao;

  private volatile PaperRecordDao _paperRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `parentIdAll` TEXT, `rawAddTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collect_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `dayId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `day_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `error_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exam_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mk_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `code` TEXT, `itemName` TEXT, `isSubmit` INTEGER NOT NULL, `addTime` TEXT, `parentIdAll` TEXT, `questionIds` TEXT, `totalNum` INTEGER NOT NULL, `alreadyNum` INTEGER NOT NULL, `serialNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mistake_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paper_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `code` TEXT, `itemName` TEXT, `isSubmit` INTEGER NOT NULL, `addTime` TEXT, `parentIdAll` TEXT, `questionIds` TEXT, `totalNum` INTEGER NOT NULL, `alreadyNum` INTEGER NOT NULL, `serialNumber` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paper_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `paperId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `content` TEXT, `code` TEXT, `parentIdAll` TEXT, `rawAddTime` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `questionId` INTEGER, `code` TEXT, `isRight` INTEGER NOT NULL, `userAnswer` TEXT, `parentIdAll` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '947dd21c9409d579487f4d50625785d5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `collect`");
        _db.execSQL("DROP TABLE IF EXISTS `collect_record`");
        _db.execSQL("DROP TABLE IF EXISTS `day_question`");
        _db.execSQL("DROP TABLE IF EXISTS `day_record`");
        _db.execSQL("DROP TABLE IF EXISTS `error_question`");
        _db.execSQL("DROP TABLE IF EXISTS `error_record`");
        _db.execSQL("DROP TABLE IF EXISTS `exam_record`");
        _db.execSQL("DROP TABLE IF EXISTS `mk_question`");
        _db.execSQL("DROP TABLE IF EXISTS `note_record`");
        _db.execSQL("DROP TABLE IF EXISTS `mistake_record`");
        _db.execSQL("DROP TABLE IF EXISTS `paper_question`");
        _db.execSQL("DROP TABLE IF EXISTS `paper_record`");
        _db.execSQL("DROP TABLE IF EXISTS `note`");
        _db.execSQL("DROP TABLE IF EXISTS `record`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCollect = new HashMap<String, TableInfo.Column>(6);
        _columnsCollect.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollect.put("rawAddTime", new TableInfo.Column("rawAddTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollect = new TableInfo("collect", _columnsCollect, _foreignKeysCollect, _indicesCollect);
        final TableInfo _existingCollect = TableInfo.read(_db, "collect");
        if (!_infoCollect.equals(_existingCollect)) {
          return new RoomOpenHelper.ValidationResult(false, "collect(com.syrovik.question.falvzyzgz.database.business.room.entity.Collect).\n"
                  + " Expected:\n" + _infoCollect + "\n"
                  + " Found:\n" + _existingCollect);
        }
        final HashMap<String, TableInfo.Column> _columnsCollectRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsCollectRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectRecord = new TableInfo("collect_record", _columnsCollectRecord, _foreignKeysCollectRecord, _indicesCollectRecord);
        final TableInfo _existingCollectRecord = TableInfo.read(_db, "collect_record");
        if (!_infoCollectRecord.equals(_existingCollectRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "collect_record(com.syrovik.question.falvzyzgz.database.business.room.entity.CollectRecord).\n"
                  + " Expected:\n" + _infoCollectRecord + "\n"
                  + " Found:\n" + _existingCollectRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsDayQuestion = new HashMap<String, TableInfo.Column>(5);
        _columnsDayQuestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayQuestion.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayQuestion.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayQuestion.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayQuestion = new TableInfo("day_question", _columnsDayQuestion, _foreignKeysDayQuestion, _indicesDayQuestion);
        final TableInfo _existingDayQuestion = TableInfo.read(_db, "day_question");
        if (!_infoDayQuestion.equals(_existingDayQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "day_question(com.syrovik.question.falvzyzgz.database.business.room.entity.DayQuesiton).\n"
                  + " Expected:\n" + _infoDayQuestion + "\n"
                  + " Found:\n" + _existingDayQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsDayRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsDayRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDayRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDayRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDayRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDayRecord = new TableInfo("day_record", _columnsDayRecord, _foreignKeysDayRecord, _indicesDayRecord);
        final TableInfo _existingDayRecord = TableInfo.read(_db, "day_record");
        if (!_infoDayRecord.equals(_existingDayRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "day_record(com.syrovik.question.falvzyzgz.database.business.room.entity.DayRecord).\n"
                  + " Expected:\n" + _infoDayRecord + "\n"
                  + " Found:\n" + _existingDayRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorQuestion = new HashMap<String, TableInfo.Column>(4);
        _columnsErrorQuestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorQuestion.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorQuestion.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorQuestion.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorQuestion = new TableInfo("error_question", _columnsErrorQuestion, _foreignKeysErrorQuestion, _indicesErrorQuestion);
        final TableInfo _existingErrorQuestion = TableInfo.read(_db, "error_question");
        if (!_infoErrorQuestion.equals(_existingErrorQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "error_question(com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorQuestion).\n"
                  + " Expected:\n" + _infoErrorQuestion + "\n"
                  + " Found:\n" + _existingErrorQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsErrorRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsErrorRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsErrorRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysErrorRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesErrorRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoErrorRecord = new TableInfo("error_record", _columnsErrorRecord, _foreignKeysErrorRecord, _indicesErrorRecord);
        final TableInfo _existingErrorRecord = TableInfo.read(_db, "error_record");
        if (!_infoErrorRecord.equals(_existingErrorRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "error_record(com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord).\n"
                  + " Expected:\n" + _infoErrorRecord + "\n"
                  + " Found:\n" + _existingErrorRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsExamRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsExamRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExamRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExamRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExamRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExamRecord = new TableInfo("exam_record", _columnsExamRecord, _foreignKeysExamRecord, _indicesExamRecord);
        final TableInfo _existingExamRecord = TableInfo.read(_db, "exam_record");
        if (!_infoExamRecord.equals(_existingExamRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "exam_record(com.syrovik.question.falvzyzgz.database.business.room.entity.ExamRecord).\n"
                  + " Expected:\n" + _infoExamRecord + "\n"
                  + " Found:\n" + _existingExamRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsMkQuestion = new HashMap<String, TableInfo.Column>(11);
        _columnsMkQuestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("isSubmit", new TableInfo.Column("isSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("addTime", new TableInfo.Column("addTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("questionIds", new TableInfo.Column("questionIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("totalNum", new TableInfo.Column("totalNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("alreadyNum", new TableInfo.Column("alreadyNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMkQuestion.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMkQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMkQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMkQuestion = new TableInfo("mk_question", _columnsMkQuestion, _foreignKeysMkQuestion, _indicesMkQuestion);
        final TableInfo _existingMkQuestion = TableInfo.read(_db, "mk_question");
        if (!_infoMkQuestion.equals(_existingMkQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "mk_question(com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion).\n"
                  + " Expected:\n" + _infoMkQuestion + "\n"
                  + " Found:\n" + _existingMkQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsNoteRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsNoteRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteRecord = new TableInfo("note_record", _columnsNoteRecord, _foreignKeysNoteRecord, _indicesNoteRecord);
        final TableInfo _existingNoteRecord = TableInfo.read(_db, "note_record");
        if (!_infoNoteRecord.equals(_existingNoteRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "note_record(com.syrovik.question.falvzyzgz.database.business.room.entity.NoteRecord).\n"
                  + " Expected:\n" + _infoNoteRecord + "\n"
                  + " Found:\n" + _existingNoteRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsMistakeRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsMistakeRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMistakeRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMistakeRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMistakeRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMistakeRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMistakeRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMistakeRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMistakeRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMistakeRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMistakeRecord = new TableInfo("mistake_record", _columnsMistakeRecord, _foreignKeysMistakeRecord, _indicesMistakeRecord);
        final TableInfo _existingMistakeRecord = TableInfo.read(_db, "mistake_record");
        if (!_infoMistakeRecord.equals(_existingMistakeRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "mistake_record(com.syrovik.question.falvzyzgz.database.business.room.entity.MistakeRecord).\n"
                  + " Expected:\n" + _infoMistakeRecord + "\n"
                  + " Found:\n" + _existingMistakeRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsPaperQuestion = new HashMap<String, TableInfo.Column>(11);
        _columnsPaperQuestion.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("isSubmit", new TableInfo.Column("isSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("addTime", new TableInfo.Column("addTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("questionIds", new TableInfo.Column("questionIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("totalNum", new TableInfo.Column("totalNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("alreadyNum", new TableInfo.Column("alreadyNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperQuestion.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaperQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaperQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaperQuestion = new TableInfo("paper_question", _columnsPaperQuestion, _foreignKeysPaperQuestion, _indicesPaperQuestion);
        final TableInfo _existingPaperQuestion = TableInfo.read(_db, "paper_question");
        if (!_infoPaperQuestion.equals(_existingPaperQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "paper_question(com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion).\n"
                  + " Expected:\n" + _infoPaperQuestion + "\n"
                  + " Found:\n" + _existingPaperQuestion);
        }
        final HashMap<String, TableInfo.Column> _columnsPaperRecord = new HashMap<String, TableInfo.Column>(8);
        _columnsPaperRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperRecord.put("paperId", new TableInfo.Column("paperId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaperRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaperRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaperRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaperRecord = new TableInfo("paper_record", _columnsPaperRecord, _foreignKeysPaperRecord, _indicesPaperRecord);
        final TableInfo _existingPaperRecord = TableInfo.read(_db, "paper_record");
        if (!_infoPaperRecord.equals(_existingPaperRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "paper_record(com.syrovik.question.falvzyzgz.database.business.room.entity.PaperRecord).\n"
                  + " Expected:\n" + _infoPaperRecord + "\n"
                  + " Found:\n" + _existingPaperRecord);
        }
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(7);
        _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("rawAddTime", new TableInfo.Column("rawAddTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "note");
        if (!_infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "note(com.syrovik.question.falvzyzgz.database.business.room.entity.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(7);
        _columnsRecord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("questionId", new TableInfo.Column("questionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("isRight", new TableInfo.Column("isRight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("parentIdAll", new TableInfo.Column("parentIdAll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo("record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
        final TableInfo _existingRecord = TableInfo.read(_db, "record");
        if (!_infoRecord.equals(_existingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "record(com.syrovik.question.falvzyzgz.database.business.room.entity.Records).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "947dd21c9409d579487f4d50625785d5", "0a09c12c93ed194bb1e04c03c52c9c33");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collect","collect_record","day_question","day_record","error_question","error_record","exam_record","mk_question","note_record","mistake_record","paper_question","paper_record","note","record");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `collect`");
      _db.execSQL("DELETE FROM `collect_record`");
      _db.execSQL("DELETE FROM `day_question`");
      _db.execSQL("DELETE FROM `day_record`");
      _db.execSQL("DELETE FROM `error_question`");
      _db.execSQL("DELETE FROM `error_record`");
      _db.execSQL("DELETE FROM `exam_record`");
      _db.execSQL("DELETE FROM `mk_question`");
      _db.execSQL("DELETE FROM `note_record`");
      _db.execSQL("DELETE FROM `mistake_record`");
      _db.execSQL("DELETE FROM `paper_question`");
      _db.execSQL("DELETE FROM `paper_record`");
      _db.execSQL("DELETE FROM `note`");
      _db.execSQL("DELETE FROM `record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotesDao.class, NotesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ErrorRecordDao.class, ErrorRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoteRecordsDao.class, NoteRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MistakeRecordsDao.class, MistakeRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectRecordsDao.class, CollectRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordsDao.class, RecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MkQuestionDao.class, MkQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaperQuestionDao.class, PaperQuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaperRecordDao.class, PaperRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public CollectionDao getCollectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  @Override
  public NotesDao getNotesDao() {
    if (_notesDao != null) {
      return _notesDao;
    } else {
      synchronized(this) {
        if(_notesDao == null) {
          _notesDao = new NotesDao_Impl(this);
        }
        return _notesDao;
      }
    }
  }

  @Override
  public ErrorRecordDao getErrorRecordDao() {
    if (_errorRecordDao != null) {
      return _errorRecordDao;
    } else {
      synchronized(this) {
        if(_errorRecordDao == null) {
          _errorRecordDao = new ErrorRecordDao_Impl(this);
        }
        return _errorRecordDao;
      }
    }
  }

  @Override
  public NoteRecordsDao getNoteRecordDao() {
    if (_noteRecordsDao != null) {
      return _noteRecordsDao;
    } else {
      synchronized(this) {
        if(_noteRecordsDao == null) {
          _noteRecordsDao = new NoteRecordsDao_Impl(this);
        }
        return _noteRecordsDao;
      }
    }
  }

  @Override
  public MistakeRecordsDao getMistakeRecordDao() {
    if (_mistakeRecordsDao != null) {
      return _mistakeRecordsDao;
    } else {
      synchronized(this) {
        if(_mistakeRecordsDao == null) {
          _mistakeRecordsDao = new MistakeRecordsDao_Impl(this);
        }
        return _mistakeRecordsDao;
      }
    }
  }

  @Override
  public CollectRecordsDao getCollectRecordDao() {
    if (_collectRecordsDao != null) {
      return _collectRecordsDao;
    } else {
      synchronized(this) {
        if(_collectRecordsDao == null) {
          _collectRecordsDao = new CollectRecordsDao_Impl(this);
        }
        return _collectRecordsDao;
      }
    }
  }

  @Override
  public RecordsDao getRecordsDao() {
    if (_recordsDao != null) {
      return _recordsDao;
    } else {
      synchronized(this) {
        if(_recordsDao == null) {
          _recordsDao = new RecordsDao_Impl(this);
        }
        return _recordsDao;
      }
    }
  }

  @Override
  public MkQuestionDao getMkQuestionDao() {
    if (_mkQuestionDao != null) {
      return _mkQuestionDao;
    } else {
      synchronized(this) {
        if(_mkQuestionDao == null) {
          _mkQuestionDao = new MkQuestionDao_Impl(this);
        }
        return _mkQuestionDao;
      }
    }
  }

  @Override
  public PaperQuestionDao getPaperQuestionDao() {
    if (_paperQuestionDao != null) {
      return _paperQuestionDao;
    } else {
      synchronized(this) {
        if(_paperQuestionDao == null) {
          _paperQuestionDao = new PaperQuestionDao_Impl(this);
        }
        return _paperQuestionDao;
      }
    }
  }

  @Override
  public PaperRecordDao getPaperRecordDao() {
    if (_paperRecordDao != null) {
      return _paperRecordDao;
    } else {
      synchronized(this) {
        if(_paperRecordDao == null) {
          _paperRecordDao = new PaperRecordDao_Impl(this);
        }
        return _paperRecordDao;
      }
    }
  }
}
