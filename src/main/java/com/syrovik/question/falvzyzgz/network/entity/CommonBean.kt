/*
 * Payload of getCommonData; a missing key leaves contactUs empty.
 */
package com.syrovik.question.falvzyzgz.network.entity

data class CommonBean(var contactUs: String = "")
