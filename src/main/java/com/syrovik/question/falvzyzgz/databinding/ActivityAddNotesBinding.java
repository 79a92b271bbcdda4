/*
 * Holds typed references to the views of layout activity_add_notes. Either inflate overload parses
 * the layout and passes its root to bind. bind finds the submit Button and then the EditText by
 * ID, in that order, and builds the binding only when both exist; otherwise it throws, naming the
 * first missing ID. The fields are final and are set once in the private constructor.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

public final class ActivityAddNotesBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnAddNotesSubmit;

  @NonNull public final EditText etAddNotesContent;

  private ActivityAddNotesBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddNotesSubmit,
      @NonNull EditText etAddNotesContent) {
    this.rootView = rootView;
    this.btnAddNotesSubmit = btnAddNotesSubmit;
    this.etAddNotesContent = etAddNotesContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is created detached, without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent without attaching here lets it supply layout params; the add happens below,
    // so it is done only once.
    View root = inflater.inflate(R.layout.activity_add_notes, parent, false);
    if (attachToRoot) {
      // A true attachToRoot with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNotesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btnAddNotesSubmit;
      Button btnAddNotesSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNotesSubmit == null) {
        break missingId;
      }

      id = R.id.etAddNotesContent;
      EditText etAddNotesContent = ViewBindings.findChildViewById(rootView, id);
      if (etAddNotesContent == null) {
        break missingId;
      }

      return new ActivityAddNotesBinding((LinearLayout) rootView, btnAddNotesSubmit,
          etAddNotesContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
