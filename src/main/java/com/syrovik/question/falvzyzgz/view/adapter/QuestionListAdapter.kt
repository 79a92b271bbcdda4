/*
 * Binds Question rows for a record list. Each row shows the decoded question text, and the user's
 * recorded answer when errorRecords holds one for that question id. Its end icon becomes a
 * selection toggle while delete mode is on. Selected items are kept in listSelectedItems, so they
 * survive rebinding.
 */
package com.syrovik.question.falvzyzgz.view.adapter

import android.database.sqlite.SQLiteDatabase
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord
import com.syrovik.question.falvzyzgz.database.question.room.entity.Question
import com.syrovik.question.falvzyzgz.utils.AESUtils

/**
 * 题目记录列表
 * */
class QuestionListAdapter<T>(layoutId: Int, var database: SQLiteDatabase? = null): BaseQuickAdapter<T, BaseViewHolder>(layoutId) {

    private val listSelectedItems = arrayListOf<T>()
    private var isReadyDeleteItems = false // 准备删除错题
    /**
     * Keyed by question id; any row bound after this map is assigned looks up its answer here.
     */
    var errorRecords: Map<Long, ErrorRecord> = emptyMap()

    override fun convert(holder: BaseViewHolder, item: T) {
        // The cast throws if T is not Question; after it, item is used as a Question.
        item as Question
        val title = AESUtils.decode(item.question).replace("mtiku.wangxiao.cn", "qbank.example")
        holder.setText(R.id.tvItemCommonRecordListTitle, title)

        // 是我的错题
        val errorRecord = errorRecords[item.id]
        // The answer line is made visible only for questions with a record and hidden otherwise,
        // so a recycled row never keeps an earlier answer.
        if (errorRecord != null) {
            holder.setText(R.id.tvItemCommonRecordListAnswer, "你的答案：${errorRecord.userAnswer}")
            holder.setGone(R.id.tvItemCommonRecordListAnswer, false)
        } else {
            holder.setGone(R.id.tvItemCommonRecordListAnswer, true)
        }

        holder.setImageResource(R.id.ivItemCommonRecordListEndIcon, if (isReadyDeleteItems) {
            if (listSelectedItems.contains(item)) R.mipmap.ke_mu_selected else R.mipmap.ke_mu_un_selected
        }else{
            R.mipmap.icon_more
        })

        // Taps change the selection only in delete mode. notifyDataSetChanged rebinds every row so
        // the toggled icon updates, and contains/remove rely on Question equality.
        holder.getView<ImageView>(R.id.ivItemCommonRecordListEndIcon).setOnClickListener {
            if (isReadyDeleteItems) {
                if (listSelectedItems.contains(item)) listSelectedItems.remove(item) else listSelectedItems.add(item)
                notifyDataSetChanged()
            }
        }

    }
}
