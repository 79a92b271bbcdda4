/*
 * getCourseDetail returns a list of these. Each holds sections that in turn hold CourseBean
 * videos, and either list may be null.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class CourseDetailBean(
    var threeClassifyName: String = "",
    var fourClassifyIdDtoList: List<CourseSectionBean>? = null
)

data class CourseSectionBean(
    var fourClassifyName: String = "",
    var dictVideoInfoIdDtoList: List<CourseBean>? = null
)
