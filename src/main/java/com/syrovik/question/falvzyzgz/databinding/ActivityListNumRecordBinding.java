/*
 * View binding for activity_list_num_record: a LinearLayout root holding a RecyclerView and an
 * included no-data block. bind checks includeNoData first and then rvListNumRecord. The included
 * block is wrapped in its own IncludeNoDataBinding, so a missing tvNoData inside it throws from
 * that nested bind rather than from here.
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

public final class ActivityListNumRecordBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final IncludeNoDataBinding includeNoData;

  @NonNull public final RecyclerView rvListNumRecord;

  private ActivityListNumRecordBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeNoDataBinding includeNoData, @NonNull RecyclerView rvListNumRecord) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvListNumRecord = rvListNumRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListNumRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListNumRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating against the parent without attaching lets the root receive the parent's layout
    // params. Attaching happens here only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_num_record, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNumRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = ViewBindings.findChildViewById(rootView, id);
      if (includeNoData == null) {
        break missingId;
      }
      // Binding the included view here lets callers reach tvNoData through includeNoData without a
      // lookup of their own.
      IncludeNoDataBinding binding_includeNoData = IncludeNoDataBinding.bind(includeNoData);

      id = R.id.rvListNumRecord;
      RecyclerView rvListNumRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvListNumRecord == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityListNumRecordBinding((LinearLayout) rootView, binding_includeNoData,
          rvListNumRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
