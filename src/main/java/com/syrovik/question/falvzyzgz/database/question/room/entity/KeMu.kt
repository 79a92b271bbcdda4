/*
 * Plain data class, not a Room entity; the defaults allow construction with no arguments.
 */
package com.syrovik.question.falvzyzgz.database.question.room.entity

data class KeMu(
    var id: Long = 0,
    var typeCode: String? = null,
    var typeDesc: String? = null,
    var parentId: String? = null,
    var appCode: String? = null
)
