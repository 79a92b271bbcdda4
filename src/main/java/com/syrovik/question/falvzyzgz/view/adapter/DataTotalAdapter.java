/*
 * Renders study totals for each item: the total and completed counts, one completion percentage
 * used by both a text label and a progress bar, and the right-answer percentage exactly as
 * supplied.
 */
package com.syrovik.question.falvzyzgz.view.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrovik.question.falvzyzgz.R;
import com.syrovik.question.falvzyzgz.entity.QuestionTotalBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DataTotalAdapter extends BaseQuickAdapter<QuestionTotalBean, BaseViewHolder> {

    public DataTotalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTotalBean item) {
        helper.setText(R.id.tvMyTotalQuestionCount, item.getTotalNum() + "");
        helper.setText(R.id.tvMyAlreadyQuestionCount, item.getAlreadyNum() + "");
        BigDecimal progress = BigDecimal.ZERO;
        // When nothing is completed, progress stays at plain zero and shows as "0%", with no
        // division.
        if (item.getAlreadyNum() == 0) {
            progress = BigDecimal.ZERO;
        } else {
            // The ratio is rounded to two decimals before scaling, so 1 of 3 gives 0.33 then
            // 33.00, shown as "33.00%" and set as progress 33.
            progress = new BigDecimal(item.getAlreadyNum()).divide(new BigDecimal(item.getTotalNum()), 2, RoundingMode.HALF_UP).multiply(new BigDecimal(100));
        }
        helper.setText(R.id.tvProgressText, "已完成" + progress + "%");
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        progressBar.setProgress(progress.intValue());
        helper.setText(R.id.tvMyRightPercent, item.getRightPercent() + "%");
    }


    public void updateCurrentModeText() {
        notifyDataSetChanged();
    }
}
