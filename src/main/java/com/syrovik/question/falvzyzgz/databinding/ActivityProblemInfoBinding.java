/*
 * Wraps the activity_problem_info layout, exposing its one required TextView, tvProblemContent, on
 * top of a LinearLayout root. Both inflate overloads end in bind, which finds that text view or
 * throws.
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

public final class ActivityProblemInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvProblemContent;

    private ActivityProblemInfoBinding(LinearLayout rootView, TextView tvProblemContent) {
        this.rootView = rootView;
        this.tvProblemContent = tvProblemContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProblemInfoBinding inflate(LayoutInflater inflater) {
        // This overload inflates with no parent and no attaching, so the caller decides where the
        // returned root goes.
        return inflate(inflater, null, false);
    }

    public static ActivityProblemInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_problem_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityProblemInfoBinding bind(View rootView) {
        int id;
        id = R.id.tvProblemContent;
        TextView tvProblemContent = ViewBindings.findChildViewById(rootView, id);
        if (tvProblemContent != null) {
            // A root of any type other than LinearLayout makes this cast fail with
            // ClassCastException, even when the text view exists.
            return new ActivityProblemInfoBinding((LinearLayout) rootView, tvProblemContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
