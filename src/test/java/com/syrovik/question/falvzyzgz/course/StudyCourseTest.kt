/*
 * Drives the study tab and the course detail screen against the local QuestionServer, so course
 * lists, outlines, orders and purchases all come from that server. Each test first calls
 * behindSignatureCheck, so the databases and both network clients are ready before any activity is
 * built. Loads finish on the main looper later, so every check of loaded content sits behind
 * waitUntil. The helpers share one path: openDetail loads a course and waits for its outline,
 * lessons and buyMarks read the built rows, and confirm and startedOrder follow a buy tap through
 * its dialog to the started activity.
 */
package com.syrovik.question.falvzyzgz.course

import android.content.Intent
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.TestEnv.texts
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.entity.OrderBean
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.activity.ContactServiceActivity
import com.syrovik.question.falvzyzgz.view.activity.CourseDetailActivity
import com.syrovik.question.falvzyzgz.view.activity.LoginActivity
import com.syrovik.question.falvzyzgz.view.activity.MainActivity
import com.syrovik.question.falvzyzgz.view.activity.WaitToPaymentOrderActivity
import com.syrovik.question.falvzyzgz.view.fragment.TabStudyFragment
import com.syrovik.question.falvzyzgz.widget.dialog.CourseKemuSwitchDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import questionserver.QuestionServer

