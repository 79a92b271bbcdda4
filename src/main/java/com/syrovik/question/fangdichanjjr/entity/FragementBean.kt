/*
 * Serializable holder of a question's id, total count, codes, source type and user answer,
 * defaulting to zero, false or empty.
 */
package com.syrovik.question.fangdichanjjr.entity

import java.io.Serializable

data class FragementBean(
    var questionId: Int = 0,
    var totalCount: Int = 0,
    var isResolveFlag: Boolean = false,  // 是否显示答案解析
    var keMuCode: String = "",
    var itemCode: String = "",
    var sourceType: Int = 0,
    var userAnswer: String = ""
) : Serializable
