/*
 * Holds the two views of a teacher item from item_study_course_teacher, a ShapeableImageView and a
 * TextView, under a ConstraintLayout root. inflate creates the tree and bind checks both ids in
 * order, throwing a NullPointerException that names the first missing one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syrovik.question.falvzyzgz.R;

public final class ItemStudyCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShapeableImageView is the Material Components image view, and bind requests this exact type. A
   * plain ImageView under this id throws ClassCastException at the lookup.
   */
  @NonNull
  public final ShapeableImageView ivItemTeacherPhoto;

  @NonNull
  public final TextView tvItemTeacherName;

  private ItemStudyCourseTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivItemTeacherPhoto, @NonNull TextView tvItemTeacherName) {
    this.rootView = rootView;
    this.ivItemTeacherPhoto = ivItemTeacherPhoto;
    this.tvItemTeacherName = tvItemTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so bind receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_study_course_teacher, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCourseTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivItemTeacherPhoto;
      ShapeableImageView ivItemTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.tvItemTeacherName;
      TextView tvItemTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTeacherName == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new ItemStudyCourseTeacherBinding((ConstraintLayout) rootView, ivItemTeacherPhoto,
          tvItemTeacherName);
    }
    // Example: if the photo is missing, the name check never runs and the message ends in
    // ":id/ivItemTeacherPhoto".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
