/*
 * Holds the views of one order list row from item_my_order_list: two SuperButton buttons, one
 * ImageView, two plain Views and five TextViews under a ConstraintLayout root. Either inflate
 * overload feeds the new tree to bind. bind is the only caller of the private constructor, so an
 * instance exists only after all ten lookups have succeeded. The fields are final, so a holder
 * keeps pointing at the views it was bound to.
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

import top.androidman.SuperButton;

public final class ItemMyOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SuperButton comes from the top.androidman library. bind requests this type at the lookup, so a
   * view with this id of another class throws ClassCastException at assignment instead of being
   * treated as missing.
   */
  @NonNull
  public final SuperButton btnItemOrderListCancel;

  @NonNull
  public final SuperButton btnItemOrderListPayment;

  @NonNull
  public final ImageView ivItemOrderPicture;

  /**
   * Typed only as View, as is lineItemOrderList2, so any view class under these ids passes the
   * lookup.
   */
  @NonNull
  public final View lineItemOrderList;

  @NonNull
  public final View lineItemOrderList2;

  @NonNull
  public final TextView tvItemOrderListNumberTitle;

  @NonNull
  public final TextView tvItemOrderListOrderNumber;

  @NonNull
  public final TextView tvItemOrderListOrderTime;

  @NonNull
  public final TextView tvItemOrderListOrderTitle;

  @NonNull
  public final TextView tvItemOrderListPrice;

  /**
   * Only stores references. Every presence and type check has already happened in bind before this
   * runs.
   */
  private ItemMyOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnItemOrderListCancel, @NonNull SuperButton btnItemOrderListPayment,
      @NonNull ImageView ivItemOrderPicture, @NonNull View lineItemOrderList,
      @NonNull View lineItemOrderList2, @NonNull TextView tvItemOrderListNumberTitle,
      @NonNull TextView tvItemOrderListOrderNumber, @NonNull TextView tvItemOrderListOrderTime,
      @NonNull TextView tvItemOrderListOrderTitle, @NonNull TextView tvItemOrderListPrice) {
    this.rootView = rootView;
    this.btnItemOrderListCancel = btnItemOrderListCancel;
    this.btnItemOrderListPayment = btnItemOrderListPayment;
    this.ivItemOrderPicture = ivItemOrderPicture;
    this.lineItemOrderList = lineItemOrderList;
    this.lineItemOrderList2 = lineItemOrderList2;
    this.tvItemOrderListNumberTitle = tvItemOrderListNumberTitle;
    this.tvItemOrderListOrderNumber = tvItemOrderListOrderNumber;
    this.tvItemOrderListOrderTime = tvItemOrderListOrderTime;
    this.tvItemOrderListOrderTitle = tvItemOrderListOrderTitle;
    this.tvItemOrderListPrice = tvItemOrderListPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. With true, the inflater would return the parent
    // instead of the row, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.item_my_order_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when the flag is true but parent is null, so attaching
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs one separate search of the tree for each of the ten ids. The order below decides which id
   * is reported when several are missing.
   */
  @NonNull
  public static ItemMyOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btnItemOrderListCancel;
      // The result is cast to the variable's type at this call, so a wrong view type fails here,
      // while a missing id yields null and leaves the block.
      SuperButton btnItemOrderListCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnItemOrderListCancel == null) {
        break missingId;
      }

      id = R.id.btnItemOrderListPayment;
      SuperButton btnItemOrderListPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnItemOrderListPayment == null) {
        break missingId;
      }

      id = R.id.ivItemOrderPicture;
      ImageView ivItemOrderPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOrderPicture == null) {
        break missingId;
      }

      id = R.id.lineItemOrderList;
      View lineItemOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lineItemOrderList == null) {
        break missingId;
      }

      id = R.id.lineItemOrderList2;
      View lineItemOrderList2 = ViewBindings.findChildViewById(rootView, id);
      if (lineItemOrderList2 == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListNumberTitle;
      TextView tvItemOrderListNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListOrderNumber;
      TextView tvItemOrderListOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListOrderTime;
      TextView tvItemOrderListOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListOrderTime == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListOrderTitle;
      TextView tvItemOrderListOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvItemOrderListPrice;
      TextView tvItemOrderListPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOrderListPrice == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root fails with ClassCastException
      // only after every child was found.
      return new ItemMyOrderListBinding((ConstraintLayout) rootView, btnItemOrderListCancel,
          btnItemOrderListPayment, ivItemOrderPicture, lineItemOrderList, lineItemOrderList2,
          tvItemOrderListNumberTitle, tvItemOrderListOrderNumber, tvItemOrderListOrderTime,
          tvItemOrderListOrderTitle, tvItemOrderListPrice);
    }
    // Example: if both btnItemOrderListPayment and tvItemOrderListPrice are absent, the scan stops
    // at the payment button. The message ends in ":id/btnItemOrderListPayment" and the price is
    // not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never get a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
