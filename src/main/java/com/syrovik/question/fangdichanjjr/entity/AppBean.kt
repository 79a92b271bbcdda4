/*
 * Serializable holder pairing a nullable app code with an update-time string.
 */
package com.syrovik.question.fangdichanjjr.entity

import java.io.Serializable

data class AppBean(var appCode: String? = "", var updateTime: String = "") : Serializable
