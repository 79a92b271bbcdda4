/*
 * Binds the activity_question_type_select layout: five TextView fields (alreadNum, collectNum,
 * errorNum, showTitle, totalNum) and three SuperButton fields, all under a LinearLayout root. bind
 * looks up the eight children one at a time in declaration order and builds the binding only when
 * every one is present, so the layout and these fields must stay in step. The inflate overloads
 * create the root and pass it straight to bind.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

import top.androidman.SuperButton;

public final class ActivityQuestionTypeSelectBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView alreadNum;

    public final SuperButton btnCaiLiaoBtn;

    public final SuperButton btnMultiBtn;

    public final SuperButton btnSingleBtn;

    public final TextView collectNum;

    public final TextView errorNum;

    public final TextView showTitle;

    public final TextView totalNum;

    /**
     * Each argument comes from a successful lookup in bind, the only caller of this private
     * constructor, so no field of a constructed binding is null.
     */
    private ActivityQuestionTypeSelectBinding(LinearLayout rootView, TextView alreadNum,
            SuperButton btnCaiLiaoBtn, SuperButton btnMultiBtn, SuperButton btnSingleBtn,
            TextView collectNum, TextView errorNum, TextView showTitle, TextView totalNum) {
        this.rootView = rootView;
        this.alreadNum = alreadNum;
        this.btnCaiLiaoBtn = btnCaiLiaoBtn;
        this.btnMultiBtn = btnMultiBtn;
        this.btnSingleBtn = btnSingleBtn;
        this.collectNum = collectNum;
        this.errorNum = errorNum;
        this.showTitle = showTitle;
        this.totalNum = totalNum;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityQuestionTypeSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQuestionTypeSelectBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached afterwards only when asked; a true flag with
        // a null parent throws at addView.
        View view = inflater.inflate(R.layout.activity_question_type_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityQuestionTypeSelectBinding bind(View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first miss, so when several views are
        // gone only the earliest is reported. For instance, if btnMultiBtn and errorNum are both
        // absent, id is left at R.id.btnMultiBtn and the message names it.
        missingId: {
            id = R.id.alreadNum;
            TextView alreadNum = ViewBindings.findChildViewById(rootView, id);
            if (alreadNum == null) {
                break missingId;
            }

            id = R.id.btnCaiLiaoBtn;
            SuperButton btnCaiLiaoBtn = ViewBindings.findChildViewById(rootView, id);
            if (btnCaiLiaoBtn == null) {
                break missingId;
            }

            id = R.id.btnMultiBtn;
            SuperButton btnMultiBtn = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiBtn == null) {
                break missingId;
            }

            id = R.id.btnSingleBtn;
            SuperButton btnSingleBtn = ViewBindings.findChildViewById(rootView, id);
            if (btnSingleBtn == null) {
                break missingId;
            }

            id = R.id.collectNum;
            TextView collectNum = ViewBindings.findChildViewById(rootView, id);
            if (collectNum == null) {
                break missingId;
            }

            id = R.id.errorNum;
            TextView errorNum = ViewBindings.findChildViewById(rootView, id);
            if (errorNum == null) {
                break missingId;
            }

            id = R.id.showTitle;
            TextView showTitle = ViewBindings.findChildViewById(rootView, id);
            if (showTitle == null) {
                break missingId;
            }

            id = R.id.totalNum;
            TextView totalNum = ViewBindings.findChildViewById(rootView, id);
            if (totalNum == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Five of the children
            // share the TextView type and the three buttons share SuperButton, so a swap among
            // them would still compile.
            return new ActivityQuestionTypeSelectBinding((LinearLayout) rootView, alreadNum, btnCaiLiaoBtn, btnMultiBtn, btnSingleBtn, collectNum, errorNum, showTitle, totalNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
