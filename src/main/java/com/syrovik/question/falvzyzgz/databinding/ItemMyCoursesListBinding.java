/*
 * Holds the views of one course list row, built from the item_my_courses_list layout with a
 * ConstraintLayout root. Both inflate overloads create the view tree and pass it to bind. bind
 * finds the four child views by id in a fixed order and throws as soon as one is absent. A
 * returned object therefore has every field set, and callers reach the views through these fields
 * without searching again.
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

public final class ItemMyCoursesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemCoursePicture;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View lineItemCourseList;

  @NonNull
  public final TextView tvItemCourseName;

  @NonNull
  public final TextView tvItemCourseTime;

  private ItemMyCoursesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemCoursePicture, @NonNull View lineItemCourseList,
      @NonNull TextView tvItemCourseName, @NonNull TextView tvItemCourseTime) {
    this.rootView = rootView;
    this.ivItemCoursePicture = ivItemCoursePicture;
    this.lineItemCourseList = lineItemCourseList;
    this.tvItemCourseName = tvItemCourseName;
    this.tvItemCourseTime = tvItemCourseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCoursesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCoursesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout parameters,
    // and attaching is done below, so the inflated row root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.item_my_courses_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCoursesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivItemCoursePicture;
      // The lookup returns the type the variable asks for, so a view with this id that is not an
      // ImageView throws ClassCastException here instead of returning null.
      ImageView ivItemCoursePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCoursePicture == null) {
        break missingId;
      }

      id = R.id.lineItemCourseList;
      View lineItemCourseList = ViewBindings.findChildViewById(rootView, id);
      if (lineItemCourseList == null) {
        break missingId;
      }

      id = R.id.tvItemCourseName;
      TextView tvItemCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCourseName == null) {
        break missingId;
      }

      id = R.id.tvItemCourseTime;
      TextView tvItemCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCourseTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast then throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemMyCoursesListBinding((ConstraintLayout) rootView, ivItemCoursePicture,
          lineItemCourseList, tvItemCourseName, tvItemCourseTime);
    }
    // Example: with only tvItemCourseTime absent, id still holds that id when the block is left,
    // and the message ends in ":id/tvItemCourseTime".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
