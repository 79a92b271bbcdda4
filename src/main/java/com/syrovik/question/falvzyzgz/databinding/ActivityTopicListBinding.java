/*
 * Gives typed access to the activity_topic_list layout: a LinearLayout root and the rvTopicList
 * list inside it. bind performs the single lookup and constructs the binding, while the inflate
 * overloads create the root and delegate.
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

public final class ActivityTopicListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Set once in the private constructor from a non-null lookup, so it is never null on a
     * constructed binding.
     */
    public final RecyclerView rvTopicList;

    private ActivityTopicListBinding(LinearLayout rootView, RecyclerView rvTopicList) {
        this.rootView = rootView;
        this.rvTopicList = rvTopicList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTopicListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTopicListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityTopicListBinding bind(View rootView) {
        int id;
        id = R.id.rvTopicList;
        // The lookup searches under rootView; a list missing there leads to the
        // NullPointerException below naming rvTopicList.
        RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
        if (rvTopicList != null) {
            return new ActivityTopicListBinding((LinearLayout) rootView, rvTopicList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
