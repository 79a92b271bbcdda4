package com.syrovik.question.falvzyzgz.database.question.room.entity

import java.io.Serializable

/**
 * 专项（表 special），如章节练习、历年真题
 */
data class Special(
    var typeCode: String = "",
    var typeId: String = "",
    var typeName: String = "",
    var subjectNum: Int = 0
) : Serializable
