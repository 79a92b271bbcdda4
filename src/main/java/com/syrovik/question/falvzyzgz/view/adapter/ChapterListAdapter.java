/*
 * Lists chapters with a display title, the chapter's total question count and the number of
 * questions the current user already has records for in that chapter. The completed count comes
 * from a database query; its subscription is kept in the row view's tag so that a recycled row can
 * drop the previous chapter's subscription before starting its own. The answer mode field is only
 * stored and returned.
 */
package com.syrovik.question.falvzyzgz.view.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrovik.question.falvzyzgz.R;
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase;
import com.syrovik.question.falvzyzgz.database.business.room.entity.Records;
import com.syrovik.question.falvzyzgz.database.question.room.entity.ListBean;
import com.syrovik.question.falvzyzgz.utils.AESUtils;
import com.syrovik.question.falvzyzgz.utils.AndroidUtils;
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ChapterListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    private int answerQuestionMode;

    public ChapterListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        String title = AESUtils.decode(item.getTitle());
        TextView tvItemChapterName = helper.getView(R.id.tvItemCategoryTitle);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvItemChapterName.getLayoutParams();
        // Titles starting with the 【 bracket are indented 5dp and all other titles 15dp.
        if (title.startsWith("【")) {
            layoutParams.leftMargin = AndroidUtils.dp2px(5.0F);
        } else {
            layoutParams.leftMargin = AndroidUtils.dp2px(15.0F);
        }
        tvItemChapterName.setLayoutParams(layoutParams);
        tvItemChapterName.setText(title);
        // Shown as "/N", for example "/40" for a chapter of 40 questions, beside the completed
        // count.
        helper.setText(R.id.tvItemCategoryTotalNum, "/" + item.getSubjectNum());
        String itemCode = item.getCode();
        //设置此章节已经做过的数量
        setAlreadyQuestionCount(helper, itemCode);
    }


    private void setAlreadyQuestionCount(BaseViewHolder holder, String itemCode) {
        //复用的条目不再接收之前章节的数量
        Object last = holder.itemView.getTag(R.id.tvItemCategoryCompleteNum);
        // The completed-count view id is used here only as a tag key for holding the Disposable.
        if (last instanceof Disposable) ((Disposable) last).dispose();
        // The query result is moved to the main thread before setAlreadyCount writes to the view.
        holder.itemView.setTag(R.id.tvItemCategoryCompleteNum, BusinessDatabase.getInstance(getContext())
                .getRecordsDao()
                .getQuestionListByItemCode(PreferenceUtils.getInstance().getUserId(), itemCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordsList -> setAlreadyCount(holder, recordsList)));
    }

    /**
     * The count is just the number of records returned, so an empty list shows "0".
     */
    private void setAlreadyCount(BaseViewHolder holder, List<Records> recordsList) {
        holder.setText(R.id.tvItemCategoryCompleteNum, String.valueOf(recordsList.size()));
    }


    public void setAnswerQuestionMode(int answerQuestionMode) {
        this.answerQuestionMode = answerQuestionMode;
    }

    public int getAnswerQuestionMode() {
        return answerQuestionMode;
    }


}
