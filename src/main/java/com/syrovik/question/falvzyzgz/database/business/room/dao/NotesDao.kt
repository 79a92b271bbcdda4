/*
 * Room DAO for the notes table, holding one note text per user and question under an item_code.
 * Notes are added or removed as entities, edited in place through updateNote, and read as live
 * Flowable streams.
 */
package com.syrovik.question.falvzyzgz.database.business.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syrovik.question.falvzyzgz.database.business.room.entity.Note

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

@Dao
interface NotesDao {
    /**
     * A second note for an existing key is ignored, so edits must go through updateNote.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addNote(note: Note): Completable

    @Delete
    fun removeNote(note: Note): Completable

    /**
     * Completes normally even when no row matches, so editing a note that was never added changes
     * nothing.
     */
    @Query("update notes set content = :content where user_id = :userId and question_id = :questionId")
    fun updateNote(userId: String, questionId: String, content: String): Completable

    /**
     * Room's Flowable emits nothing until a matching note exists, then re-emits after each table
     * change.
     */
    @Query("select * from notes where user_id = :userId and question_id = :questionId")
    fun getNotes(userId: String, questionId: String): Flowable<Note>

    /**
     * Keeps only rows whose question_num is 0, unlike getNotesListByCode.
     */
    @Query("select * from notes where user_id = :userId and item_code = :itemCode and question_num = 0 order by create_time desc")
    fun getNotesList(userId: String, itemCode: String): Flowable<List<Note>>

    @Query("select * from notes where user_id = :userId and item_code = :itemCode order by create_time desc")
    fun getNotesListByCode(userId: String, itemCode: String): Flowable<List<Note>>
}
