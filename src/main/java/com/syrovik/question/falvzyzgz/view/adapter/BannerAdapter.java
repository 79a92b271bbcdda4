/*
 * Binds each banner row by wiring its two image buttons to two optional click listeners; the
 * banner item's own data is not read. Each click reads the current listener field when it happens,
 * so the setters may be called before or after binding, and a null listener makes that button do
 * nothing.
 */
package com.syrovik.question.falvzyzgz.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syrovik.question.falvzyzgz.R;
import com.syrovik.question.falvzyzgz.network.entity.BannerBean;

public class BannerAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    /**
     * Read at click time, so replacing it also affects rows that are already bound.
     */
    private IZsdClickListener zsdListener;
    private IZnzjClickListener znzjListener;

    public BannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        // Click handlers are attached again on every bind, which replaces any left on a recycled
        // row.
        helper.getView(R.id.zsdImgBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != zsdListener) {
                    zsdListener.onClickZsd();
                }
            }
        });
        helper.getView(R.id.znzjImgBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != znzjListener) {
                    znzjListener.onClickZnzj();
                }
            }
        });
    }


    public void setZsdClickerListener(IZsdClickListener zsdClickerListener) {
        zsdListener = zsdClickerListener;
    }

    public void setZnzjClickerListener(IZnzjClickListener znzjClickerListener) {
        znzjListener = znzjClickerListener;
    }

    public interface IZsdClickListener {
        void onClickZsd();
    }

    public interface IZnzjClickListener {
        void onClickZnzj();
    }
}
