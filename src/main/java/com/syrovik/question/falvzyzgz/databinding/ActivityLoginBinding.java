/*
 * View binding for activity_login: a LinearLayout root with a login button and two text fields,
 * exposed as non-null typed fields. Callers create it through inflate or bind. bind looks up
 * btnLogin, then etLoginPassword, then etLoginPhone, and the first one missing ends the search and
 * becomes the name in the thrown exception.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final Button btnLogin;

  @NonNull public final EditText etLoginPassword;

  @NonNull public final EditText etLoginPhone;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The root gets the parent's layout params without being attached by the inflater. It is added
    // by hand only when attachToRoot is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.etLoginPhone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeeded. If the top element is not a
      // LinearLayout, the cast throws ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
