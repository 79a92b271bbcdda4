/*
 * Entry from getVipList; price and validTime are kept as strings.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class VipBean(
    var id: String = "",
    var vipName: String = "",
    var price: String = "",
    var validTime: String = ""
)
