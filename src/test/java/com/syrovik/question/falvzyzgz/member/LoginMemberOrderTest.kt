/*
 * Checks sign-in and the VIP purchase path under Robolectric against QuestionServer, whose state
 * the tests set directly, for example with markVip. Sign-in results reach the test through an
 * ILoginCallback registered on LoginSingleton. Each registration is removed in a finally block so
 * it can't outlive a failing test. The member-center tests read the offers shown, follow the order
 * Intent into WaitToPaymentOrderActivity, and feed its result back to the member screen.
 */
package com.syrovik.question.falvzyzgz.member

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.TestEnv.texts
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.network.entity.OrderBean
import com.syrovik.question.falvzyzgz.network.entity.UserBean
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.activity.LoginActivity
import com.syrovik.question.falvzyzgz.view.activity.MemberCenterActivity
import com.syrovik.question.falvzyzgz.view.activity.WaitToPaymentOrderActivity
import com.syrovik.question.falvzyzgz.view.helper.ILoginCallback
import com.syrovik.question.falvzyzgz.view.helper.LoginSingleton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import questionserver.QuestionServer

@RunWith(RobolectricTestRunner::class)
class LoginMemberOrderTest {
    /**
     * Collects every user the callback receives; the refusal test checks that it stays empty.
     */
    private val signedIn = mutableListOf<UserBean>()
    private val callback = ILoginCallback { signedIn.add(it) }

    /**
     * Starts LoginActivity the way the app does, through skipToLoginActivityPage from a plain host
     * Activity, then builds it from the Intent that call produced.
     */
    private fun openLogin(): LoginActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LoginActivity.skipToLoginActivityPage(host)
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun LoginActivity.signIn(phone: String, password: String) {
        findViewById<EditText>(R.id.etLoginPhone).setText(phone)
        findViewById<EditText>(R.id.etLoginPassword).setText(password)
        findViewById<View>(R.id.btnLogin).performClick()
    }

    @Test
    fun signingInKeepsTheUserAndItsVipFlagTellsTheCallbacksAndCloses() {
        TestEnv.behindSignatureCheck()
        // User 1002 is marked VIP on the server before signing in, so the VIP flag checked below
        // comes from the login reply.
        QuestionServer.markVip("1002")
        LoginSingleton.getInstance().setLoginCallback(callback)
        try {
            val login = openLogin()
            login.signIn("13900000000", "654321")
            // The screen finishes itself on success. Once it is finishing, the toast, callback and
            // preferences have all been updated.
            waitUntil { login.isFinishing }
        } finally {
            LoginSingleton.getInstance().destroy(callback)
        }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(UserBean("1002", "13900000000", true)), signedIn)
        val prefs = PreferenceUtils.getInstance()
        assertEquals(listOf("1002", true, true), listOf(prefs.userId, prefs.isLogin, prefs.isVip))
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefused() {
        TestEnv.behindSignatureCheck()
        LoginSingleton.getInstance().setLoginCallback(callback)
        val login = openLogin()
        try {
            // Empty phone and empty password are refused at once with no wait. The wrong password
            // needs the server's reply, hence waitUntil.
            login.signIn("", "123456")
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
            login.signIn("13800000000", "")
            assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
            login.signIn("13800000000", "000000")
            waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        } finally {
            LoginSingleton.getInstance().destroy(callback)
        }
        assertFalse(login.isFinishing)
        assertTrue(signedIn.isEmpty())
        // Preferences keep their signed-out values: user id "0" and isLogin false.
        assertEquals(listOf("0", false), listOf(PreferenceUtils.getInstance().userId, PreferenceUtils.getInstance().isLogin))
    }

    private fun openMemberCenter(): MemberCenterActivity {
        val member = Robolectric.buildActivity(MemberCenterActivity::class.java).setup().get()
        // Two children in the container, one per VIP offer, mean the offer list has loaded.
        waitUntil { member.findViewById<LinearLayout>(R.id.llMemberCenterContainer).childCount == 2 }
        return member
    }

    @Test
    fun aVipOrderIsMadeShownAndStaysUnpaid() {
        TestEnv.behindSignatureCheck()
        PreferenceUtils.getInstance().userId = "1001"
        PreferenceUtils.getInstance().isLogin = true
        val member = openMemberCenter()
        val offers = member.findViewById<LinearLayout>(R.id.llMemberCenterContainer)
        assertEquals(listOf("半年VIP  有效期：180", "￥68.00", "一年VIP  有效期：365", "￥98.00"), texts(offers))
        // Selects the second offer, one year at ￥98.00, before confirming.
        offers.getChildAt(1).performClick()
        member.findViewById<View>(R.id.btnSureMemberCenter).performClick()
        waitUntil { shadowOf(member).peekNextStartedActivity() != null }
        val started = shadowOf(member).nextStartedActivity
        // The order reaches the payment screen as a JSON string extra, parsed here with Gson.
        val order = Gson().fromJson(started.getStringExtra("orderJsonString"), OrderBean::class.java)
        assertEquals(listOf("法考题库-一年VIP", "98.00", "2", 1, 0), with(order) { listOf(orderName, price, goodsId, orderType, payStatus) })

        val pay = Robolectric.buildActivity(WaitToPaymentOrderActivity::class.java, started).setup().get()
        assertTrue(texts(pay.binding.root).containsAll(listOf("法考题库-一年VIP", order.orderNumber, "￥98.00",
            order.createTime, order.validTime, "微信支付", "支付宝支付")))
        pay.binding.tvWaitToPaymentPaySure.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        // Confirming payment shows at least two toasts, 请先安装微信 among them, and ends on 订单未支付.
        assertTrue(ShadowToast.shownToastCount() >= 2 && ShadowToast.showedToast("请先安装微信"))
        assertFalse(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        // The default of true in getBooleanExtra makes this fail if the flag is missing, not only
        // if it is true.
        assertFalse(shadowOf(pay).resultIntent.getBooleanExtra("orderPaymentResultFlag", true))

        // Hands the payment screen's result to the member screen as onActivityResult would. With
        // the flag false, the member screen neither closes nor turns VIP on.
        shadowOf(member).receiveResult(started, Activity.RESULT_OK, shadowOf(pay).resultIntent)
        assertFalse(member.isFinishing)
        assertFalse(PreferenceUtils.getInstance().isVip)
    }

    @Test
    fun aGuestBuyingVipIsSentToLogin() {
        TestEnv.behindSignatureCheck()
        val member = openMemberCenter()
        // Without a signed-in user, confirming opens login instead of making an order. The second
        // read being null shows that only one screen was started.
        member.findViewById<View>(R.id.btnSureMemberCenter).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(member).nextStartedActivity.component!!.className)
        assertNull(shadowOf(member).nextStartedActivity)
    }
}
