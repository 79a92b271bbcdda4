/*
 * Runs once when the app process starts and sets up process-wide state. It publishes the
 * application context through globalContext and makes night mode follow the system setting. Only
 * when the signature check passes does it open the question database, configure both network
 * request helpers and register with the WeChat SDK.
 */
package com.syrovik.question.falvzyzgz

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syrovik.question.falvzyzgz.database.question.DatabaseHelper
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.NetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.QuestionBankRequestIno
import com.syrovik.question.falvzyzgz.utils.SignCheckUtil
import com.syrovik.question.falvzyzgz.utils.toast

class QuestionApplication : Application() {
    companion object {
        /**
         * Assigned at the start of onCreate; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var globalContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        globalContext = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Only initialize the app when the APK signature is intact
        if (!SignCheckUtil(globalContext, "MD5").check()) {
            // On a failed check only a toast is shown and the database, network and WeChat setup
            // are skipped, but the process keeps running.
            toast("签名错误,APK被非法修改，请从应用商店下载！")
        } else {
            DatabaseHelper.initDataBase(globalContext)
            CommonNetworkRequestUtils.init(QuestionBankRequestIno())
            NetworkRequestUtils.init(QuestionBankRequestIno())
            WXAPIFactory.createWXAPI(globalContext,null,false).registerApp("YOUR_WECHAT_APP_ID")
        }
    }
}
