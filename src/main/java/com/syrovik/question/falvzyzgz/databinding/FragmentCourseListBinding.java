/*
 * Binds the course-list layout, a LinearLayout root containing another LinearLayout for content,
 * to typed fields. inflate produces the root view and passes it to bind. bind finds the content
 * container by id and throws with its resource name when it is absent.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llCourseListContent;

  private FragmentCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseListContent) {
    this.rootView = rootView;
    this.llCourseListContent = llCourseListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view unattached, with no parent to take layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToRoot) {
      // Only reached with attachToRoot true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.llCourseListContent;
      // The lookup starts from the root's children, so an id carried by the root itself does not
      // match.
      LinearLayout llCourseListContent = ViewBindings.findChildViewById(rootView, id);
      if (llCourseListContent == null) {
        break missingId;
      }

      return new FragmentCourseListBinding((LinearLayout) rootView, llCourseListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
