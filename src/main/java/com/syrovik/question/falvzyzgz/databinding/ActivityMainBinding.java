/*
 * Holds typed references to a TabLayout and a ViewPager2 of layout activity_main, under a
 * LinearLayout root. inflate builds the view tree detached, adds it to parent if asked, and hands
 * it to bind. bind finds the two views by ID in that order and throws with the first missing ID.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syrovik.question.falvzyzgz.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TabLayout tlMainTab;

  /**
   * An AndroidX ViewPager2; this class only stores it and does not connect it to the TabLayout.
   */
  @NonNull public final ViewPager2 vpMain;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlMainTab,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.tlMainTab = tlMainTab;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated with false so the view is added once, by addView below, rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.tlMainTab;
      TabLayout tlMainTab = ViewBindings.findChildViewById(rootView, id);
      if (tlMainTab == null) {
        break missingId;
      }

      id = R.id.vpMain;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, tlMainTab, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
