package com.syrovik.question.falvzyzgz.database.question.room.entity

/**
 * 章节与试题的关系（表 listquestionrelation）
 */
data class ListQuestionRelation(
    var questionId: Int = 0,
    var specialQuestionId: String = "",
    var typeCode: String = ""
)
