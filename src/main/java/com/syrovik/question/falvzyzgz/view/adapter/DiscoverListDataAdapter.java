/*
 * Binds each problem entry into a category-style row, putting its title in the title view and its
 * publish date in the view whose id names a total count.
 */
package com.syrovik.question.falvzyzgz.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrovik.question.falvzyzgz.R;
import com.syrovik.question.falvzyzgz.network.entity.ProblemBeanEntity;

public class DiscoverListDataAdapter extends BaseQuickAdapter<ProblemBeanEntity, BaseViewHolder> {


    public DiscoverListDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBeanEntity item) {
        String category = item.getTitle();
        TextView categoryTextView = helper.getView(R.id.tvItemCategoryTitle);
        categoryTextView.setText(category);
        TextView contentTextView = helper.getView(R.id.tvItemCategoryTotalNum);
        // The date string is shown as returned, with no formatting.
        contentTextView.setText(item.getPublishDate());
    }
}
