/*
 * Binds the activity_practise_history layout, whose root LinearLayout holds a list and a TabLayout
 * that callers reach as fields. All creation goes through bind, which looks both views up in a
 * fixed order. It either constructs the binding or throws naming the first view missing, and the
 * inflate overloads only produce the root first.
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

public final class ActivityPractiseHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvPractiseHistory;

    public final TabLayout tlPractiseHistory;

    private ActivityPractiseHistoryBinding(LinearLayout rootView, RecyclerView rvPractiseHistory,
            TabLayout tlPractiseHistory) {
        this.rootView = rootView;
        this.rvPractiseHistory = rvPractiseHistory;
        this.tlPractiseHistory = tlPractiseHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPractiseHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPractiseHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the returned view as the layout's own
        // root, which is what bind expects to cast.
        View view = inflater.inflate(R.layout.activity_practise_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityPractiseHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvPractiseHistory;
            RecyclerView rvPractiseHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvPractiseHistory == null) {
                break missingId;
            }

            // Reassigning id before each lookup is what makes the exception below report the right
            // view. If the list was found but the tabs were not, the message names
            // tlPractiseHistory.
            id = R.id.tlPractiseHistory;
            TabLayout tlPractiseHistory = ViewBindings.findChildViewById(rootView, id);
            if (tlPractiseHistory == null) {
                break missingId;
            }

            return new ActivityPractiseHistoryBinding((LinearLayout) rootView, rvPractiseHistory, tlPractiseHistory);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
