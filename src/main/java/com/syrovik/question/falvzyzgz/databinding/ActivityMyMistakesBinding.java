/*
 * Wraps the activity_my_mistakes layout, whose single required child is the list held in
 * rvMyMistakes. The inflate methods create the layout and hand it to bind, which looks the list up
 * under the given root and builds the instance.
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

public final class ActivityMyMistakesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvMyMistakes;

    private ActivityMyMistakesBinding(LinearLayout rootView, RecyclerView rvMyMistakes) {
        this.rootView = rootView;
        this.rvMyMistakes = rvMyMistakes;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyMistakesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyMistakesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching. The parent, when present, only
        // shapes the layout parameters, and the optional addView below does the attaching.
        View view = inflater.inflate(R.layout.activity_my_mistakes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyMistakesBinding bind(View rootView) {
        int id;
        id = R.id.rvMyMistakes;
        RecyclerView rvMyMistakes = ViewBindings.findChildViewById(rootView, id);
        if (rvMyMistakes != null) {
            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ActivityMyMistakesBinding((LinearLayout) rootView, rvMyMistakes);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
