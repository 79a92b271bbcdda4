/*
 * Holds typed references to three views of layout activity_answer_resolve_feedback: a submit
 * Button, a text field and a LinearLayout. inflate parses the layout detached, optionally adds it
 * to the given parent, and hands the root to bind. bind looks the three views up by ID in that
 * order and builds the binding only if none is missing.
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

public final class ActivityAnswerResolveFeedbackBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnAnswerFeedbackSubmit;

  @NonNull public final EditText etAnswerFeedback;

  /**
   * Typed as LinearLayout, so bind requires the layout's view with this ID to be a LinearLayout or
   * a subclass.
   */
  @NonNull public final LinearLayout llAnswerFeedbackOptionsContent;

  private ActivityAnswerResolveFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAnswerFeedbackSubmit, @NonNull EditText etAnswerFeedback,
      @NonNull LinearLayout llAnswerFeedbackOptionsContent) {
    this.rootView = rootView;
    this.btnAnswerFeedbackSubmit = btnAnswerFeedbackSubmit;
    this.etAnswerFeedback = etAnswerFeedback;
    this.llAnswerFeedbackOptionsContent = llAnswerFeedbackOptionsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResolveFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResolveFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_answer_resolve_feedback, parent, false);
    // Attaching happens after inflation and before binding, so if bind then throws, the view stays
    // in parent.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerResolveFeedbackBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btnAnswerFeedbackSubmit;
      Button btnAnswerFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswerFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.etAnswerFeedback;
      EditText etAnswerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etAnswerFeedback == null) {
        break missingId;
      }

      id = R.id.llAnswerFeedbackOptionsContent;
      LinearLayout llAnswerFeedbackOptionsContent = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerFeedbackOptionsContent == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new ActivityAnswerResolveFeedbackBinding((LinearLayout) rootView,
          btnAnswerFeedbackSubmit, etAnswerFeedback, llAnswerFeedbackOptionsContent);
    }
    // For example, if the Button and EditText exist but llAnswerFeedbackOptionsContent does not,
    // id holds that last ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
