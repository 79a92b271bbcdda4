package com.syrovik.question.falvzyzgz.entity

/**
 * 首页做题统计：总题数、已做、做对、正确率
 */
data class QuestionTotalBean(
    var totalNum: Int = 0,
    var alreadyNum: Int = 0,
    var rightNum: Int = 0,
    var rightPercent: String = ""
)
