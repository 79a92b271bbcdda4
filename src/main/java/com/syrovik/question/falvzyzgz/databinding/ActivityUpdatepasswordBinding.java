/*
 * Binds the views of the activity_updatepassword layout so other code can use them as typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks up one SuperButton
 * and three EditTexts by ID and stores them, with the root, in final fields. bind throws instead
 * of returning a partial result, so every field of an instance is non-null, whether the tree came
 * from inflate or was inflated elsewhere and handed to bind.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

import top.androidman.SuperButton;

public final class ActivityUpdatepasswordBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final SuperButton btnUpdate;

  @NonNull public final EditText etNewPassword;

  @NonNull public final EditText etNewPasswordConfirm;

  @NonNull public final EditText etOldPassword;

  private ActivityUpdatepasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperButton btnUpdate, @NonNull EditText etNewPassword,
      @NonNull EditText etNewPasswordConfirm, @NonNull EditText etOldPassword) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etNewPassword = etNewPassword;
    this.etNewPasswordConfirm = etNewPasswordConfirm;
    this.etOldPassword = etOldPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false makes the call return the inflated root rather than the parent, while a
    // non-null parent still supplies layout parameters; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_updatepassword, parent, false);
    if (attachToRoot) {
      // parent must be non-null whenever attachToRoot is true; the one-argument inflate passes
      // false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatepasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      SuperButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPasswordConfirm;
      EditText etNewPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etNewPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs the layout root to be a RelativeLayout,
      // otherwise it throws ClassCastException.
      return new ActivityUpdatepasswordBinding((RelativeLayout) rootView, btnUpdate, etNewPassword,
          etNewPasswordConfirm, etOldPassword);
    }
    // Reached only through a break; if, say, etNewPasswordConfirm is the first view not found, id
    // equals R.id.etNewPasswordConfirm and that ID's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
