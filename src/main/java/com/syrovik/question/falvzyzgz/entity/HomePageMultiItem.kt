/*
 * Wraps any payload with the itemType that a multi-type list adapter dispatches on.
 */
package com.syrovik.question.falvzyzgz.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomePageMultiItem<T>(var data: T, override val itemType: Int) : MultiItemEntity
