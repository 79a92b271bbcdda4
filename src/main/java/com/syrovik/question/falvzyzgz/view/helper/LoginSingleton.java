/*
 * Keeps one process-wide list of login callbacks: setLoginCallback adds each callback once,
 * loginSuccess passes the user to every registered callback in the order they were added, and
 * destroy removes one. The login state itself is read from the preference store.
 */
package com.syrovik.question.falvzyzgz.view.helper;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.syrovik.question.falvzyzgz.network.entity.UserBean;
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginSingleton {
    private final List<ILoginCallback> callbacks = new ArrayList<>();
    /**
     * volatile makes the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private volatile static LoginSingleton instance;

    private LoginSingleton() {
    }


    public static LoginSingleton getInstance() {
        if (instance == null) {
            synchronized (LoginSingleton.class) {
                if (instance == null) {
                    instance = new LoginSingleton();
                }
            }
        }
        return instance;
    }

    public void setLoginCallback(ILoginCallback iLoginCallback) {
        // Null callbacks and callbacks already in the list are ignored, so registering twice still
        // gives only one notification.
        if (iLoginCallback != null && !callbacks.contains(iLoginCallback)) {
            callbacks.add(iLoginCallback);
        }
    }

    public void loginSuccess(UserBean userBean) {
        if (callbacks.size() == 0) {
            return;
        }
        for (ILoginCallback callback : callbacks) {
            callback.onLoginSuccess(userBean);
        }
    }

    public boolean isLogin() {
        return PreferenceUtils.getInstance().isLogin();
    }

    public void destroy(ILoginCallback callback) {
        callbacks.remove(callback);
    }

    public void skipToLoginPage(ILoginCallback callback) {
        Context context = null;
        // The dialog needs a context, which is taken from the callback when it is an Activity or a
        // Fragment; any other callback leaves the context null.
        if (callback instanceof Activity) {
            context = (Activity) callback;
        } else if (callback instanceof Fragment) {
            context = ((Fragment) callback).requireContext();
        }
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
    }


}
