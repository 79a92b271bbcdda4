/*
 * Room DAO for paper_question, where each row is a paper attempt with completed, score,
 * serial_number, time and already_num columns. Attempts are inserted, their position is saved
 * through updatePaperQuestionSerialNumber, and they are finished or reset by id. They are listed
 * per user and item_code newest-first. All writes are Completable and only run on subscription.
 */
package com.syrovik.question.falvzyzgz.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

@Dao
interface PaperQuestionDao {
    /**
     * Conflicting inserts are dropped quietly, so an existing attempt row is kept as is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun generateQuestionRecord(paperQuestion: PaperQuestion): Completable

    @Delete
    fun removePaperQuestionRecord(paperQuestion: PaperQuestion): Completable

    @Query("delete from paper_question where user_id = :userId and item_code = :itemCode")
    fun removePaperQuestionByCode(userId: String, itemCode: String): Completable

    /**
     * Sets completed, score, serial_number and time back to 0 but keeps already_num, so the count
     * of finished runs survives a reset.
     */
    @Query("update paper_question set completed = 0,score = 0,serial_number = 0,time = 0 where id = :id")
    fun updateUncompletedPractiseHistory(id: Long): Completable

    /**
     * Marks the attempt done and adds one to already_num, so a paper finished twice from 0 shows
     * 2.
     */
    @Query("update paper_question set completed = 1, already_num = already_num + 1 where id = :id")
    fun updatePractiseHistoryAlreadyNum(id: Long): Completable

    @Query("delete from paper_question")
    fun removeAllPaperQuestion(): Completable

    /**
     * Returns the same rows in the same order as getPaperHistoryList.
     */
    @Query("select * from paper_question where user_id = :userId and item_code = :itemCode order by create_date desc")
    fun getPaperQuestionListByItemCode(userId: String, itemCode: String): Flowable<List<PaperQuestion>>

    @Query("select * from paper_question where user_id = :userId and item_code = :itemCode order by create_date desc")
    fun getPaperHistoryList(
        userId: String,
        itemCode: String,
    ): Flowable<List<PaperQuestion>>

    @Query("select * from paper_question where user_id = :userId and completed = 0 and item_code = :itemCode order by create_date desc")
    fun getUncompletedPractiseHistory(
        userId: String,
        itemCode: String,
    ): Flowable<List<PaperQuestion>>

    @Query("update paper_question set serial_number = :serialNumber where id = :id")
    fun updatePaperQuestionSerialNumber(id: Long, serialNumber: Int): Completable

    /**
     * Only rows with a non-NULL question_id are returned, in no stated order.
     */
    @Query("select * from paper_question where user_id = :userId and item_code = :itemCode and question_id is not null")
    fun getQuestionListByItemCode(userId: String, itemCode: String): Flowable<List<PaperQuestion>>

    /**
     * Emits nothing while the id is absent, then re-emits whenever the table changes.
     */
    @Query("select * from paper_question where id = :id")
    fun getPaperQuestion(id: Long): Flowable<PaperQuestion>

}
