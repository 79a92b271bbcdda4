/*
 * Returned by login and feedback; vip stays false when absent.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class UserBean(
    var userId: String = "",
    var phone: String = "",
    var vip: Boolean = false
)
