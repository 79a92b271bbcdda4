/*
 * Room DAO for the error_records table. It stores per-user answer records by question_id and
 * item_code and offers inserts, deletions and several sort orders over the same rows. Entity
 * writes return Completable, the key lookup a Single and the lists a live Flowable; the two query
 * deletes run synchronously on the caller's thread.
 */
package com.syrovik.question.falvzyzgz.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface ErrorRecordDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun generateQuestionRecord(record: ErrorRecord): Completable

    @Delete
    fun removeRecord(record: ErrorRecord): Completable

    /**
     * Returns nothing and runs at once, so it needs a background thread, because Room refuses
     * main-thread access by default.
     */
    @Query("delete from error_records where user_id = :userId and item_code = :itemCode")
    fun removeRecordByCode(userId: String, itemCode: String)

    /**
     * Clears the table for every user, not just the current one.
     */
    @Query("delete from error_records")
    fun removeAllRecord()

    /**
     * Emits EmptyResultSetException as an error when no record exists for the pair.
     */
    @Query("select * from error_records where user_id = :userId and question_id = :questionId")
    fun getQuestionByUserIdAndQuestionId(
        userId: String,
        questionId: String,
    ): Single<ErrorRecord>

    @Query("select * from error_records where user_id = :userId and item_code = :itemCode order by record_status desc")
    fun getErrorQuestionList(userId: String, itemCode: String): Flowable<List<ErrorRecord>>

    /**
     * Ascending sort lists NULL is_correct first, then 0 ahead of 1.
     */
    @Query("select * from error_records where user_id = :userId and item_code = :itemCode order by is_correct asc")
    fun getErrorQuestionListByCode(userId: String, itemCode: String): Flowable<List<ErrorRecord>>

    /**
     * Overload without filters: streams error records of all users and item codes in the same
     * is_correct order.
     */
    @Query("select * from error_records order by is_correct asc")
    fun getErrorQuestionListByCode(): Flowable<List<ErrorRecord>>

    @Query("select * from error_records where user_id = :userId and item_code = :itemCode order by record_status desc")
    fun getQuestionListByItemCode(userId: String, itemCode: String): Flowable<List<ErrorRecord>>

    /**
     * Each id becomes its own bound placeholder; an empty list yields an empty result.
     */
    @Query("select * from error_records where user_id = :userId and question_id IN (:questionIds) order by record_status desc")
    fun getErrorRecordByQuestionIds(
        userId: String,
        questionIds: List<String>,
    ): Flowable<List<ErrorRecord>>

}
