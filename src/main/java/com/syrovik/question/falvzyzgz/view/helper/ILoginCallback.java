/*
 * Callback that receives the user record after a login succeeds.
 */
package com.syrovik.question.falvzyzgz.view.helper;

import com.syrovik.question.falvzyzgz.network.entity.UserBean;

public interface ILoginCallback {
    void onLoginSuccess(UserBean userBean);
}
