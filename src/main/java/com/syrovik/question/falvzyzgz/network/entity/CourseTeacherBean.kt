/*
 * Teacher entry nested in KeMuCourseBean's videoTeacherDtoList.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class CourseTeacherBean(
    var teacherName: String = "",
    var teacherImg: String = "",
    var introduce: String = ""
)
