/*
 * Holds the six text views of one practice history row from item_practise_history_list under a
 * ConstraintLayout root. Inflating goes through the three-argument inflate, which always ends in
 * bind. bind checks the ids one by one in declaration order and either builds the holder or throws
 * a NullPointerException naming the first absent id. Because the constructor is private and used
 * only by bind, every holder has all six views.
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

public final class ItemPractiseHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, set once in the constructor and never reassigned, so it always points
   * at the view found during bind.
   */
  @NonNull
  public final TextView tvItemPractiseHistoryCompletedPercent;

  @NonNull
  public final TextView tvItemPractiseHistoryCompletedPercentText;

  @NonNull
  public final TextView tvItemPractiseHistoryCount;

  @NonNull
  public final TextView tvItemPractiseHistoryMode;

  @NonNull
  public final TextView tvItemPractiseHistoryTime;

  @NonNull
  public final TextView tvItemPractiseHistoryTitle;

  /**
   * Performs no checks itself and relies on bind having rejected missing or mistyped views.
   */
  private ItemPractiseHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemPractiseHistoryCompletedPercent,
      @NonNull TextView tvItemPractiseHistoryCompletedPercentText,
      @NonNull TextView tvItemPractiseHistoryCount, @NonNull TextView tvItemPractiseHistoryMode,
      @NonNull TextView tvItemPractiseHistoryTime, @NonNull TextView tvItemPractiseHistoryTitle) {
    this.rootView = rootView;
    this.tvItemPractiseHistoryCompletedPercent = tvItemPractiseHistoryCompletedPercent;
    this.tvItemPractiseHistoryCompletedPercentText = tvItemPractiseHistoryCompletedPercentText;
    this.tvItemPractiseHistoryCount = tvItemPractiseHistoryCount;
    this.tvItemPractiseHistoryMode = tvItemPractiseHistoryMode;
    this.tvItemPractiseHistoryTime = tvItemPractiseHistoryTime;
    this.tvItemPractiseHistoryTitle = tvItemPractiseHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPractiseHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root is inflated without a container's layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPractiseHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attach is kept false. With true, the
    // inflater would return the parent, and bind would then look for the row's ids in the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_practise_history_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever the flag is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup repeats a search under the root. The check order fixes which id is named when
   * more than one is missing.
   */
  @NonNull
  public static ItemPractiseHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvItemPractiseHistoryCompletedPercent;
      // The lookup's result is cast to TextView at this call, so a different view class under this
      // id throws ClassCastException instead of returning null.
      TextView tvItemPractiseHistoryCompletedPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryCompletedPercent == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryCompletedPercentText;
      TextView tvItemPractiseHistoryCompletedPercentText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryCompletedPercentText == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryCount;
      TextView tvItemPractiseHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryCount == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryMode;
      TextView tvItemPractiseHistoryMode = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryMode == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryTime;
      TextView tvItemPractiseHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryTime == null) {
        break missingId;
      }

      id = R.id.tvItemPractiseHistoryTitle;
      TextView tvItemPractiseHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPractiseHistoryTitle == null) {
        break missingId;
      }

      // All six lookups succeeded to get here. The root cast still throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemPractiseHistoryListBinding((ConstraintLayout) rootView,
          tvItemPractiseHistoryCompletedPercent, tvItemPractiseHistoryCompletedPercentText,
          tvItemPractiseHistoryCount, tvItemPractiseHistoryMode, tvItemPractiseHistoryTime,
          tvItemPractiseHistoryTitle);
    }
    // Example: with tvItemPractiseHistoryCount and tvItemPractiseHistoryTitle both absent, the
    // block is left at the count check, so only the count id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
