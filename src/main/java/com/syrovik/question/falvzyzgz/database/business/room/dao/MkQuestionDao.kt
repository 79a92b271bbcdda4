/*
 * Room DAO for mk_question, where each row is a practice session with progress columns such as
 * completed, score, serial_number, time, correct_num and already_num. A session is inserted, moved
 * forward with updateMkQuestionSerialNumber, marked done or reset by id, and listed per user and
 * item_code newest-first by create_date. Every write returns Completable or Single, so nothing
 * runs until the caller subscribes.
 */
package com.syrovik.question.falvzyzgz.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface MkQuestionDao {
    /**
     * IGNORE skips a conflicting row and completes; insertMkQuestion below uses Room's default
     * ABORT instead, so a conflict there fails its Single.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun generateQuestionRecord(mkQuestion: MkQuestion): Completable

    /** 新增练习，返回其 id */
    @Insert
    fun insertMkQuestion(mkQuestion: MkQuestion): Single<Long>

    /**
     * Room matches the row by primary key, and if none matches the Completable still completes.
     */
    @Update
    fun updateMkQuestion(mkQuestion: MkQuestion): Completable

    @Delete
    fun removeMkQuestionRecord(mkQuestion: MkQuestion): Completable

    @Query("delete from mk_question where user_id = :userId and item_code = :itemCode")
    fun removeMkQuestionByCode(userId: String, itemCode: String): Completable

    /**
     * Puts the session back to an untouched state by setting completed and all five progress
     * counters to 0.
     */
    @Query("update mk_question set completed = 0,score = 0,serial_number = 0,time = 0,correct_num = 0,already_num = 0 where id = :id")
    fun updateUncompletedPractiseHistory(id: Long): Completable

    /**
     * Only sets completed to 1 and leaves already_num unchanged.
     */
    @Query("update mk_question set completed = 1 where id = :id")
    fun updatePractiseHistoryAlreadyNum(id: Long): Completable

    @Query("delete from mk_question")
    fun removeAllMkQuestion(): Completable

    @Query("select * from mk_question where user_id = :userId and item_code = :itemCode order by create_date desc")
    fun getMkQuestionListByItemCode(userId: String, itemCode: String): Flowable<List<MkQuestion>>

    /**
     * Matches the item itself or any row whose parent_id_all starts with it. For itemCode 12, a
     * parent_id_all of 12,34 becomes 12,34, which is like 12,%, while 123 gives 123, which is not;
     * a NULL parent_id_all never matches.
     */
    @Query("select * from mk_question where user_id = :userId and completed = :status and (item_code = :itemCode or parent_id_all || ',' like :itemCode || ',%') order by create_date desc")
    fun getPractiseHistoryList(
        userId: String,
        status: Int,
        itemCode: String,
    ): Flowable<List<MkQuestion>>

    @Query("select * from mk_question where user_id = :userId and completed = 0 and item_code = :itemCode order by create_date desc")
    fun getUncompletedPractiseHistory(
        userId: String,
        itemCode: String,
    ): Flowable<List<MkQuestion>>

    @Query("update mk_question set serial_number = :serialNumber where id = :id")
    fun updateMkQuestionSerialNumber(id: Long, serialNumber: Int): Completable

    @Query("select * from mk_question where user_id = :userId and item_code = :itemCode and question_id is not null")
    fun getQuestionListByItemCode(userId: String, itemCode: String): Flowable<List<MkQuestion>>

    /**
     * Room's Flowable emits nothing while no row has this id, and then emits again on every change
     * to the table.
     */
    @Query("select * from mk_question where id = :id")
    fun getMkQuestion(id: Long): Flowable<MkQuestion>

}
