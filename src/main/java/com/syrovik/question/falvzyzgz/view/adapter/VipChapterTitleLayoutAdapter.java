/*
 * Multi-type adapter for home page items that registers a layout only for view type 1 and reports
 * child clicks on the buy container and the buy button. updateCurrentModeText just rebinds every
 * row.
 */
package com.syrovik.question.falvzyzgz.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrovik.question.falvzyzgz.R;
import com.syrovik.question.falvzyzgz.entity.HomePageMultiItem;
import com.syrovik.question.falvzyzgz.utils.ConstantUtils;

import java.util.List;

public class VipChapterTitleLayoutAdapter extends BaseMultiItemQuickAdapter<HomePageMultiItem<?>, BaseViewHolder> {


    public VipChapterTitleLayoutAdapter(List<HomePageMultiItem<?>> data) {
        super(data);
        addItemType(1, R.layout.item_home_page_type_vip_layout);
        // Clicks on these two ids go to the child click listener registered through the base
        // adapter.
        addChildClickViewIds(R.id.buyLayOut, R.id.btnItemVipBuy);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomePageMultiItem<?> item) {
        switch (helper.getItemViewType()) {
            case 2:
                int currentMode = ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE;
                break;
        }
    }


    public void updateCurrentModeText() {
        notifyDataSetChanged();
    }
}
