/*
 * Binds the activity_test layout, exposing its one TextView under the field test on a LinearLayout
 * root. The inflate overloads create the root, and bind checks for that view before building the
 * instance.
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

public final class ActivityTestBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView test;

    private ActivityTestBinding(LinearLayout rootView, TextView test) {
        this.rootView = rootView;
        this.test = test;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here, so bind always receives the new root and not the
        // parent; attaching is left to the step below.
        View view = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityTestBinding bind(View rootView) {
        int id;
        id = R.id.test;
        TextView test = ViewBindings.findChildViewById(rootView, id);
        if (test != null) {
            return new ActivityTestBinding((LinearLayout) rootView, test);
        }
        // Reached only when no view with the test id exists under the root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
