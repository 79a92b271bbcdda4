/*
 * Binds the views of the activity_wait_to_payment_order layout: an ImageView, a RadioButton, a
 * RadioGroup and ten TextViews, all held under a LinearLayout root. inflate produces the tree and
 * hands its root to bind. bind resolves each view by ID in a fixed order and builds the holder
 * only when all thirteen are present. The first absent ID ends the search with a
 * NullPointerException naming that ID. As a result, code that receives an instance can read every
 * public field without null checks, and the root from getRoot is the same view that bind was
 * given.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityWaitToPaymentOrderBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to LinearLayout, so getRoot returns exactly the view
   * that was bound, not a copy or a parent.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivWaitToPaymentOrderCourseImg;

  /**
   * Looked up by its own ID independently of rgWaitToPaymentPayType; bind does not check that this
   * button sits inside that group.
   */
  @NonNull public final RadioButton rbWaitToPaymentPayTypeZhiFuBao;

  @NonNull public final RadioGroup rgWaitToPaymentPayType;

  @NonNull public final TextView tvWaitToPaymentOrderCopyOrderNumber;

  @NonNull public final TextView tvWaitToPaymentOrderCourseName;

  @NonNull public final TextView tvWaitToPaymentOrderCoursePrice;

  @NonNull public final TextView tvWaitToPaymentOrderName;

  @NonNull public final TextView tvWaitToPaymentOrderNumber;

  @NonNull public final TextView tvWaitToPaymentOrderPrice;

  @NonNull public final TextView tvWaitToPaymentOrderTime;

  @NonNull public final TextView tvWaitToPaymentOrderValidTime;

  @NonNull public final TextView tvWaitToPaymentPayContactService;

  @NonNull public final TextView tvWaitToPaymentPaySure;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null
   * in the same order as these parameters.
   */
  private ActivityWaitToPaymentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWaitToPaymentOrderCourseImg,
      @NonNull RadioButton rbWaitToPaymentPayTypeZhiFuBao,
      @NonNull RadioGroup rgWaitToPaymentPayType,
      @NonNull TextView tvWaitToPaymentOrderCopyOrderNumber,
      @NonNull TextView tvWaitToPaymentOrderCourseName,
      @NonNull TextView tvWaitToPaymentOrderCoursePrice, @NonNull TextView tvWaitToPaymentOrderName,
      @NonNull TextView tvWaitToPaymentOrderNumber, @NonNull TextView tvWaitToPaymentOrderPrice,
      @NonNull TextView tvWaitToPaymentOrderTime, @NonNull TextView tvWaitToPaymentOrderValidTime,
      @NonNull TextView tvWaitToPaymentPayContactService,
      @NonNull TextView tvWaitToPaymentPaySure) {
    this.rootView = rootView;
    this.ivWaitToPaymentOrderCourseImg = ivWaitToPaymentOrderCourseImg;
    this.rbWaitToPaymentPayTypeZhiFuBao = rbWaitToPaymentPayTypeZhiFuBao;
    this.rgWaitToPaymentPayType = rgWaitToPaymentPayType;
    this.tvWaitToPaymentOrderCopyOrderNumber = tvWaitToPaymentOrderCopyOrderNumber;
    this.tvWaitToPaymentOrderCourseName = tvWaitToPaymentOrderCourseName;
    this.tvWaitToPaymentOrderCoursePrice = tvWaitToPaymentOrderCoursePrice;
    this.tvWaitToPaymentOrderName = tvWaitToPaymentOrderName;
    this.tvWaitToPaymentOrderNumber = tvWaitToPaymentOrderNumber;
    this.tvWaitToPaymentOrderPrice = tvWaitToPaymentOrderPrice;
    this.tvWaitToPaymentOrderTime = tvWaitToPaymentOrderTime;
    this.tvWaitToPaymentOrderValidTime = tvWaitToPaymentOrderValidTime;
    this.tvWaitToPaymentPayContactService = tvWaitToPaymentPayContactService;
    this.tvWaitToPaymentPaySure = tvWaitToPaymentPaySure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitToPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's layout attributes are not resolved
    // against any container; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitToPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false here keeps the returned view the layout root even when a parent is given; the parent
    // then serves only for layout parameters until the manual add below.
    View root = inflater.inflate(R.layout.activity_wait_to_payment_order, parent, false);
    if (attachToRoot) {
      // Needs a non-null parent when attachToRoot is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitToPaymentOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters, so when several views are
      // absent, the one reported is the earliest in that order: with both the ImageView and
      // tvWaitToPaymentPaySure missing, the ImageView's ID is named.
      id = R.id.ivWaitToPaymentOrderCourseImg;
      ImageView ivWaitToPaymentOrderCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitToPaymentOrderCourseImg == null) {
        break missingId;
      }

      id = R.id.rbWaitToPaymentPayTypeZhiFuBao;
      RadioButton rbWaitToPaymentPayTypeZhiFuBao = ViewBindings.findChildViewById(rootView, id);
      if (rbWaitToPaymentPayTypeZhiFuBao == null) {
        break missingId;
      }

      id = R.id.rgWaitToPaymentPayType;
      // The RadioGroup is fetched by ID like any other view; a view with this ID that is not a
      // RadioGroup fails the assignment with ClassCastException instead of taking the break.
      RadioGroup rgWaitToPaymentPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgWaitToPaymentPayType == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderCopyOrderNumber;
      TextView tvWaitToPaymentOrderCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderCourseName;
      TextView tvWaitToPaymentOrderCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderCourseName == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderCoursePrice;
      TextView tvWaitToPaymentOrderCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderName;
      TextView tvWaitToPaymentOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderName == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderNumber;
      TextView tvWaitToPaymentOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderPrice;
      TextView tvWaitToPaymentOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderTime;
      TextView tvWaitToPaymentOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderTime == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentOrderValidTime;
      TextView tvWaitToPaymentOrderValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentOrderValidTime == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentPayContactService;
      TextView tvWaitToPaymentPayContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentPayContactService == null) {
        break missingId;
      }

      id = R.id.tvWaitToPaymentPaySure;
      TextView tvWaitToPaymentPaySure = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitToPaymentPaySure == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups returned null; the LinearLayout cast still
      // fails if the layout root has another type.
      return new ActivityWaitToPaymentOrderBinding((LinearLayout) rootView,
          ivWaitToPaymentOrderCourseImg, rbWaitToPaymentPayTypeZhiFuBao, rgWaitToPaymentPayType,
          tvWaitToPaymentOrderCopyOrderNumber, tvWaitToPaymentOrderCourseName,
          tvWaitToPaymentOrderCoursePrice, tvWaitToPaymentOrderName, tvWaitToPaymentOrderNumber,
          tvWaitToPaymentOrderPrice, tvWaitToPaymentOrderTime, tvWaitToPaymentOrderValidTime,
          tvWaitToPaymentPayContactService, tvWaitToPaymentPaySure);
    }
    // id still holds the lookup that failed, for example R.id.tvWaitToPaymentOrderTime when only
    // that view is absent, so getResourceName turns it into the readable name placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
