/*
 * Course item from getCourseList. Prices stay strings exactly as received while counts are ints,
 * and videoTeacherDtoList stays null when the response omits it.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class KeMuCourseBean(
    var classParentId: String = "",
    var kmCode: String = "",
    var className: String = "",
    var classAsName: String = "",
    var price: String = "",
    var salePrice: String = "",
    var saleNum: Int = 0,
    var introduce: String = "",
    var appHomePicUrl: String = "",
    var videoTotalNumber: Int = 0,
    var strVideoTotalLength: String = "",
    var videoTeacherDtoList: List<CourseTeacherBean>? = null
)
