package com.syrovik.question.falvzyzgz.database.question.room.entity

import java.io.Serializable

/**
 * 章节（表 list），flag = 1 表示有子章节
 */
data class ListBean(
    var id: Int = 0,
    var code: String = "",
    var typeId: String = "",
    var title: String = "",
    var parentId: String = "",
    var typeCode: String = "",
    var flag: Int = 0,
    var subjectNum: Int = 0
) : Serializable
