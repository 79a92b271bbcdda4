/*
 * Binding for include_user_agreement that exposes only its root as a LinearLayout. There are no
 * child lookups, so bind never reports a missing view; it can fail only through the cast if the
 * root is another type.
 */
package com.syrovik.question.falvzyzgz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.syrovik.question.falvzyzgz.R;

public final class IncludeUserAgreementBinding implements ViewBinding {
    private final LinearLayout rootView;

    private IncludeUserAgreementBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeUserAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root takes the parent's layout params without attaching; attachToParent true needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.include_user_agreement, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeUserAgreementBinding bind(View rootView) {
        return new IncludeUserAgreementBinding((LinearLayout) rootView);
    }
}
