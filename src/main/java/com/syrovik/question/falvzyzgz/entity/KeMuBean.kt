package com.syrovik.question.falvzyzgz.entity

import java.io.Serializable

/**
 * 科目（一级 / 二级）
 */
data class KeMuBean(
    var typeCode: String = "",
    var typeDesc: String = "",
    var parentId: String = "",
    var appCode: String = ""
) : Serializable
