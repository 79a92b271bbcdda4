/*
 * Banner item from getBanner; omitted JSON keys keep the defaults.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class BannerBean(
    var id: String = "",
    var title: String = "",
    var imgUrl: String = ""
)
