/*
 * Room DAO for the collections table, where each row ties a user to a question under an item_code.
 * Adds and removals return Completable, and both list queries stream rows newest-first by
 * create_time, re-emitting on each table change.
 */
package com.syrovik.question.falvzyzgz.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrovik.question.falvzyzgz.database.business.room.entity.Collect

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface CollectionDao {
    /**
     * A duplicate key is skipped without error, so adding the same collection twice leaves one
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addCollection(collection: Collect): Completable

    @Delete
    fun removeCollection(collection: Collect): Completable

    /**
     * Fails with EmptyResultSetException when this user has no collection row for the question.
     */
    @Query("select * from collections where user_id = :userId and question_id = :questionId")
    fun getCollection(userId: String, questionId: String): Single<Collect>

    /**
     * Unlike getCollectionListByCode, this query keeps only rows whose question_num is 0.
     */
    @Query("select * from collections where user_id = :userId and item_code = :itemCode and question_num = 0 order by create_time desc")
    fun getCollectionList(userId: String, itemCode: String): Flowable<List<Collect>>

    @Query("select * from collections where user_id = :userId and item_code = :itemCode order by create_time desc")
    fun getCollectionListByCode(userId: String, itemCode: String): Flowable<List<Collect>>
}
