/*
 * Gives typed access to the activity_my_notes layout and its rvMyNotes list. The inflate methods
 * create the views and delegate to bind, which is also the entry point when the views already
 * exist.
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

public final class ActivityMyNotesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvMyNotes;

    private ActivityMyNotesBinding(LinearLayout rootView, RecyclerView rvMyNotes) {
        this.rootView = rootView;
        this.rvMyNotes = rvMyNotes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyNotesBinding inflate(LayoutInflater inflater) {
        // Inflating without a parent means the root gets no parent-derived layout parameters and
        // stays unattached until the caller places it.
        return inflate(inflater, null, false);
    }

    public static ActivityMyNotesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_my_notes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyNotesBinding bind(View rootView) {
        int id;
        id = R.id.rvMyNotes;
        RecyclerView rvMyNotes = ViewBindings.findChildViewById(rootView, id);
        if (rvMyNotes != null) {
            return new ActivityMyNotesBinding((LinearLayout) rootView, rvMyNotes);
        }
        // Reached only when rvMyNotes is absent under the root; the message carries the resource
        // name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
