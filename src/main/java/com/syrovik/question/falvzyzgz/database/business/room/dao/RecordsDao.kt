/*
 * Room DAO for the records table, with per-user question records that can also be selected by item
 * hierarchy through parent_id_all. Entity inserts and deletes return Completable, the key lookup
 * returns Single and the list queries return Flowable streams that Room refreshes on change. The
 * three query deletes execute synchronously.
 */
package com.syrovik.question.falvzyzgz.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrovik.question.falvzyzgz.database.business.room.entity.Records

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface RecordsDao {
    /**
     * A key clash leaves the stored record unchanged and still completes.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun generateQuestionRecord(record: Records): Completable

    @Delete
    fun removeRecord(record: Records): Completable

    /**
     * Runs on the calling thread; Room's default main-thread check throws if called from the UI
     * thread.
     */
    @Query("delete from records where user_id = :userId and item_code = :itemCode")
    fun removeRecordByCode(userId: String, itemCode: String)

    @Query("delete from records where user_id = :userId and question_id = :questionId")
    fun removeRecordByUserIdAndQuestionId(userId: String, questionId: String)

    @Query("delete from records")
    fun removeAllRecord()

    /**
     * An absent record makes the Single fail with EmptyResultSetException.
     */
    @Query("select * from records where user_id = :userId and question_id = :questionId")
    fun getQuestionByUserIdAndQuestionId(
        userId: String,
        questionId: String,
    ): Single<Records>

    /**
     * Case-insensitive ASCII LIKE keeps question_ids containing sc; higher record_status comes
     * first.
     */
    @Query("select * from records where user_id = :userId and item_code = :itemCode and question_id like '%Sc%' order by record_status desc")
    fun getErrorQuestionList(userId: String, itemCode: String): Flowable<List<Records>>

    @Query("select * from records where user_id = :userId and item_code = :itemCode order by is_correct asc")
    fun getErrorQuestionListByCode(userId: String, itemCode: String): Flowable<List<Records>>

    /**
     * Also pulls in descendants: for itemCode 5, parent_id_all 5,9 becomes 5,9, and matches 5,%,
     * while 55,9 does not. Rows with NULL parent_id_all match only on item_code.
     */
    @Query("select * from records where user_id = :userId and (item_code = :itemCode or parent_id_all || ',' like :itemCode || ',%') order by record_status desc")
    fun getQuestionListByItemCode(
        userId: String,
        itemCode: String,
    ): Flowable<List<Records>>

    /**
     * An empty questionIds list returns no rows.
     */
    @Query("select * from records where user_id = :userId and question_id IN (:questionIds) order by record_status desc")
    fun getQuestionListByQuestionIds(
        userId: String,
        questionIds: List<String>,
    ): Flowable<List<Records>>

    /**
     * Returns matching rows of all users, since user_id is not checked.
     */
    @Query("select * from records where mk_question_id = :mkQuestionId order by record_status desc")
    fun getQuestionByMkQuestionId(
        mkQuestionId: String,
    ): Flowable<List<Records>>
}
