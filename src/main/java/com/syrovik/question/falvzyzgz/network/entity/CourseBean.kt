/*
 * One video entry, nested in CourseSectionBean's dictVideoInfoIdDtoList.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class CourseBean(
    var videoName: String = "",
    var videoHms: String = "",
    var videoUrl: String = "",
    var isBuy: Boolean = false
)
