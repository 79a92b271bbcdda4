/*
 * Holds the root LinearLayout of the activity_paper_history layout together with its
 * rvPaperHistory list. The list is found once in bind, so later code reads a field instead of
 * searching the tree.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityPaperHistoryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvPaperHistory;

    private ActivityPaperHistoryBinding(LinearLayout rootView, RecyclerView rvPaperHistory) {
        this.rootView = rootView;
        this.rvPaperHistory = rvPaperHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPaperHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaperHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false at this call, so the inflater returns the inflated root
        // itself rather than the parent, and that root is what bind receives. Attaching happens in
        // the following step.
        View view = inflater.inflate(R.layout.activity_paper_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityPaperHistoryBinding bind(View rootView) {
        int id;
        id = R.id.rvPaperHistory;
        RecyclerView rvPaperHistory = ViewBindings.findChildViewById(rootView, id);
        if (rvPaperHistory != null) {
            return new ActivityPaperHistoryBinding((LinearLayout) rootView, rvPaperHistory);
        }
        // Thrown as a NullPointerException naming the missing id, so a layout lacking
        // rvPaperHistory fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
