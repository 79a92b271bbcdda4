/*
 * Holds the six text views of one paper history row from item_paper_history_list, inside a
 * ConstraintLayout root. The inflate overloads create the tree and pass it to bind. bind finds
 * each text view by id, stops at the first missing one with a NullPointerException naming it, and
 * otherwise builds the holder. The fields are final, so a holder always refers to the views it was
 * bound to.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ItemPaperHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired with tvItemPaperHistoryCompletedPercentText. Both are plain TextViews, and bind checks
   * them one after the other.
   */
  @NonNull
  public final TextView tvItemPaperHistoryCompletedPercent;

  @NonNull
  public final TextView tvItemPaperHistoryCompletedPercentText;

  @NonNull
  public final TextView tvItemPaperHistoryCount;

  @NonNull
  public final TextView tvItemPaperHistoryMode;

  @NonNull
  public final TextView tvItemPaperHistoryTime;

  @NonNull
  public final TextView tvItemPaperHistoryTitle;

  /**
   * Only stores the references. The private constructor is called solely from bind, after every
   * lookup has succeeded.
   */
  private ItemPaperHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemPaperHistoryCompletedPercent,
      @NonNull TextView tvItemPaperHistoryCompletedPercentText,
      @NonNull TextView tvItemPaperHistoryCount, @NonNull TextView tvItemPaperHistoryMode,
      @NonNull TextView tvItemPaperHistoryTime, @NonNull TextView tvItemPaperHistoryTitle) {
    this.rootView = rootView;
    this.tvItemPaperHistoryCompletedPercent = tvItemPaperHistoryCompletedPercent;
    this.tvItemPaperHistoryCompletedPercentText = tvItemPaperHistoryCompletedPercentText;
    this.tvItemPaperHistoryCount = tvItemPaperHistoryCount;
    this.tvItemPaperHistoryMode = tvItemPaperHistoryMode;
    this.tvItemPaperHistoryTime = tvItemPaperHistoryTime;
    this.tvItemPaperHistoryTitle = tvItemPaperHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, so the value returned is the row root that bind
    // needs, even when a parent is supplied.
    View root = inflater.inflate(R.layout.item_paper_history_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all six ids. A wrong root class fails only at the
   * cast in the return, after every lookup.
   */
  @NonNull
  public static ItemPaperHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvItemPaperHistoryCompletedPercent;
      // A view with this id that is not a TextView throws ClassCastException at this assignment.
      // Only an absent id takes the null branch.
      TextView tvItemPaperHistoryCompletedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaperHistoryCompletedPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPaperHistoryCompletedPercentText;
      TextView tvItemPaperHistoryCompletedPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaperHistoryCompletedPercentText == null) {
        break missingId;
      }

      id = R.id.tvItemPaperHistoryCount;
      TextView tvItemPaperHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaperHistoryCount == null) {
        break missingId;
      }

      id = R.id.tvItemPaperHistoryMode;
      TextView tvItemPaperHistoryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaperHistoryMode == null) {
        break missingId;
      }

      id = R.id.tvItemPaperHistoryTime;
      TextView tvItemPaperHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaperHistoryTime == null) {
        break missingId;
      }

      id = R.id.tvItemPaperHistoryTitle;
      TextView tvItemPaperHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPaperHistoryTitle == null) {
        break missingId;
      }

      // The root cast is reached only when all six text views were found.
      return new ItemPaperHistoryListBinding((ConstraintLayout) rootView,
          tvItemPaperHistoryCompletedPercent, tvItemPaperHistoryCompletedPercentText,
          tvItemPaperHistoryCount, tvItemPaperHistoryMode, tvItemPaperHistoryTime,
          tvItemPaperHistoryTitle);
    }
    // getResourceName yields the full name in the form package:id/entry. Example: if only
    // tvItemPaperHistoryMode is missing, the message ends in ":id/tvItemPaperHistoryMode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
