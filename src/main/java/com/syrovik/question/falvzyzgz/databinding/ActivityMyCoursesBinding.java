/*
 * Wraps the activity_my_courses layout so callers reach its no-data include and course list
 * through typed fields instead of repeated lookups. Callers either inflate the layout with one of
 * the inflate methods or pass an existing root to bind. Both paths end in bind, which builds the
 * instance only when every required view is found.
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

public final class ActivityMyCoursesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final IncludeNoDataBinding includeNoData;

    public final RecyclerView rvMyCourses;

    private ActivityMyCoursesBinding(LinearLayout rootView, IncludeNoDataBinding includeNoData,
            RecyclerView rvMyCourses) {
        this.rootView = rootView;
        this.includeNoData = includeNoData;
        this.rvMyCourses = rvMyCourses;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMyCoursesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyCoursesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when a parent is given, so the parent
        // only supplies layout parameters. Attaching is done by hand below, and a true flag with a
        // null parent fails at addView.
        View view = inflater.inflate(R.layout.activity_my_courses, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityMyCoursesBinding bind(View rootView) {
        int id;
        // The id variable tracks the view being looked up, so breaking out of this block leaves it
        // holding the first missing id, which the exception message then names.
        missingId: {
            id = R.id.includeNoData;
            View includeNoData = ViewBindings.findChildViewById(rootView, id);
            if (includeNoData == null) {
                break missingId;
            }
            IncludeNoDataBinding binding_includeNoData = IncludeNoDataBinding.bind(includeNoData);

            id = R.id.rvMyCourses;
            RecyclerView rvMyCourses = ViewBindings.findChildViewById(rootView, id);
            if (rvMyCourses == null) {
                break missingId;
            }

            return new ActivityMyCoursesBinding((LinearLayout) rootView, binding_includeNoData, rvMyCourses);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
