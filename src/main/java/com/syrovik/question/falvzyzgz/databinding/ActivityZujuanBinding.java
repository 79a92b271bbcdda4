/*
 * Binds the views of the activity_zujuan layout: five Buttons, two LinearLayout cards, four
 * Spinners, a Switch and five TextViews under a LinearLayout root. inflate creates the tree and
 * passes its root to bind. bind fetches the seventeen children by ID, one after another, and
 * constructs the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first ID it could not find. Any instance therefore holds
 * non-null references to all views, and callers keep it for the lifetime of that view tree.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityZujuanBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnGenerate;

  @NonNull public final Button btnMultiMinus;

  @NonNull public final Button btnMultiPlus;

  @NonNull public final Button btnSingleMinus;

  @NonNull public final Button btnSinglePlus;

  /**
   * Typed as LinearLayout, as is cardSingleChoice, so bind needs the views with these IDs to be
   * LinearLayouts or subclasses of it.
   */
  @NonNull public final LinearLayout cardMultiChoice;

  @NonNull public final LinearLayout cardSingleChoice;

  @NonNull public final Spinner spinnerMultiDifficulty;

  @NonNull public final Spinner spinnerMultiScore;

  @NonNull public final Spinner spinnerSingleDifficulty;

  @NonNull public final Spinner spinnerSingleScore;

  /**
   * Declared as android.widget.Switch, so the view with ID switchShuffle must be that class or a
   * subclass of it.
   */
  @NonNull public final Switch switchShuffle;

  @NonNull public final TextView tvMultiCount;

  @NonNull public final TextView tvSingleCount;

  @NonNull public final TextView tvTimeRequired;

  @NonNull public final TextView tvTotalQuestions;

  @NonNull public final TextView tvTotalScore;

  /**
   * Private; bind is the only caller and has already rejected null for every argument.
   */
  private ActivityZujuanBinding(@NonNull LinearLayout rootView, @NonNull Button btnGenerate,
      @NonNull Button btnMultiMinus, @NonNull Button btnMultiPlus, @NonNull Button btnSingleMinus,
      @NonNull Button btnSinglePlus, @NonNull LinearLayout cardMultiChoice,
      @NonNull LinearLayout cardSingleChoice, @NonNull Spinner spinnerMultiDifficulty,
      @NonNull Spinner spinnerMultiScore, @NonNull Spinner spinnerSingleDifficulty,
      @NonNull Spinner spinnerSingleScore, @NonNull Switch switchShuffle,
      @NonNull TextView tvMultiCount, @NonNull TextView tvSingleCount,
      @NonNull TextView tvTimeRequired, @NonNull TextView tvTotalQuestions,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.btnMultiMinus = btnMultiMinus;
    this.btnMultiPlus = btnMultiPlus;
    this.btnSingleMinus = btnSingleMinus;
    this.btnSinglePlus = btnSinglePlus;
    this.cardMultiChoice = cardMultiChoice;
    this.cardSingleChoice = cardSingleChoice;
    this.spinnerMultiDifficulty = spinnerMultiDifficulty;
    this.spinnerMultiScore = spinnerMultiScore;
    this.spinnerSingleDifficulty = spinnerSingleDifficulty;
    this.spinnerSingleScore = spinnerSingleScore;
    this.switchShuffle = switchShuffle;
    this.tvMultiCount = tvMultiCount;
    this.tvSingleCount = tvSingleCount;
    this.tvTimeRequired = tvTimeRequired;
    this.tvTotalQuestions = tvTotalQuestions;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZujuanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root's layout attributes are
    // then not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZujuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false makes the return value the layout root itself; a non-null parent still
    // provides layout parameters before the optional manual add.
    View root = inflater.inflate(R.layout.activity_zujuan, parent, false);
    if (attachToRoot) {
      // Throws if attachToRoot is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZujuanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when several are absent: if
      // btnGenerate and tvTotalScore are both missing, only btnGenerate is named, since the search
      // stops at the first failure.
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btnMultiMinus;
      Button btnMultiMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiMinus == null) {
        break missingId;
      }

      id = R.id.btnMultiPlus;
      Button btnMultiPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiPlus == null) {
        break missingId;
      }

      id = R.id.btnSingleMinus;
      Button btnSingleMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleMinus == null) {
        break missingId;
      }

      id = R.id.btnSinglePlus;
      Button btnSinglePlus = ViewBindings.findChildViewById(rootView, id);
      if (btnSinglePlus == null) {
        break missingId;
      }

      id = R.id.cardMultiChoice;
      // findChildViewById is generic and the result is cast on assignment, so a view with this ID
      // that is not a LinearLayout throws ClassCastException here rather than breaking to the
      // missing-view error.
      LinearLayout cardMultiChoice = ViewBindings.findChildViewById(rootView, id);
      if (cardMultiChoice == null) {
        break missingId;
      }

      id = R.id.cardSingleChoice;
      LinearLayout cardSingleChoice = ViewBindings.findChildViewById(rootView, id);
      if (cardSingleChoice == null) {
        break missingId;
      }

      id = R.id.spinnerMultiDifficulty;
      Spinner spinnerMultiDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMultiDifficulty == null) {
        break missingId;
      }

      id = R.id.spinnerMultiScore;
      Spinner spinnerMultiScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMultiScore == null) {
        break missingId;
      }

      id = R.id.spinnerSingleDifficulty;
      Spinner spinnerSingleDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSingleDifficulty == null) {
        break missingId;
      }

      id = R.id.spinnerSingleScore;
      Spinner spinnerSingleScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSingleScore == null) {
        break missingId;
      }

      id = R.id.switchShuffle;
      // Same rule as the other typed lookups: a different widget class behind switchShuffle throws
      // ClassCastException at this assignment.
      Switch switchShuffle = ViewBindings.findChildViewById(rootView, id);
      if (switchShuffle == null) {
        break missingId;
      }

      id = R.id.tvMultiCount;
      TextView tvMultiCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiCount == null) {
        break missingId;
      }

      id = R.id.tvSingleCount;
      TextView tvSingleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleCount == null) {
        break missingId;
      }

      id = R.id.tvTimeRequired;
      TextView tvTimeRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRequired == null) {
        break missingId;
      }

      id = R.id.tvTotalQuestions;
      TextView tvTotalQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuestions == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root cast needs the layout's
      // top view to be a LinearLayout.
      return new ActivityZujuanBinding((LinearLayout) rootView, btnGenerate, btnMultiMinus,
          btnMultiPlus, btnSingleMinus, btnSinglePlus, cardMultiChoice, cardSingleChoice,
          spinnerMultiDifficulty, spinnerMultiScore, spinnerSingleDifficulty, spinnerSingleScore,
          switchShuffle, tvMultiCount, tvSingleCount, tvTimeRequired, tvTotalQuestions,
          tvTotalScore);
    }
    // id still holds the lookup that broke out of the block, and getResourceName turns it into the
    // readable name placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
