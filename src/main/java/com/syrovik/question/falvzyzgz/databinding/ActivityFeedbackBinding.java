/*
 * Holds typed references to a submit Button and an EditText of layout activity_feedback, under a
 * LinearLayout root. inflate parses the layout detached, optionally attaches it to parent, then
 * calls bind. bind finds the Button and then the EditText by ID and throws, naming the first one
 * that is missing.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnFeedbackSubmit;

  @NonNull public final EditText etFeedback;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedbackSubmit,
      @NonNull EditText etFeedback) {
    this.rootView = rootView;
    this.btnFeedbackSubmit = btnFeedbackSubmit;
    this.etFeedback = etFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching; the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToRoot) {
      // Added only after inflation; a null parent with attachToRoot true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btnFeedbackSubmit;
      Button btnFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout root to be a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, btnFeedbackSubmit, etFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the Button is missing, the EditText is never looked up, so only the Button's ID appears
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
