package com.syrovik.question.falvzyzgz.entity

import java.io.Serializable

/**
 * 答题卡中一道题的作答情况
 */
data class AnswerQuestionRecordBean(
    var isRight: Boolean = false,
    var isAnswer: Boolean = false,
    var userAnswer: String = "",
    var questionId: Int = 0,
    var parentIdAll: String = ""
) : Serializable
