/*
 * Room copies these fields into each @Entity subclass's table. Several property names differ from
 * their columns: isSubmit is stored as completed, addTime as create_date and questionIds as
 * question_id. Raw queries must therefore use the column names.
 */
package com.syrovik.question.falvzyzgz.database.business.room.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/** 一组试题（练习或试卷）：mk_question 与 paper_question 共用的列 */
open class QuestionSet {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null

    @ColumnInfo(name = "user_id")
    var userId: Long = 0

    @ColumnInfo(name = "item_code")
    var code: String = ""

    @ColumnInfo(name = "item_name")
    var itemName: String = ""

    @ColumnInfo(name = "completed")
    @JvmField
    var isSubmit: Int = 0

    @ColumnInfo(name = "create_date")
    var addTime: String = ""

    @ColumnInfo(name = "parent_id_all")
    var parentIdAll: String = ""

    @ColumnInfo(name = "question_id")
    var questionIds: String = ""

    @ColumnInfo(name = "total_num")
    var totalNum: Int = 0

    @ColumnInfo(name = "already_num")
    var alreadyNum: Int = 0

    @ColumnInfo(name = "serial_number")
    var serialNumber: Int = 0

    @ColumnInfo(name = "time")
    var time: Long = 0

    @ColumnInfo(name = "score")
    var score: Int = 0

    @ColumnInfo(name = "correct_num")
    var correctNum: Int = 0
}
