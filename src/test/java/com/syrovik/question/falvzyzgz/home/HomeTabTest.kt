/*
 * Drives the launcher screen under Robolectric and checks the home tab's totals, chapter rows,
 * shortcut grid and subject popup. The screen is 3000dp tall so the home list lays out its lower
 * rows, and findViewById and chapterDone can reach them. The companion helpers build on each
 * other. main creates a MainActivity, and home and part reach into the home RecyclerView's
 * ConcatAdapter. tapSpecial and tapItem turn a click into the Intent it started, and open turns
 * that Intent into the next Activity. Each test calls fresh with its own user id first, and every
 * check of content that loads in the background goes through waitUntil.
 */
package com.syrovik.question.falvzyzgz.home

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.TestEnv.texts
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.Records
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.falvzyzgz.entity.KeMuBean
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.activity.*
import com.syrovik.question.falvzyzgz.view.adapter.ChapterListAdapter
import com.syrovik.question.falvzyzgz.view.adapter.SpecialAdapter
import com.syrovik.question.falvzyzgz.view.adapter.StudyCourseAdapter
import com.syrovik.question.falvzyzgz.view.fragment.TabHomePageFragment
import com.syrovik.question.falvzyzgz.view.fragment.TabStudyFragment
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home tab (题库) and switching subject, from the launcher screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeTabTest {
    companion object {
        /**
         * Must run before main(): the home screen reads this user id when it loads totals and
         * records. A different id per test therefore starts from an empty answer history.
         */
        fun fresh(userId: String) {
            TestEnv.behindSignatureCheck()
            PreferenceUtils.getInstance().userId = userId
        }

        /**
         * Creates, starts and resumes a new MainActivity. Calling it again, as the tests do for
         * "back" and "again", gives a fresh instance that reloads from the database and
         * preferences.
         */
        fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        fun home(a: MainActivity): RecyclerView = a.findViewById(R.id.rvHomePage)

        /**
         * Picks the single child adapter of class c out of the home list's ConcatAdapter. single()
         * throws when there are none or more than one, so this only works for a class that appears
         * exactly once.
         */
        fun <T> part(a: MainActivity, c: Class<T>): T = (home(a).adapter as ConcatAdapter).adapters.filterIsInstance(c).single()

        fun specials(a: MainActivity): SpecialAdapter {
            // The specials grid is a RecyclerView nested in a home row. That row and its adapter
            // only exist once the data has loaded, so this waits until the inner adapter is set.
            waitUntil { home(a).findViewById<RecyclerView>(R.id.rvItemHomePageSpecial)?.adapter != null }
            return home(a).findViewById<RecyclerView>(R.id.rvItemHomePageSpecial).adapter as SpecialAdapter
        }

        fun tapSpecial(a: MainActivity, name: String): Intent? {
            val s = specials(a)
            // typeName is stored encoded, so each entry goes through AESUtils.decode before it is
            // compared with the label. The adapter's click listener is then fired at the position
            // of the first match.
            s.getOnItemClickListener()!!.onItemClick(s, home(a), s.data.indexOfFirst { AESUtils.decode(it.typeName) == name })
            // nextStartedActivity removes and returns the oldest Intent this activity started, or
            // null if the tap started nothing, hence the nullable return.
            return shadowOf(a).nextStartedActivity
        }

        /**
         * Builds whatever Activity the Intent's component names, passing the Intent so its extras
         * reach onCreate. The cast is unchecked, so asking for the wrong A only fails where the
         * result is used as A.
         */
        fun <A : Activity> open(i: Intent): A {
            @Suppress("UNCHECKED_CAST")
            return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<A>, i).setup().get()
        }

        /**
         * Calls the item-click listener directly with a throwaway View, so the row need not be on
         * screen. The listener must already be set, or !! throws.
         */
        fun tapItem(a: BaseQuickAdapter<*, *>, pos: Int) = a.getOnItemClickListener()!!.onItemClick(a, View(a.context), pos)

        /** Taps the right (or a wrong) option of the question on screen. */
        fun answer(a: AnswerQuestionActivity, right: Boolean) {
            val opts = a.findViewById<LinearLayout>(R.id.llQuestionOptions)
            waitUntil { opts.childCount > 0 }
            // Looks the current question up in the question database to learn its answer text.
            val q = QuestionDatabaseDao.getInstance()
                .queryQuestion(DatabaseUtils.getInstance().getDatabase(a), a.currentAnswerQuestionRecord!!.questionId)
            // With right = true this takes the first option whose title equals the stored answer;
            // with right = false, the first whose title differs. For example, with answer "B" and
            // options A–D, false picks A and true picks B.
            val option = (0 until opts.childCount).map { opts.getChildAt(it) }
                .first { (it.findViewById<TextView>(R.id.tvItemOptionTitle).text == q.answer) == right }
            // A lone ACTION_DOWN is what registers the choice here; no click or ACTION_UP is sent.
            option.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        }

        /** 第一章 法理学 from the home list, through its chapter list and type choice, to a practice. */
        fun practise(a: MainActivity, typeButton: Int): AnswerQuestionActivity {
            // Waits for all three chapters so that position 0 is loaded before it is tapped.
            waitUntil { part(a, ChapterListAdapter::class.java).data.size == 3 }
            tapItem(part(a, ChapterListAdapter::class.java), 0)
            // Each hop builds the next screen from the Intent the previous one started: home, then
            // ChapterListActivity, then QuestionTypeSelectActivity, then AnswerQuestionActivity.
            val list = open<ChapterListActivity>(shadowOf(a).nextStartedActivity)
            val listAdapter = list.findViewById<RecyclerView>(R.id.rvTopicList).adapter as ChapterListAdapter
            waitUntil { listAdapter.data.isNotEmpty() }
            tapItem(listAdapter, 0)
            val select = open<QuestionTypeSelectActivity>(shadowOf(list).nextStartedActivity)
            // typeButton is a view id on the type-select screen; clicking it starts the practice
            // screen that is opened next.
            select.findViewById<View>(typeButton).performClick()
            return open(shadowOf(select).nextStartedActivity)
        }

        /**
         * Moves to the next question with a press at x=300 and a release at x=0 on the question
         * scroller: a 300px leftward drag with no MOVE events in between.
         */
        fun swipeLeft(a: Activity) = a.findViewById<View>(R.id.questionScroll).run {
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300f, 10f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 10f, 0))
        }

        /** The next screen started, once the background work that starts it is done. */
        fun next(a: Activity): Intent {
            // peek waits without consuming the Intent; the nextStartedActivity that follows then
            // removes and returns it.
            waitUntil { shadowOf(a).peekNextStartedActivity() != null }
            return shadowOf(a).nextStartedActivity
        }

        /**
         * tapSpecial's own return is discarded because it is read straight after the tap, before
         * the daily screen has been started.
         */
        fun tapDaily(a: MainActivity): Intent = tapSpecial(a, "每日一练").let { next(a) }

        /**
         * Returns the first emission of the DAO stream of answer records for the preference user
         * under code. The tests pass either a chapter code (kg1_zj01) or the subject code
         * (dsfks_kg1).
         */
        fun records(code: String): List<Records> =
            BusinessDatabase.getInstance(RuntimeEnvironment.getApplication()).recordsDao
                .getQuestionListByItemCode(PreferenceUtils.getInstance().userId, code).blockingFirst()

        /**
         * Four summary texts in this order: total, done, right rate, progress. A view that isn't
         * laid out gives the string "null", because ?.text.toString() on null yields "null".
         */
        fun totals(a: MainActivity): List<String> =
            listOf(R.id.tvMyTotalQuestionCount, R.id.tvMyAlreadyQuestionCount, R.id.tvMyRightPercent, R.id.tvProgressText)
                .map { home(a).findViewById<TextView>(it)?.text.toString() }

        fun chapterDone(a: MainActivity, title: String): String {
            // Scans only the home list's current children, so the row must be laid out; first()
            // throws if no such row has the title.
            val row = (0 until home(a).childCount).map { home(a).getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.tvItemCategoryTitle)?.text == title }
            return row.findViewById<TextView>(R.id.tvItemCategoryCompleteNum).text.toString()
        }
    }

    @Test
    fun homeTabShowsTheSubjectAndEveryTapOpensItsScreen() {
        fresh("41")
        val a = main()
        // The total and the chapter list load separately, so both are waited for together.
        waitUntil { totals(a)[0] == "40" && part(a, ChapterListAdapter::class.java).data.size == 3 }
        assertEquals("客观题卷一", a.findViewById<TextView>(R.id.tvTabStudyTitle).text.toString())
        // With nothing answered, the rate reads "0%" and progress reads "已完成0%", without the two
        // decimals that non-zero values get.
        assertEquals(listOf("40", "0", "0%", "已完成0%"), totals(a))
        assertEquals(listOf("章节练习", "历年真题", "练题历史", "每日一练", "我的错题", "我的收藏", "我的笔记"),
            specials(a).data.map { AESUtils.decode(it.typeName) })
        // Titles and their "/17"-style suffixes are separate TextViews, so each text is matched on
        // its own.
        waitUntil { texts(home(a)).containsAll(listOf("第一章 法理学", "/17", "第二章 宪法", "/10", "第三章 刑法", "/6")) }

        // The image buttons can appear after the rest of the page, so clicking waits for them.
        waitUntil { home(a).findViewById<View>(R.id.zsdImgBtn) != null }
        for ((id, screen) in mapOf(R.id.btnItemVipBuy to MemberCenterActivity::class.java,
                R.id.zsdImgBtn to DiscoverActivity::class.java, R.id.znzjImgBtn to PaperHistoryActivity::class.java)) {
            home(a).findViewById<View>(id).performClick()
            // Each click must start exactly that screen; nextStartedActivity also removes the
            // Intent so the next check starts clean.
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
        tapSpecial(a, "我的收藏")!!.let {
            assertEquals(ListNumActivity::class.java.name, it.component!!.className)
            // 我的收藏, 我的笔记 and 我的错题 all open ListNumActivity and differ only in typeListNum (1, 2,
            // 3). chapterCode is the subject code.
            assertEquals(1, it.getIntExtra("typeListNum", 0)); assertEquals("dsfks_kg1", it.getStringExtra("chapterCode"))
        }
        assertEquals(2, tapSpecial(a, "我的笔记")!!.getIntExtra("typeListNum", 0))
        assertEquals(3, tapSpecial(a, "我的错题")!!.getIntExtra("typeListNum", 0))
        assertEquals(PractiseHistoryActivity::class.java.name, tapSpecial(a, "练题历史")!!.component!!.className)
        tapSpecial(a, "历年真题")!!.let {
            assertEquals(ChapterListActivity::class.java.name, it.component!!.className)
            // 历年真题 opens the chapter list but tells it what to show through the typeId preference,
            // set to "2", not through an Intent extra.
            assertEquals("2", PreferenceUtils.getInstance().typeId)
        }
        val chapters = part(a, ChapterListAdapter::class.java)
        // Any chapter except the first goes straight to the type choice, carrying that chapter's
        // code and title. Position 0 opens the chapter list instead, as checked below.
        tapItem(chapters, 1)
        shadowOf(a).nextStartedActivity.let {
            assertEquals(QuestionTypeSelectActivity::class.java.name, it.component!!.className)
            assertEquals("kg1_zj02", it.getStringExtra("topicCode")); assertEquals("第二章 宪法", it.getStringExtra("topicTitle"))
        }
        tapItem(chapters, 0)
        assertEquals(ChapterListActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /** Done and right counts follow what this user answered: per chapter, and over the whole subject. */
    @Test
    fun totalsAndChapterDoneCountsFollowTheAnswers() {
        fresh("42")
        val a = main()
        val practice = practise(a, R.id.btnSingleBtn)
        // Each answer's record is waited for before swiping on, so the second answer lands on the
        // second question.
        answer(practice, true)
        waitUntil { records("kg1_zj01").size == 1 }
        swipeLeft(practice)
        answer(practice, false)
        waitUntil { records("kg1_zj01").size == 2 }

        val daily = open<AnswerQuestionActivity>(tapDaily(a))
        waitUntil { daily.currentAnswerQuestionRecord != null }
        // the daily set is random: move on to its first single-choice question
        while (QuestionDatabaseDao.getInstance().queryQuestion(DatabaseUtils.getInstance().getDatabase(daily),
                daily.currentAnswerQuestionRecord!!.questionId).questionType != 1) swipeLeft(daily)
        answer(daily, true)
        // Three records under the subject code: the two chapter answers plus the daily one.
        waitUntil { records("dsfks_kg1").size == 3 }

        // A new MainActivity reloads the totals from the database.
        val back = main()
        waitUntil { totals(back)[1] == "3" }
        // 2 right of 3 done is 66.67%, shown as "67.00%". 3 done of 40 is 7.5%, shown as
        // "已完成8.00%". Both are rounded to a whole percent and then printed with two decimals.
        assertEquals(listOf("40", "3", "67.00%", "已完成8.00%"), totals(back))
        // Chapter one counts its two answers, and chapter three still shows 0.
        waitUntil { chapterDone(back, "第一章 法理学") == "2" }
        assertEquals("0", chapterDone(back, "第三章 刑法"))
    }

    /** The popup's choice reaches both tabs, the totals follow it, and it is remembered on the next start. */
    @Test
    fun choosingAnotherSubjectUpdatesBothTabsAndIsRemembered() {
        fresh("43")
        // Seeds one right answer for user 43 under the subject code before the screen starts, so
        // the first totals already include it. blockingAwait makes the test wait until the insert
        // on the io scheduler is done.
        BusinessDatabase.getInstance(RuntimeEnvironment.getApplication()).recordsDao.generateQuestionRecord(Records().apply {
            userId = 43; questionId = 1001; code = "dsfks_kg1"; isRight = 1 }).subscribeOn(Schedulers.io()).blockingAwait()
        val a = main()
        // Visits the study tab and comes back so that both tab fragments exist before the subject
        // changes.
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlMainTab).getTabAt(1)!!.select()
        waitUntil { a.supportFragmentManager.fragments.any { it is TabStudyFragment && it.isResumed } }
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlMainTab).getTabAt(0)!!.select()
        // 1 right of 1 is "100.00%"; 1 of 40 is 2.5%, which rounds to "已完成3.00%".
        waitUntil { totals(a) == listOf("40", "1", "100.00%", "已完成3.00%") }
        a.findViewById<View>(R.id.rlTabHomeTitleBar).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val kemus = popup.contentView.findViewById<RecyclerView>(R.id.rvHomeKeMuPopup).adapter as BaseQuickAdapter<*, *>
        // The popup offers three subjects. Position 2 is the one both tabs then show as 客观题卷二
        // (dsfks_kg2).
        assertEquals(3, kemus.itemCount)
        tapItem(kemus, 2)

        val study = a.supportFragmentManager.fragments.filterIsInstance<TabStudyFragment>().single().requireView()
        // In the study tab's ConcatAdapter, the course adapter sits at index 1.
        val courses = (study.findViewById<RecyclerView>(R.id.rvTabStudy).adapter as ConcatAdapter).adapters[1] as StudyCourseAdapter
        waitUntil { courses.data.map { it.kmCode } == listOf("dsfks_kg2") }
        assertEquals("客观题卷二", study.findViewById<TextView>(R.id.tvTabStudyTitle).text.toString())
        // dsfks_kg2 has 15 questions and no answers from this user, so the seeded dsfks_kg1 answer
        // no longer counts.
        waitUntil { totals(a) == listOf("15", "0", "0%", "已完成0%") && texts(home(a)).contains("/4") }
        assertEquals("客观题卷二", a.findViewById<TextView>(R.id.tvTabStudyTitle).text.toString())
        assertTrue(part(a, ChapterListAdapter::class.java).data.all { it.parentId == "dsfks_kg2" })

        // A new MainActivity starts on the subject chosen in the popup, read back from storage.
        val again = main()
        waitUntil { again.findViewById<TextView>(R.id.tvTabStudyTitle).text.toString() == "客观题卷二" }
        waitUntil { totals(again)[0] == "15" }
        // a subject without specials (no question types) gets an empty page
        again.supportFragmentManager.fragments.filterIsInstance<TabHomePageFragment>().single()
            .onSecondKeMuChanged(KeMuBean().apply { typeCode = "dsfks_kg3"; typeDesc = "" })
        // Both the totals and the chapter list empty out.
        waitUntil { totals(again)[0] == "0" && part(again, ChapterListAdapter::class.java).data.isEmpty() }
    }

    /** A chapter row that the list reuses for another chapter shows that chapter's done count only. */
    @Test
    fun aReusedChapterRowKeepsToItsNewChapter() {
        fresh("44")
        val a = main()
        val chapters = part(a, ChapterListAdapter::class.java)
        waitUntil { chapters.data.size == 3 && chapterDone(a, "第一章 法理学") == "0" }
        // Builds a row holder outside the list and binds it to chapter 0, then to chapter 2, the
        // way a recycled row is reused.
        val row = chapters.createViewHolder(home(a), chapters.getItemViewType(0))
        chapters.bindViewHolder(row, 0)
        chapters.bindViewHolder(row, 2)
        waitUntil { row.getView<TextView>(R.id.tvItemCategoryTitle).text == "第三章 刑法" }
        // A new answer in chapter one makes the home list refresh that chapter's count.
        BusinessDatabase.getInstance(a).recordsDao.generateQuestionRecord(Records().apply {
            userId = 44; questionId = 1001; code = "kg1_zj01"; isRight = 1 }).subscribeOn(Schedulers.io()).blockingAwait()
        waitUntil { chapterDone(a, "第一章 法理学") == "1" }
        // The sleep gives any late update tied to the row's first chapter time to arrive before
        // the row is checked for chapter three's 0.
        Thread.sleep(200)
        waitUntil { true }
        assertEquals("0", row.getView<TextView>(R.id.tvItemCategoryCompleteNum).text.toString())
    }
}
