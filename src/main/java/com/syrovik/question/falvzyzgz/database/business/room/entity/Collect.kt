/*
 * Room entity for the collections table, where each row ties a user_id to a question_id along with
 * a code, a path string, creation time as text and a count.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "collections")
class Collect {
    /**
     * A null id lets the insert have SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    @ColumnInfo(name = "user_id")
    var userId: Long = 0

    @ColumnInfo(name = "question_id")
    var questionId: Long = 0

    @ColumnInfo(name = "item_code")
    var code: String? = null

    @ColumnInfo(name = "parent_id_all")
    var parentIdAll: String? = null

    @ColumnInfo(name = "create_time")
    var rawAddTime: String? = null

    @ColumnInfo(name = "question_num")
    var questionNum: Int = 0
}
