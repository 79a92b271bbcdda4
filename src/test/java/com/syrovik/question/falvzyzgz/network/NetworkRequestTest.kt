/*
 * Runs APIService calls against the test server and checks both the parsed replies and the error
 * messages. call registers an observer whose callbacks store the data or the ResponseException, or
 * a marker string if the callback ran off the main looper. It then waits until something arrives.
 * ok builds on call for BaseBean replies and asserts success. Course endpoints go through
 * NetworkRequestUtils, the rest through CommonNetworkRequestUtils.
 */
package com.syrovik.question.falvzyzgz.network

import android.os.Looper
import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import questionserver.QuestionServer
import java.net.ServerSocket

/** Every APIService call as the screens make it: getService(...).compose(schedulersTransform(BaseObserver)). */
@RunWith(RobolectricTestRunner::class)
class NetworkRequestTest {
    /**
     * These are getters, not stored values, so each use reads the current singleton. The error
     * test re-inits CommonNetworkRequestUtils, and later calls must see the new instance.
     */
    private val common get() = CommonNetworkRequestUtils.getInstance()
    private val api get() = common.getService(APIService::class.java)
    private val courses get() = NetworkRequestUtils.getInstance().getService(APIService::class.java)

    /** Sends the request the way the screens do (discarding what compose returns) and waits for the callback. */
    private fun <T : Any> call(request: Observable<T>, utils: AbstractNetworkRequestUtils = common): Any {
        var result: Any? = null
        // Nothing subscribes to the Observable returned here; a callback arriving shows that
        // schedulersTransform starts the request itself.
        request.compose(utils.schedulersTransform(object : BaseObserver<T>() {
            override fun onSuccess(data: T) = done(data)
            override fun onFail(e: HandleHttpException.ResponseException) = done(e)
            fun done(r: Any) {
                // A callback on another thread is recorded as a marker string, so any assertion on
                // the result then fails.
                result = if (Looper.myLooper() == Looper.getMainLooper()) r else "called off the main thread"
            }
        }))
        TestEnv.waitUntil { result != null }
        return result!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> ok(request: Observable<BaseBean<T>>, utils: AbstractNetworkRequestUtils = common): T =
        (call(request, utils) as BaseBean<T>).also { assertTrue(it.msg, it.success) }.data

    @Test
    fun everyCallReachesTheServerAndParses() {
        TestEnv.behindSignatureCheck()
        PreferenceUtils.getInstance().userId = "3001"
        assertEquals(listOf("知识点与智能组卷"), ok(api.getBanner("dsfks_home_banner")).map { it.title })
        val kg1 = ok(courses.getCourseList(mapOf("kmCode" to "dsfks_kg1", "classType" to "0")), NetworkRequestUtils.getInstance())
        assertEquals(listOf("刑法精讲班", "民法系统班"), kg1.map { it.className })
        assertEquals(listOf("张明", "李华"), kg1[0].videoTeacherDtoList!!.map { it.teacherName })
        // getCourseListTemp returns a raw OkHttp ResponseBody rather than a BaseBean, so it goes
        // through call instead of ok.
        val raw = call(courses.getCourseListTemp(mapOf("kmCode" to "dsfks_kg2")), NetworkRequestUtils.getInstance())
        assertTrue((raw as okhttp3.ResponseBody).string().contains("行政法冲刺班"))

        // the userId header tells the server whose purchases to show
        val lesson = { ok(courses.getCourseDetail("201"), NetworkRequestUtils.getInstance())[0].fourClassifyIdDtoList!![0].dictVideoInfoIdDtoList!![0] }
        assertFalse(lesson().isBuy)
        // Once the server records user 3001's purchase of course 201, the same request reports the
        // lesson as bought.
        QuestionServer.recordPurchase("3001", "201")
        assertTrue(lesson().isBuy)

        assertTrue(ok(api.getCommonData("dsfks", common.networkRequestInfo.version)).contactUs.contains("客服电话"))
        assertEquals(3, ok(api.getInfoList("dsfks_v1.0.0_fx_zx")).size)
        ok(api.feedback(mapOf("content" to "第3题答案有误", "userId" to "3001")))
        assertTrue(QuestionServer.feedbacks().any { it["content"] == "第3题答案有误" && it["userId"] == "3001" })
        // Signing in with this phone and password returns user 1001.
        assertEquals("1001", ok(api.login(mapOf("phone" to "13800000000", "password" to "123456"))).userId)
        assertEquals(listOf("半年VIP", "一年VIP"), ok(api.getVipList("dsfks")).map { it.vipName })
        val order = ok(api.generateOrder(mapOf("userId" to "3001", "orderName" to "法考题库-一年VIP", "goodsId" to "2",
            "price" to "98.00", "orderType" to "1", "picUrl" to "")))
        assertEquals(1, order.orderType)
        assertEquals(0, ok(api.getOrderPayStatus(order.orderNumber)).payStatus)
    }

    @Test
    fun unknownCodesAndServerFaultsReachTheCallerWithAMessage() {
        TestEnv.behindSignatureCheck()
        // an unknown course: a failure with its message and the empty list CourseListFragment reads
        (call(courses.getCourseDetail("999"), NetworkRequestUtils.getInstance()) as BaseBean<*>).let {
            assertEquals(Triple(false, "课程不存在", emptyList<Any>()), Triple(it.success, it.msg, it.data))
        }

        // Binds a free port and closes it straight away, leaving a URL where nothing listens, so
        // the request fails to connect.
        val down = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        try {
            // A missing path on the running server gives the 404 message, and the closed port
            // gives the connection message. Each case points KEY_SERVER_URL at its URL and
            // re-inits CommonNetworkRequestUtils, which the api getter then picks up.
            for ((url, msg) in listOf(TestEnv.server.url() + "missing/" to "服务器错误(404)", down to "网络连接失败，请检查网络")) {
                System.setProperty(QuestionBankRequestIno.KEY_SERVER_URL, url)
                CommonNetworkRequestUtils.init(QuestionBankRequestIno())
                assertEquals(msg, (call(api.getCommonData("dsfks", "1.0.0")) as HandleHttpException.ResponseException).msg)
            }
        } finally {
            // Repeated in finally so it runs even if an assertion in the loop fails.
            TestEnv.behindSignatureCheck()
        }
    }
}
