package com.syrovik.question.falvzyzgz.entity

/**
 * 试题选项
 */
data class QuestionOptionBean(
    var itemDesc: String = "",
    var answer: String = "",
    var selected: Boolean = false
)
