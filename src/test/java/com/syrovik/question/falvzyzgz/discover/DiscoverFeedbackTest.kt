/*
 * Covers the knowledge-base list and its VIP gate, the contact page, feedback submission and the
 * web page screen, all against the local QuestionServer. Server replies land on the main looper,
 * so checks of their results sit behind waitUntil. One test points both network clients at a
 * stopped server to force failures. Because each test calls behindSignatureCheck, which sets the
 * server URL and re-creates both clients, that change does not carry over.
 */
package com.syrovik.question.falvzyzgz.discover

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.TestEnv.texts
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.NetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.QuestionBankRequestIno
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.activity.ContactServiceActivity
import com.syrovik.question.falvzyzgz.view.activity.DiscoverActivity
import com.syrovik.question.falvzyzgz.view.activity.FeedbackActivity
import com.syrovik.question.falvzyzgz.view.activity.MemberCenterActivity
import com.syrovik.question.falvzyzgz.view.activity.ProblemInfoActivity
import com.syrovik.question.falvzyzgz.view.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import questionserver.QuestionServer

@RunWith(RobolectricTestRunner::class)
class DiscoverFeedbackTest {
    /**
     * Reads the shared title bar's text, which each of these screens fills.
     */
    private fun title(a: android.app.Activity) = a.findViewById<TextView>(R.id.tvTitleBarTitle).text.toString()

    /** Opens the knowledge base, waits for the articles and taps the second one. */
    private fun tapArticle(): DiscoverActivity {
        val discover = Robolectric.buildActivity(DiscoverActivity::class.java).setup().get()
        val rv = discover.findViewById<RecyclerView>(R.id.rvTabStudy)
        // Waits for both the adapter's count and the laid-out rows, because texts reads only views
        // that exist.
        waitUntil { rv.adapter!!.itemCount == 3 && rv.childCount == 3 }
        assertTrue(texts(rv).containsAll(listOf("善意取得的适用条件", "2024-03-08", "犯罪构成要件的判断顺序")))
        val adapter = rv.adapter as BaseQuickAdapter<*, *>
        // Calls the listener directly for position 1, the second article.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rv.getChildAt(1), 1)
        return discover
    }

    @Test
    fun aVipOpensAKnowledgeArticle() {
        TestEnv.behindSignatureCheck()
        PreferenceUtils.getInstance().isVip = true
        // With isVip set, the tap starts ProblemInfoActivity, and that intent is built to check
        // the article it renders.
        val intent = shadowOf(tapArticle()).nextStartedActivity
        assertEquals(ProblemInfoActivity::class.java.name, intent.component!!.className)
        val info = Robolectric.buildActivity(ProblemInfoActivity::class.java, intent).setup().get()
        assertEquals("善意取得的适用条件", title(info))
        assertEquals("受让人受让时为善意，以合理价格转让，并已登记或交付。",
            info.findViewById<TextView>(R.id.tvProblemContent).text.toString())
    }

    @Test
    fun aUserWhoIsNotVipGetsTheBuyVipDialog() {
        TestEnv.behindSignatureCheck()
        val discover = tapArticle()
        // Without VIP, the tap shows a dialog and starts no activity; its positive button leads to
        // MemberCenterActivity.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(discover).nextStartedActivity)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals(MemberCenterActivity::class.java.name, shadowOf(discover).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactServiceShowsTheServersContactText() {
        TestEnv.behindSignatureCheck()
        val page = Robolectric.buildActivity(ContactServiceActivity::class.java).setup().get()
        val content = page.findViewById<TextView>(R.id.tvContactServiceContent)
        // The contact text arrives asynchronously, so this waits until the view is no longer
        // empty.
        waitUntil { content.text.isNotEmpty() }
        assertEquals("客服电话：400-000-0000\n\n服务时间：工作日 9:00-18:00", content.text.toString())
        assertEquals("联系客服", title(page))
    }

    /**
     * Only fills in the text and taps submit; callers wait for whatever outcome they expect.
     */
    private fun submit(text: String): FeedbackActivity {
        val page = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        page.findViewById<EditText>(R.id.etFeedback).setText(text)
        page.findViewById<Button>(R.id.btnFeedbackSubmit).performClick()
        return page
    }

    @Test
    fun feedbackReachesTheServerAndThePageCloses() {
        TestEnv.behindSignatureCheck()
        PreferenceUtils.getInstance().userId = "8801"
        // The surrounding spaces are trimmed before sending, and the userId comes from the
        // preferences set just above.
        val page = submit("  第3题解析有误  ")
        waitUntil { page.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        assertTrue(QuestionServer.feedbacks().any { it["userId"] == "8801" && it["content"] == "第3题解析有误" })
    }

    @Test
    fun emptyFeedbackSendsNothingAndAServerFailureShowsItsMessage() {
        TestEnv.behindSignatureCheck()
        val before = QuestionServer.feedbacks().size
        // Whitespace-only input counts as empty: a toast is shown, the page stays open and nothing
        // is sent.
        val empty = submit("   ")
        assertEquals("请输入评论问题详情", ShadowToast.getTextOfLatestToast())
        assertFalse(empty.isFinishing)

        // Starting and at once stopping a server yields a URL where nothing listens; both clients
        // are then re-created so they pick up the new URL.
        val down = QuestionServer.start(0).apply { stop() }
        System.setProperty(QuestionBankRequestIno.KEY_SERVER_URL, down.url())
        CommonNetworkRequestUtils.init(QuestionBankRequestIno())
        NetworkRequestUtils.init(QuestionBankRequestIno())
        val failed = submit("无法提交")
        // Waits for a toast other than the empty-input one, which is the reply to this submit.
        waitUntil { ShadowToast.getTextOfLatestToast() != "请输入评论问题详情" }
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast())
        assertFalse(failed.isFinishing)
        // The server's feedback count is unchanged from before the two submits.
        assertEquals(before, QuestionServer.feedbacks().size)
        // the knowledge base's list fails the same way, with a message and no crash
        val toasts = ShadowToast.shownToastCount()
        Robolectric.buildActivity(DiscoverActivity::class.java).setup()
        // Success is measured only by a new toast appearing, not by its text.
        waitUntil { ShadowToast.shownToastCount() > toasts }
    }

    @Test
    fun webPageLoadsItsUrlOrSaysDataError() {
        TestEnv.behindSignatureCheck()
        val intent = Intent().putExtra(WebViewActivity.KEY_WEB_VIEW_URL, "https://example.com/agreement.html")
            .putExtra(WebViewActivity.KEY_WEB_VIEW_TITLE, "用户协议")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals("https://example.com/agreement.html", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("用户协议", title(page))

        // Without extras the page shows a toast and loads nothing.
        val none = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(none.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
