/*
 * Item from getInfoList; every field is a string that stays empty when its key is absent.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class ProblemBeanEntity(
    var id: String = "",
    var createTime: String = "",
    var code: String = "",
    var title: String = "",
    var publishDate: String = "",
    var author: String = "",
    var content: String = "",
    var remarks: String = ""
)
