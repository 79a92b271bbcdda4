/*
 * Binds the activity_my_order layout, exposing its order list and tab strip as fields. bind checks
 * the list first and then the tab layout, and returns an instance only when both exist under the
 * root. The inflate methods just create that root and pass it on.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syrovik.question.falvzyzgz.R;

public final class ActivityMyOrderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvMyOrder;

    public final TabLayout tlMyOrder;

    private ActivityMyOrderBinding(LinearLayout rootView, RecyclerView rvMyOrder,
            TabLayout tlMyOrder) {
        this.rootView = rootView;
        this.rvMyOrder = rvMyOrder;
        this.tlMyOrder = tlMyOrder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyOrderBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_my_order, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyOrderBinding bind(View rootView) {
        int id;
        // Leaving this block early skips construction and falls through to the throw, with id
        // still set to whichever lookup failed. For example, it holds R.id.tlMyOrder when the list
        // exists but the tabs do not.
        missingId: {
            id = R.id.rvMyOrder;
            RecyclerView rvMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvMyOrder == null) {
                break missingId;
            }

            id = R.id.tlMyOrder;
            TabLayout tlMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (tlMyOrder == null) {
                break missingId;
            }

            return new ActivityMyOrderBinding((LinearLayout) rootView, rvMyOrder, tlMyOrder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
