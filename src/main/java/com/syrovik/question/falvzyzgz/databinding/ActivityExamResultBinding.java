/*
 * Holds typed references to a RecyclerView and three TextViews of layout activity_exam_result,
 * under a LinearLayout root. inflate creates the view tree detached, adds it to parent when asked,
 * then passes it to bind. bind finds the four views by ID in field order and builds the binding
 * only if all exist; otherwise it throws with the first missing ID.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * An AndroidX RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull public final RecyclerView rvExamResult;

  @NonNull public final TextView tvExamResultAllResolve;

  @NonNull public final TextView tvExamResultErrorResolve;

  @NonNull public final TextView tvExamResultRightCount;

  private ActivityExamResultBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvExamResult, @NonNull TextView tvExamResultAllResolve,
      @NonNull TextView tvExamResultErrorResolve, @NonNull TextView tvExamResultRightCount) {
    this.rootView = rootView;
    this.rvExamResult = rvExamResult;
    this.tvExamResultAllResolve = tvExamResultAllResolve;
    this.tvExamResultErrorResolve = tvExamResultErrorResolve;
    this.tvExamResultRightCount = tvExamResultRightCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates detached even when attaching, so the root is added exactly once, by addView below.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // First lookup, so a missing RecyclerView is named before any missing TextView.
      id = R.id.rvExamResult;
      RecyclerView rvExamResult = ViewBindings.findChildViewById(rootView, id);
      if (rvExamResult == null) {
        break missingId;
      }

      id = R.id.tvExamResultAllResolve;
      TextView tvExamResultAllResolve = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResultAllResolve == null) {
        break missingId;
      }

      id = R.id.tvExamResultErrorResolve;
      TextView tvExamResultErrorResolve = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResultErrorResolve == null) {
        break missingId;
      }

      id = R.id.tvExamResultRightCount;
      TextView tvExamResultRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamResultRightCount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a LinearLayout for the cast
      // to work.
      return new ActivityExamResultBinding((LinearLayout) rootView, rvExamResult,
          tvExamResultAllResolve, tvExamResultErrorResolve, tvExamResultRightCount);
    }
    // For example, if rvExamResult and tvExamResultAllResolve exist but tvExamResultErrorResolve
    // does not, id is its ID and tvExamResultRightCount is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
