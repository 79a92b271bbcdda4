/*
 * Each outer item is a list of specials, shown as a nested two-row horizontal grid with its own
 * SpecialAdapter. Clicks in that grid go to a single registered listener with the special's type
 * name and the special itself; the listener is read at click time, so it can be registered after
 * binding.
 */
package com.syrovik.question.falvzyzgz.view.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrovik.question.falvzyzgz.R;
import com.syrovik.question.falvzyzgz.database.question.room.entity.Special;

import java.util.ArrayList;

public class HomePageSpecialAdapter extends BaseQuickAdapter<ArrayList<Special>, BaseViewHolder> {

    private ISpecialItemClickListener listener;

    public HomePageSpecialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrayList<Special> item) {
        RecyclerView recyclerView = helper.getView(R.id.rvItemHomePageSpecial);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous item's grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.HORIZONTAL, false));
        SpecialAdapter specialAdapter = new SpecialAdapter(R.layout.item_home_page_special_item_layout);
        specialAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the outer item's list, which is the same list given to the
            // nested adapter below.
            Special special = item.get(position);
            if (null != listener) {
                listener.onClickSpecial(special.getTypeName(), special);
            }
        });
        recyclerView.setAdapter(specialAdapter);
        specialAdapter.setList(item);
    }

    public interface ISpecialItemClickListener {
        void onClickSpecial(String specialName, Special special);
    }

    public void setSpecialClickerListener(ISpecialItemClickListener specialClickerListener) {
        listener = specialClickerListener;
    }
}
