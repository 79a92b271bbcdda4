/*
 * Binds each answer record to a round numbered card in the answer-sheet grid, coloured by whether
 * the question is unanswered, answered correctly or answered wrongly.
 */
package com.syrovik.question.falvzyzgz.view.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.entity.AnswerQuestionRecordBean
import com.syrovik.question.falvzyzgz.utils.AndroidUtils
import com.syrovik.question.falvzyzgz.utils.ResourceUtils

/**
 * 答题卡：题号，未作答 / 答对 / 答错
 */
class AnswerQuestionCardAdapter(layoutId: Int) :
    BaseQuickAdapter<AnswerQuestionRecordBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: AnswerQuestionRecordBean) {
        val tvCard = holder.getView<TextView>(R.id.tvItemAnswerQuestionCard)
        // Numbers are 1-based and skip header rows: with one header, the item at layout position 3
        // shows 3.
        tvCard.text = (holder.layoutPosition - headerLayoutCount + 1).toString()
        // A fresh oval drawable on each bind stops a recycled view from keeping the previous
        // record's colour or stroke.
        val background = GradientDrawable()
        background.shape = GradientDrawable.OVAL
        when {
            // Unanswered is tested first, so isRight is ignored for any record not yet answered.
            // Only this state draws a 1dp grey outline.
            !item.isAnswer -> {
                background.setColor(ResourceUtils.getColor(R.color.white))
                background.setStroke(AndroidUtils.dp2px(1f), ResourceUtils.getColor(R.color.color_8D8C8F))
                tvCard.setTextColor(ResourceUtils.getColor(R.color.color_333333))
            }

            item.isRight -> {
                background.setColor(ResourceUtils.getColor(R.color.teal_700))
                tvCard.setTextColor(ResourceUtils.getColor(R.color.white))
            }

            else -> {
                background.setColor(ResourceUtils.getColor(R.color.color_FE3E4F))
                tvCard.setTextColor(ResourceUtils.getColor(R.color.white))
            }
        }
        tvCard.background = background
    }
}
