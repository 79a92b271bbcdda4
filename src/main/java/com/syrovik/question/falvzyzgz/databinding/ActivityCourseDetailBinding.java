/*
 * Holds typed references to eight required views of layout activity_course_detail under a
 * LinearLayout root: a TabLayout, five TextViews, a JzvdStd view and a ViewPager2. Both inflate
 * overloads create the view tree without attaching it, optionally add it to parent, and pass it to
 * bind. bind looks the views up by ID in field order and throws at the first missing one; only
 * when all eight are found does it call the private constructor.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.JzvdStd;
import com.google.android.material.tabs.TabLayout;
import com.syrovik.question.falvzyzgz.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * A Material Components TabLayout; bind checks the view with this ID against that class on
   * assignment.
   */
  @NonNull public final TabLayout tlCourseDetail;

  @NonNull public final TextView tvCourseDetailBuy;

  @NonNull public final TextView tvCourseDetailContactService;

  @NonNull public final TextView tvCourseDetailPrice;

  @NonNull public final TextView tvCourseDetailStudyCount;

  @NonNull public final TextView tvCourseDetailSwitchKeMu;

  /**
   * A JzvdStd from the cn.jzvd library, so that library must be present and the layout must
   * declare this class for the ID.
   */
  @NonNull public final JzvdStd videoPlayer;

  /**
   * An AndroidX ViewPager2; the layout view with this ID must be a ViewPager2.
   */
  @NonNull public final ViewPager2 viewPagerCourseDetail;

  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlCourseDetail, @NonNull TextView tvCourseDetailBuy,
      @NonNull TextView tvCourseDetailContactService, @NonNull TextView tvCourseDetailPrice,
      @NonNull TextView tvCourseDetailStudyCount, @NonNull TextView tvCourseDetailSwitchKeMu,
      @NonNull JzvdStd videoPlayer, @NonNull ViewPager2 viewPagerCourseDetail) {
    this.rootView = rootView;
    this.tlCourseDetail = tlCourseDetail;
    this.tvCourseDetailBuy = tvCourseDetailBuy;
    this.tvCourseDetailContactService = tvCourseDetailContactService;
    this.tvCourseDetailPrice = tvCourseDetailPrice;
    this.tvCourseDetailStudyCount = tvCourseDetailStudyCount;
    this.tvCourseDetailSwitchKeMu = tvCourseDetailSwitchKeMu;
    this.videoPlayer = videoPlayer;
    this.viewPagerCourseDetail = viewPagerCourseDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is created without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false is passed even when attaching is wanted; the add happens below instead, so it is done
    // only once.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // First lookup; a missing TabLayout is reported before any other missing view.
      id = R.id.tlCourseDetail;
      TabLayout tlCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (tlCourseDetail == null) {
        break missingId;
      }

      id = R.id.tvCourseDetailBuy;
      TextView tvCourseDetailBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetailBuy == null) {
        break missingId;
      }

      id = R.id.tvCourseDetailContactService;
      TextView tvCourseDetailContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetailContactService == null) {
        break missingId;
      }

      id = R.id.tvCourseDetailPrice;
      TextView tvCourseDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetailPrice == null) {
        break missingId;
      }

      id = R.id.tvCourseDetailStudyCount;
      TextView tvCourseDetailStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetailStudyCount == null) {
        break missingId;
      }

      id = R.id.tvCourseDetailSwitchKeMu;
      TextView tvCourseDetailSwitchKeMu = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDetailSwitchKeMu == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // Seventh of eight lookups; the result is cast to JzvdStd when assigned, so a mismatched
      // class throws ClassCastException rather than the missing-ID error.
      JzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewPagerCourseDetail;
      ViewPager2 viewPagerCourseDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCourseDetail == null) {
        break missingId;
      }

      // The argument order mirrors the constructor; five TextViews sit side by side, so swapping
      // two would still compile.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, tlCourseDetail,
          tvCourseDetailBuy, tvCourseDetailContactService, tvCourseDetailPrice,
          tvCourseDetailStudyCount, tvCourseDetailSwitchKeMu, videoPlayer, viewPagerCourseDetail);
    }
    // For example, if only viewPagerCourseDetail is absent, id is R.id.viewPagerCourseDetail and
    // the message ends with id/viewPagerCourseDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
