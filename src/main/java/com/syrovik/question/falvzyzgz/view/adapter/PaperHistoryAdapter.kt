/*
 * Fills each row of the assembled-paper history list with the paper's title, a fixed mode label,
 * its question count, its creation time and its completion rate.
 */
package com.syrovik.question.falvzyzgz.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 组卷记录
 * */
class PaperHistoryAdapter(layoutId: Int): BaseQuickAdapter<PaperQuestion, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: PaperQuestion) {
        holder.setText(R.id.tvItemPaperHistoryTitle, item.itemName) // 标题
        holder.setText(R.id.tvItemPaperHistoryMode, "自学模式") // 练习模式
        holder.setText(R.id.tvItemPaperHistoryCount, "共${item.totalNum}题") // 该试卷包含的总题数
        holder.setText(R.id.tvItemPaperHistoryTime, item.addTime) // 组卷时间
        // The zero check avoids a BigDecimal division by zero, which would throw. Such papers show
        // a plain 0%.
        if (item.totalNum > 0) {
            // The rate is alreadyNum times 100 divided by totalNum, rounded half-up to two
            // decimals: 1 of 3 gives 33.33% and 3 of 3 gives 100.00%.
            val percent = BigDecimal(item.alreadyNum).multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal(item.totalNum), 2, RoundingMode.HALF_UP)
            holder.setText(R.id.tvItemPaperHistoryCompletedPercent, "${percent}%") // 完成率
        } else {
            holder.setText(R.id.tvItemPaperHistoryCompletedPercent, "0%") // 完成率
        }
    }
}
