/*
 * Binds each self-study MkQuestion to a practice-history row: the title, a fixed mode label, the
 * total count, an empty time field, and a completion percentage computed from alreadyNum over
 * totalNum.
 */
package com.syrovik.question.falvzyzgz.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 自学模式练题记录
 * */
class PractiseHistoryAdapter(layoutId: Int): BaseQuickAdapter<MkQuestion, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: MkQuestion) {
        holder.setText(R.id.tvItemPractiseHistoryTitle, item.itemName) // 标题
        holder.setText(R.id.tvItemPractiseHistoryMode, "自学模式") // 练习模式
        holder.setText(R.id.tvItemPractiseHistoryCount, "共${item.totalNum}题") // 该组题包含的总题数
        holder.setText(R.id.tvItemPractiseHistoryTime, "") // 做题时间
        // A totalNum of zero or less skips the division, which would throw on a zero divisor, and
        // shows 0% instead.
        if (item.totalNum > 0) {
            val alreadyNum = BigDecimal(item.alreadyNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP)
            val totalNum = BigDecimal(item.totalNum.toDouble().toString()).setScale(4, RoundingMode.HALF_UP)
            // divide with only a rounding mode keeps the dividend's scale of 4, so 1 done of 3
            // gives 0.3333, then 33.3300 after multiplying, then 33.33%.
            val ratio: BigDecimal = alreadyNum.divide(totalNum, RoundingMode.HALF_EVEN)
            // 取百分比并保留两位小数
            val percent = ratio.multiply(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP)
            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent, "${percent}%") // 完成率
        } else {
            holder.setText(R.id.tvItemPractiseHistoryCompletedPercent, "0%") // 完成率
        }

    }
}
