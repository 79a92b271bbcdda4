/*
 * View binding for the activity_discover layout, exposing its LinearLayout root and the rvTabStudy
 * list as typed fields. Both inflate overloads end in bind, which looks the list up by id. If the
 * list is absent, bind throws with its resource name, so a binding never holds a null view.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityDiscoverBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RecyclerView rvTabStudy;

  private ActivityDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTabStudy) {
    this.rootView = rootView;
    this.rvTabStudy = rvTabStudy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the parent only supplies layout params for the root. Attaching
   * is done by hand when attachToRoot is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.rvTabStudy;
      RecyclerView rvTabStudy = ViewBindings.findChildViewById(rootView, id);
      if (rvTabStudy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityDiscoverBinding((LinearLayout) rootView, rvTabStudy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