/**
 * The tall screen lets a RecyclerView lay out every row at once, so its childCount can match the
 * item counts the tests wait for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class StudyCourseTest {
    /**
     * Calls the item click listener directly, handing over the position unchanged together with
     * the row at that index of the RecyclerView.
     */
    private fun clickItem(rv: RecyclerView, position: Int) {
        // For a ConcatAdapter, such as banners followed by courses, the last sub-adapter is the
        // one that holds the listener; otherwise the RecyclerView's own adapter must be a
        // BaseQuickAdapter, or the cast throws.
        val adapter = (rv.adapter as? ConcatAdapter)?.adapters?.last() as? BaseQuickAdapter<*, *> ?: rv.adapter as BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rv.getChildAt(position), position)
    }

    /**
     * Fetches the course list for kmCode straight through the app's Retrofit service, blocking on
     * the first emission, and opens the first course as a JSON extra, as the study tab does when a
     * course is tapped.
     */
    private fun openDetail(kmCode: String = "dsfks_kg1", lessonCount: Int = 3): CourseDetailActivity {
        val course = CommonNetworkRequestUtils.getInstance().getService(APIService::class.java)
            .getCourseList(mapOf("kmCode" to kmCode)).blockingFirst().data[0]
        val intent = Intent().putExtra(CourseDetailActivity.KEY_COURSE_DATA_JSON_STRING, Gson().toJson(course))
        val detail = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().visible().get()
        // The outline is built after an asynchronous load, so this waits for exactly lessonCount
        // lesson rows. A wrong count runs into waitUntil's 10 s timeout.
        waitUntil { lessons(detail).size == lessonCount }
        return detail
    }

    /**
     * Flattens each chapter's lesson container into one ordered list. It is empty while the
     * outline view is absent, and a chapter with no lessons adds nothing.
     */
    private fun lessons(detail: CourseDetailActivity): List<View> {
        val chapters = detail.findViewById<LinearLayout>(R.id.llCourseListContent) ?: return emptyList()
        return (0 until chapters.childCount).flatMap { c ->
            val ll = chapters.getChildAt(c).findViewById<LinearLayout>(R.id.llItemCourseListContent)
            (0 until ll.childCount).map { ll.getChildAt(it) }
        }
    }

    /**
     * VISIBLE marks a lesson the user has not bought in these tests; bought lessons turn GONE.
     */
    private fun buyMarks(detail: CourseDetailActivity) = lessons(detail).map { it.findViewById<View>(R.id.btnItemCourseListBuy).visibility }

    /**
     * Order creation is asynchronous, so this peeks until an activity has been started, then
     * consumes it. The next call therefore sees the next started activity and not this one.
     */
    private fun startedOrder(detail: CourseDetailActivity): OrderBean {
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(WaitToPaymentOrderActivity::class.java.name, intent.component!!.className)
        return Gson().fromJson(intent.getStringExtra("orderJsonString"), OrderBean::class.java)
    }

    /**
     * Returns the dialog after it has closed, so callers can still read its positive button's
     * text.
     */
    private fun confirm(): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { !dialog.isShowing }
        return dialog
    }

    @Test
    fun studyTabListsTheSubjectsCoursesReloadsOnSwitchAndOpensADetail() {
        TestEnv.behindSignatureCheck()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // Tab index 1 is the study tab; the fragment's view is read only once it has resumed.
        main.findViewById<TabLayout>(R.id.tlMainTab).getTabAt(1)!!.select()
        waitUntil { main.supportFragmentManager.fragments.any { it is TabStudyFragment && it.isResumed } }
        val root = main.supportFragmentManager.fragments.first { it is TabStudyFragment }.requireView()
        val rv = root.findViewById<RecyclerView>(R.id.rvTabStudy)
        waitUntil { rv.childCount == 4 } // the two study banners, then the two courses
        // The title starts on the first subject, and the course rows come from that subject's
        // list.
        assertEquals("客观题卷一", root.findViewById<TextView>(R.id.tvTabStudyTitle).text.toString())
        assertEquals(listOf("知识点", "智能组卷"), texts(rv.getChildAt(0)))
        assertTrue(texts(rv.getChildAt(2)).containsAll(listOf("刑法精讲班（基础+强化）", "张明", "李华", "￥199.00", "399.00", "1268人学习")))
        val oldPrice = rv.getChildAt(2).findViewById<TextView>(R.id.tvItemStudyCourseOldPrice).text as Spanned
        // The old price is shown struck through by exactly one StrikethroughSpan over its text.
        assertEquals(1, oldPrice.getSpans(0, oldPrice.length, StrikethroughSpan::class.java).size)

        // Tapping the title opens a PopupWindow of subjects, which is reached through the
        // application's shadow.
        root.findViewById<View>(R.id.rlTabStudyTitle).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val kemu = popup.contentView.findViewById<RecyclerView>(R.id.rvHomeKeMuPopup)
        waitUntil { kemu.childCount > 0 }
        // The row is found by its text rather than by an assumed order, and is then clicked at its
        // adapter position.
        val kg2 = (0 until kemu.childCount).map { kemu.getChildAt(it) }.first { "客观题卷二" in texts(it) }
        clickItem(kemu, kemu.getChildAdapterPosition(kg2))
        // After the switch there are three rows, the banners plus one course, and the new course's
        // title marks that the reload has landed.
        waitUntil { rv.childCount == 3 && "行政法与行政诉讼法冲刺班" in texts(rv) }
        assertEquals("客观题卷二", root.findViewById<TextView>(R.id.tvTabStudyTitle).text.toString())
        assertTrue(texts(rv).containsAll(listOf("张明", "李华", "王芳", "542人学习")))

        // Position 0 goes to the course sub-adapter's first item; the course JSON carries
        // classParentId 203 for the second subject's course.
        clickItem(rv, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CourseDetailActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("courseDataJsonString")!!.contains("\"classParentId\":\"203\""))
    }

    @Test
    fun courseDetailShowsPriceIntroductionOutlineAndTeachers() {
        TestEnv.behindSignatureCheck()
        val detail = openDetail()
        assertEquals("￥199.00", detail.findViewById<TextView>(R.id.tvCourseDetailPrice).text.toString())
        assertEquals("1268人学习", detail.findViewById<TextView>(R.id.tvCourseDetailStudyCount).text.toString())
        val tabs = detail.findViewById<TabLayout>(R.id.tlCourseDetail)
        assertEquals(listOf("课程介绍", "课程大纲", "老师介绍"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The introduction is checked through the HTML last passed to loadDataWithBaseURL.
        assertEquals("<p>系统讲解刑法总则与分则的核心考点。</p>",
            shadowOf(detail.findViewById<WebView>(R.id.webViewCourseIntroduce)).lastLoadDataWithBaseURL.data)
        val outline = texts(detail.findViewById(R.id.llCourseListContent))
        assertTrue(outline.containsAll(listOf("第一章 刑法概说", "刑法的基本原则", "时长：00:25:30", "第二章 犯罪构成", "犯罪客观要件")))
        // A guest sees the buy mark on all three lessons.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), buyMarks(detail))
        assertTrue(texts(detail.findViewById(R.id.llCourseTeacherContent))
            .containsAll(listOf("张明", "刑法学博士，十年法考辅导经验，擅长以案释法。", "李华")))

        detail.findViewById<View>(R.id.tvCourseDetailContactService).performClick()
        assertEquals(ContactServiceActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aChapterWhoseLessonsAreNotOutYetIsListedWithoutThem() {
        TestEnv.behindSignatureCheck()
        // Only two lesson rows exist, yet both chapter headers appear in the outline.
        val outline = texts(openDetail("dsfks_kg2", 2).findViewById(R.id.llCourseListContent))
        assertEquals(listOf("第一章 行政行为", "第二章 行政诉讼"), outline.filter { it.startsWith("第") })
    }

    @Test
    fun aGuestIsSentToLoginWhileASignedInUserGetsAnOrder() {
        TestEnv.behindSignatureCheck()
        val detail = openDetail()
        // Both a single lesson row and the whole-course buy button lead a guest through the same
        // login dialog to LoginActivity.
        for (buy in listOf(lessons(detail)[1], detail.findViewById(R.id.tvCourseDetailBuy))) {
            buy.performClick()
            assertEquals("登录/注册", confirm().getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
            assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        }
        // No video source is set, so nothing has been played for the guest.
        assertNull(detail.binding.videoPlayer.jzDataSource)

        // Signing in is done by writing the preferences directly, with no login screen.
        PreferenceUtils.getInstance().userId = "9102"
        PreferenceUtils.getInstance().isLogin = true
        lessons(detail)[1].performClick()
        assertEquals("购买", confirm().getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        val lessonOrder = startedOrder(detail)
        // A lesson purchase orders the whole course (goods id 201, 199.00) with orderType 3.
        assertEquals(listOf("法考题库-刑法精讲班", "199.00", "201", "3"),
            with(lessonOrder) { listOf(orderName, price, goodsId, orderType.toString()) })
        detail.findViewById<View>(R.id.tvCourseDetailBuy).performClick()
        val courseOrder = startedOrder(detail)
        // The whole-course order starts with payStatus 0 and gets its own order number.
        assertEquals(listOf("法考题库-刑法精讲班", "199.00", "201", 0), with(courseOrder) { listOf(orderName, price, goodsId, payStatus) })
        assertTrue(courseOrder.orderNumber != lessonOrder.orderNumber)
    }

    @Test
    fun onlyBoughtLessonsPlayAndLoseTheirBuyMark() {
        TestEnv.behindSignatureCheck()
        PreferenceUtils.getInstance().userId = "9103"
        PreferenceUtils.getInstance().isLogin = true
        // The purchase is recorded on the server before the detail page loads, so every lesson
        // arrives already bought.
        QuestionServer.recordPurchase("9103", "201")
        val detail = openDetail()
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), buyMarks(detail))
        val player = detail.binding.videoPlayer
        // The player starts on the first lesson.
        assertEquals("刑法的基本原则", player.titleTextView.text.toString())
        lessons(detail)[2].performClick()
        assertEquals("犯罪客观要件", player.titleTextView.text.toString())
        // Tapping the third lesson switches the title and the video URL without a buy dialog.
        assertTrue(player.jzDataSource.currentUrl.toString().endsWith("/video/201-3.mp4"))
        // Robolectric resets its dialog record between tests, so null means this test showed no
        // dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun switchingTheCourseReloadsTheDetailPage() {
        TestEnv.behindSignatureCheck()
        // The cached subject picks which courses the switch dialog lists.
        PreferenceUtils.getInstance().cacheKeMuCode = "dsfks_kg1"
        val detail = openDetail()
        detail.findViewById<View>(R.id.tvCourseDetailSwitchKeMu).performClick()
        val dialog = ShadowDialog.getLatestDialog() as CourseKemuSwitchDialog
        val names = dialog.findViewById<RecyclerView>(R.id.rvCouseNameList)
        waitUntil { names.childCount == 2 }
        assertEquals(listOf("刑法精讲班（基础+强化）", "民法系统班（全程）"), texts(names))
        // Picking the second course reloads price, study count, introduction and outline in place.
        clickItem(names, 1)
        waitUntil { "民事法律关系" in texts(detail.findViewById(R.id.llCourseListContent)) }
        assertEquals("￥299.00", detail.findViewById<TextView>(R.id.tvCourseDetailPrice).text.toString())
        assertEquals("986人学习", detail.findViewById<TextView>(R.id.tvCourseDetailStudyCount).text.toString())
        assertEquals("<p>覆盖民法总则、物权、合同等全部章节。</p>",
            shadowOf(detail.findViewById<WebView>(R.id.webViewCourseIntroduce)).lastLoadDataWithBaseURL.data)
        // Of the two teacher names checked, only the new course's remains, so the teacher list was
        // replaced rather than appended to.
        assertEquals(listOf("李华"), texts(detail.findViewById(R.id.llCourseTeacherContent)).filter { it == "李华" || it == "张明" })
    }
}
