/*
 * Binds the course-teacher layout, a LinearLayout root holding a content LinearLayout, to typed
 * fields. inflate hands the new root to bind, which resolves the content container by id and wraps
 * both views in a binding whose fields are final. If the container is missing, bind throws a
 * NullPointerException with the id's resource name.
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

public final class FragmentCourseTeacherBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout llCourseTeacherContent;

  private FragmentCourseTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCourseTeacherContent) {
    this.rootView = rootView;
    this.llCourseTeacherContent = llCourseTeacherContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation never attaches, so the parent contributes only layout parameters; attachment, if
    // requested, happens once through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_teacher, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseTeacherBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.llCourseTeacherContent;
      LinearLayout llCourseTeacherContent = ViewBindings.findChildViewById(rootView, id);
      if (llCourseTeacherContent == null) {
        break missingId;
      }

      // Reached only when the container was found; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentCourseTeacherBinding((LinearLayout) rootView, llCourseTeacherContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
