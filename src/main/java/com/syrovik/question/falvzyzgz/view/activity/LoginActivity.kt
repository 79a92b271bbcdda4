/*
 * A phone-and-password login screen. Once both fields are non-empty it posts them to the login
 * endpoint. On success it stores the user id, the login flag and the membership flag, notifies the
 * login singleton with the returned user, and closes. A failed response or a request error only
 * shows a toast.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.ActivityLoginBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.UserBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import com.syrovik.question.falvzyzgz.view.helper.LoginSingleton

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        /**
         * Other screens, such as the member centre, call this when the user is not logged in; it
         * starts the screen without waiting for a result.
         */
        fun skipToLoginActivityPage(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    override fun setLayoutViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("登录", true, false)
        // The activity itself is the click listener, and onClick routes by view id.
        binding.btnLogin.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btnLogin) doLogin()
    }

    private fun doLogin() {
        val phone = binding.etLoginPhone.text.toString().trim()
        val password = binding.etLoginPassword.text.toString().trim()
        // Only emptiness after trimming is checked here; nothing checks the format of either
        // field.
        if (phone.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (password.isEmpty()) {
            toast("请输入密码")
            return
        }
        CommonNetworkRequestUtils.getInstance().relationActivity(this).getService(APIService::class.java)
            .login(mapOf("phone" to phone, "password" to password))
            .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<UserBean>>() {
                override fun onSuccess(data: BaseBean<UserBean>) {
                    if (data.success) {
                        val user = data.data
                        // Preferences are written before loginSuccess, so anything it triggers
                        // that reads PreferenceUtils already sees the new id, login flag and
                        // membership.
                        PreferenceUtils.getInstance().userId = user.userId
                        PreferenceUtils.getInstance().isLogin = true
                        PreferenceUtils.getInstance().isVip = user.vip
                        LoginSingleton.getInstance().loginSuccess(user)
                        toast("登录成功")
                        finish()
                    } else {
                        toast(data.msg)
                    }
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    toast(e.msg)
                }
            }))
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
