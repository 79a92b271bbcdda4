/*
 * Order returned by generateOrder and getOrderPayStatus; orderType and payStatus are plain ints
 * with no meaning defined here.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class OrderBean(
    var orderNumber: String = "",
    var orderName: String = "",
    var price: String = "",
    var createTime: String = "",
    var validTime: String = "",
    var payType: String = "",
    var picUrl: String = "",
    var goodsId: String = "",
    var orderType: Int = 0,
    var payStatus: Int = 0
)
