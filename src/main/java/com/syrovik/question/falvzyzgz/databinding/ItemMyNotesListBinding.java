/*
 * Holds the views of one note list row from item_my_notes_list. The ConstraintLayout root is
 * exposed twice, as rootView and as clItemCategoryNotesList, alongside three child views found by
 * id. inflate builds the tree and hands it to bind. bind casts the root first, then checks the
 * children in order and throws a NullPointerException naming the first missing one.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ItemMyNotesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout clItemCategoryNotesList;

  @NonNull
  public final ImageView ivItemNotesMore;

  @NonNull
  public final TextView tvItemNoteTime;

  @NonNull
  public final TextView tvItemNotesTitle;

  private ItemMyNotesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemCategoryNotesList, @NonNull ImageView ivItemNotesMore,
      @NonNull TextView tvItemNoteTime, @NonNull TextView tvItemNotesTitle) {
    this.rootView = rootView;
    this.clItemCategoryNotesList = clItemCategoryNotesList;
    this.ivItemNotesMore = ivItemNotesMore;
    this.tvItemNoteTime = tvItemNoteTime;
    this.tvItemNotesTitle = tvItemNotesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNotesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNotesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching is done separately below, so the returned view is the
    // row root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_notes_list, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNotesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup and is never searched for by id. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException even when every child is present.
      ConstraintLayout clItemCategoryNotesList = (ConstraintLayout) rootView;

      id = R.id.ivItemNotesMore;
      ImageView ivItemNotesMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNotesMore == null) {
        break missingId;
      }

      id = R.id.tvItemNoteTime;
      TextView tvItemNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNoteTime == null) {
        break missingId;
      }

      id = R.id.tvItemNotesTitle;
      TextView tvItemNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNotesTitle == null) {
        break missingId;
      }

      // The second cast repeats the first, so both fields end up pointing at one view.
      return new ItemMyNotesListBinding((ConstraintLayout) rootView, clItemCategoryNotesList,
          ivItemNotesMore, tvItemNoteTime, tvItemNotesTitle);
    }
    // Example: with tvItemNoteTime absent, the title check never runs and id still holds
    // tvItemNoteTime, so that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
