/*
 * Holds typed references to the 25 required views of layout activity_answer_question, rooted at a
 * LinearLayout. Both inflate overloads parse the layout detached and pass its root to bind. bind
 * looks up each view by ID in the declared field order and stops at the first one not found,
 * throwing with that view's resource name. Only when every lookup succeeds does bind call the
 * private constructor, so a binding never holds a null view.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;
import com.syrovik.question.falvzyzgz.view.activity.CustomNestedScrollView;

public final class ActivityAnswerQuestionBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind casts the inflated root to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * First ID looked up in bind, so when several views are missing, the error names this one if it
   * is among them.
   */
  @NonNull public final Button btnMultipleChooseSure;

  /**
   * Declared as LinearLayout; the view with this ID in the layout must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull public final LinearLayout clQuestionResolveLayout;

  @NonNull public final LinearLayout llQuestionOptions;

  @NonNull public final LinearLayout questionBody;

  /**
   * Typed as the app's own CustomNestedScrollView, so the layout must use that class for this ID.
   */
  @NonNull public final CustomNestedScrollView questionScroll;

  @NonNull public final LinearLayout questionTabBar;

  @NonNull public final TextView tvAnswerCard;

  @NonNull public final TextView tvAnswerCollection;

  @NonNull public final TextView tvAnswerSetting;

  /**
   * A Chronometer rather than a plain TextView; since Chronometer extends TextView, callers get
   * both the text API and the timer API.
   */
  @NonNull public final Chronometer tvAnswerTime;

  @NonNull public final TextView tvQuestionAnswerAddNote;

  @NonNull public final TextView tvQuestionAnswerFeedback;

  @NonNull public final TextView tvQuestionAnswerFeedbackTitle;

  @NonNull public final TextView tvQuestionAnswerNoteContent;

  @NonNull public final TextView tvQuestionAnswerNoteTitle;

  @NonNull public final TextView tvQuestionAnswerResolveContent;

  @NonNull public final TextView tvQuestionAnswerResolveTitle;

  @NonNull public final TextView tvQuestionAnswerTitle;

  @NonNull public final TextView tvQuestionCurrentIndex;

  @NonNull public final TextView tvQuestionRightAnswerText;

  @NonNull public final TextView tvQuestionStem;

  @NonNull public final TextView tvQuestionTotalCount;

  @NonNull public final TextView tvQuestionType;

  @NonNull public final TextView tvQuestionUserAnswerText;

  /**
   * Last of the 25 lookups; reaching it means all 24 earlier views were found.
   */
  @NonNull public final Button viewAnswerBtn;

  private ActivityAnswerQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMultipleChooseSure, @NonNull LinearLayout clQuestionResolveLayout,
      @NonNull LinearLayout llQuestionOptions, @NonNull LinearLayout questionBody,
      @NonNull CustomNestedScrollView questionScroll, @NonNull LinearLayout questionTabBar,
      @NonNull TextView tvAnswerCard, @NonNull TextView tvAnswerCollection,
      @NonNull TextView tvAnswerSetting, @NonNull Chronometer tvAnswerTime,
      @NonNull TextView tvQuestionAnswerAddNote, @NonNull TextView tvQuestionAnswerFeedback,
      @NonNull TextView tvQuestionAnswerFeedbackTitle,
      @NonNull TextView tvQuestionAnswerNoteContent, @NonNull TextView tvQuestionAnswerNoteTitle,
      @NonNull TextView tvQuestionAnswerResolveContent,
      @NonNull TextView tvQuestionAnswerResolveTitle, @NonNull TextView tvQuestionAnswerTitle,
      @NonNull TextView tvQuestionCurrentIndex, @NonNull TextView tvQuestionRightAnswerText,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionTotalCount,
      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionUserAnswerText,
      @NonNull Button viewAnswerBtn) {
    this.rootView = rootView;
    this.btnMultipleChooseSure = btnMultipleChooseSure;
    this.clQuestionResolveLayout = clQuestionResolveLayout;
    this.llQuestionOptions = llQuestionOptions;
    this.questionBody = questionBody;
    this.questionScroll = questionScroll;
    this.questionTabBar = questionTabBar;
    this.tvAnswerCard = tvAnswerCard;
    this.tvAnswerCollection = tvAnswerCollection;
    this.tvAnswerSetting = tvAnswerSetting;
    this.tvAnswerTime = tvAnswerTime;
    this.tvQuestionAnswerAddNote = tvQuestionAnswerAddNote;
    this.tvQuestionAnswerFeedback = tvQuestionAnswerFeedback;
    this.tvQuestionAnswerFeedbackTitle = tvQuestionAnswerFeedbackTitle;
    this.tvQuestionAnswerNoteContent = tvQuestionAnswerNoteContent;
    this.tvQuestionAnswerNoteTitle = tvQuestionAnswerNoteTitle;
    this.tvQuestionAnswerResolveContent = tvQuestionAnswerResolveContent;
    this.tvQuestionAnswerResolveTitle = tvQuestionAnswerResolveTitle;
    this.tvQuestionAnswerTitle = tvQuestionAnswerTitle;
    this.tvQuestionCurrentIndex = tvQuestionCurrentIndex;
    this.tvQuestionRightAnswerText = tvQuestionRightAnswerText;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionTotalCount = tvQuestionTotalCount;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionUserAnswerText = tvQuestionUserAnswerText;
    this.viewAnswerBtn = viewAnswerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is fixed to false here even when the caller asks to attach; the parent still
    // provides layout params during inflation.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    if (attachToRoot) {
      // Attaches manually after inflation; a true flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a failed lookup in bind can leave the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // The labeled block lets every failed lookup jump with break straight to the error path below,
    // and the return at its end is the only normal exit. The label and the later String missingId
    // do not clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.btnMultipleChooseSure;
      // ViewBindings.findChildViewById returns null when no view with this ID is found under
      // rootView.
      Button btnMultipleChooseSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleChooseSure == null) {
        break missingId;
      }

      id = R.id.clQuestionResolveLayout;
      // The generic result is checked against LinearLayout when it is assigned, so a view of
      // another class with this ID throws ClassCastException instead of reaching the missing-ID
      // error.
      LinearLayout clQuestionResolveLayout = ViewBindings.findChildViewById(rootView, id);
      if (clQuestionResolveLayout == null) {
        break missingId;
      }

      id = R.id.llQuestionOptions;
      LinearLayout llQuestionOptions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionOptions == null) {
        break missingId;
      }

      id = R.id.questionBody;
      LinearLayout questionBody = ViewBindings.findChildViewById(rootView, id);
      if (questionBody == null) {
        break missingId;
      }

      id = R.id.questionScroll;
      // The result is cast to the custom scroll class on assignment; a view of any other class
      // with this ID fails that cast.
      CustomNestedScrollView questionScroll = ViewBindings.findChildViewById(rootView, id);
      if (questionScroll == null) {
        break missingId;
      }

      id = R.id.questionTabBar;
      LinearLayout questionTabBar = ViewBindings.findChildViewById(rootView, id);
      if (questionTabBar == null) {
        break missingId;
      }

      id = R.id.tvAnswerCard;
      TextView tvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      id = R.id.tvAnswerCollection;
      TextView tvAnswerCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCollection == null) {
        break missingId;
      }

      id = R.id.tvAnswerSetting;
      TextView tvAnswerSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSetting == null) {
        break missingId;
      }

      id = R.id.tvAnswerTime;
      // Checked as a Chronometer, so the tvAnswerTime element in the layout must be a Chronometer,
      // not a plain TextView.
      Chronometer tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerAddNote;
      // From here through tvQuestionUserAnswerText, lookups 11 to 24 are all TextViews and follow
      // the same find-then-break pattern.
      TextView tvQuestionAnswerAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerAddNote == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerFeedback;
      TextView tvQuestionAnswerFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerFeedback == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerFeedbackTitle;
      TextView tvQuestionAnswerFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerNoteContent;
      TextView tvQuestionAnswerNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerNoteContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerNoteTitle;
      TextView tvQuestionAnswerNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerResolveContent;
      TextView tvQuestionAnswerResolveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerResolveContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerResolveTitle;
      TextView tvQuestionAnswerResolveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerResolveTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionAnswerTitle;
      TextView tvQuestionAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionCurrentIndex;
      TextView tvQuestionCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tvQuestionRightAnswerText;
      TextView tvQuestionRightAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionRightAnswerText == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionTotalCount;
      TextView tvQuestionTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTotalCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvQuestionUserAnswerText;
      TextView tvQuestionUserAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionUserAnswerText == null) {
        break missingId;
      }

      id = R.id.viewAnswerBtn;
      // A Button again, like the first lookup; a missing viewAnswerBtn is reported only when all
      // earlier views exist.
      Button viewAnswerBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAnswerBtn == null) {
        break missingId;
      }

      // All 25 views were found; the cast assumes the layout's root is a LinearLayout and throws
      // ClassCastException otherwise. The argument order must match the constructor's parameter
      // order, because many arguments share the TextView type and would still compile if swapped.
      return new ActivityAnswerQuestionBinding((LinearLayout) rootView, btnMultipleChooseSure,
          clQuestionResolveLayout, llQuestionOptions, questionBody, questionScroll, questionTabBar,
          tvAnswerCard, tvAnswerCollection, tvAnswerSetting, tvAnswerTime, tvQuestionAnswerAddNote,
          tvQuestionAnswerFeedback, tvQuestionAnswerFeedbackTitle, tvQuestionAnswerNoteContent,
          tvQuestionAnswerNoteTitle, tvQuestionAnswerResolveContent, tvQuestionAnswerResolveTitle,
          tvQuestionAnswerTitle, tvQuestionCurrentIndex, tvQuestionRightAnswerText, tvQuestionStem,
          tvQuestionTotalCount, tvQuestionType, tvQuestionUserAnswerText, viewAnswerBtn);
    }
    // id still holds the ID whose lookup failed. For example, if every view before tvQuestionStem
    // exists but that one does not, id is R.id.tvQuestionStem and the later lookups never run.
    // getResourceName then yields a name ending in id/tvQuestionStem.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch only other exception types will not
    // intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
