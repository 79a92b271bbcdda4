package com.syrovik.question.falvzyzgz.database.question.room.entity

import java.io.Serializable

/**
 * 试题（表 question），questionType：1 单选/判断，2、3 多选/不定项，4 及以上 材料/问答
 */
data class Question(
    var id: Long = 0,
    var questionType: Int = 0,
    var question: String = "",
    var answer: String = "",
    var resolve: String? = "",
    var typeCode: String = "",
    var answerJson: String = ""
) : Serializable
