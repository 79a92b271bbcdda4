/*
 * Binds the member-center layout, a LinearLayout root holding a confirm button and a container, to
 * typed fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It either builds the binding or throws naming the first id it could not find; getRoot
 * returns that same root.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityMemberCenterBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnSureMemberCenter;

  @NonNull public final LinearLayout llMemberCenterContainer;

  private ActivityMemberCenterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSureMemberCenter, @NonNull LinearLayout llMemberCenterContainer) {
    this.rootView = rootView;
    this.btnSureMemberCenter = btnSureMemberCenter;
    this.llMemberCenterContainer = llMemberCenterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters. Attaching happens by hand below, and a null parent with attachToRoot true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btnSureMemberCenter;
      // findChildViewById searches the views under rootView, not rootView itself. The button is
      // checked first, so if both ids are missing the error names the button.
      Button btnSureMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnSureMemberCenter == null) {
        break missingId;
      }

      id = R.id.llMemberCenterContainer;
      LinearLayout llMemberCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCenterContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityMemberCenterBinding((LinearLayout) rootView, btnSureMemberCenter,
          llMemberCenterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
