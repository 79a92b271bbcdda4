/*
 * The class carries no @Entity itself, so Room copies these fields into the table of each @Entity
 * subclass, and every such table has the same column names.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/** 一道题的作答记录：各记录表共用的列 */
open class QuestionRecord {
    /**
     * A null id tells the insert to let SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    @ColumnInfo(name = "user_id")
    var userId: Long = 0

    @ColumnInfo(name = "question_id")
    var questionId: Long = 0

    @ColumnInfo(name = "item_code")
    var code: String = ""

    @ColumnInfo(name = "is_correct")
    @JvmField
    var isRight: Int = 0

    @ColumnInfo(name = "user_answer")
    var userAnswer: String? = null

    @ColumnInfo(name = "parent_id_all")
    var parentIdAll: String? = null

    @ColumnInfo(name = "mk_question_id")
    var mkQuestionId: String? = null

    @ColumnInfo(name = "record_status")
    var recordStatus: Int = 0
}
