/*
 * Binds the activity_register layout, whose root is a RelativeLayout holding a SuperButton, three
 * EditText fields (etRegisterPassword, etRegisterPhone, etRegisterSurePassword) and an included
 * section. bind finds each child in turn. For the include, it passes the found view to
 * IncludeUserAgreementBinding.bind, so callers get nested typed access. The inflate overloads only
 * create the root before handing it to bind.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrovik.question.falvzyzgz.R;

import top.androidman.SuperButton;

public final class ActivityRegisterBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final SuperButton btnRegister;

    public final EditText etRegisterPassword;

    public final EditText etRegisterPhone;

    public final EditText etRegisterSurePassword;

    /**
     * Holds a nested binding rather than a raw view, so the include's own children are reached
     * through this field.
     */
    public final IncludeUserAgreementBinding includeUserAgreementRegister;

    private ActivityRegisterBinding(RelativeLayout rootView, SuperButton btnRegister,
            EditText etRegisterPassword, EditText etRegisterPhone, EditText etRegisterSurePassword,
            IncludeUserAgreementBinding includeUserAgreementRegister) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etRegisterPassword = etRegisterPassword;
        this.etRegisterPhone = etRegisterPhone;
        this.etRegisterSurePassword = etRegisterSurePassword;
        this.includeUserAgreementRegister = includeUserAgreementRegister;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself. When attachToParent is
        // true the root is added to the parent afterwards, and a null parent then throws at
        // addView.
        View view = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityRegisterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnRegister;
            SuperButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.etRegisterPassword;
            EditText etRegisterPassword = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterPassword == null) {
                break missingId;
            }

            id = R.id.etRegisterPhone;
            EditText etRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterPhone == null) {
                break missingId;
            }

            id = R.id.etRegisterSurePassword;
            EditText etRegisterSurePassword = ViewBindings.findChildViewById(rootView, id);
            if (etRegisterSurePassword == null) {
                break missingId;
            }

            id = R.id.includeUserAgreementRegister;
            // The include is first found as a plain View and only wrapped once it is known to be
            // non-null, so a missing include reports its own id here.
            View includeUserAgreementRegister = ViewBindings.findChildViewById(rootView, id);
            if (includeUserAgreementRegister == null) {
                break missingId;
            }
            IncludeUserAgreementBinding binding_includeUserAgreementRegister = IncludeUserAgreementBinding.bind(includeUserAgreementRegister);

            // Unlike the LinearLayout-rooted bindings, this cast needs a RelativeLayout root and
            // throws ClassCastException otherwise.
            return new ActivityRegisterBinding((RelativeLayout) rootView, btnRegister, etRegisterPassword, etRegisterPhone, etRegisterSurePassword, binding_includeUserAgreementRegister);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
