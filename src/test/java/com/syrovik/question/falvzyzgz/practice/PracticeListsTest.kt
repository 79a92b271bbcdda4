/*
 * Robolectric tests that start from the home screen's specials and check the daily practice, the
 * mistakes, collection and notes lists, and the practice history. Each test calls fresh with its
 * own number, builds MainActivity with main, taps an entry and opens the intent it started.
 * Results are checked in two ways: against the practice rows the app wrote, which mk reads from
 * BusinessDatabase by an intent's paperQuestionId, and against questions fetched by id from the
 * question database, whose encoded text AESUtils.decode turns into what the lists show. Visible
 * rows are read through shown, which waits until every item is bound; the tall screen in Config
 * leaves room for all of them.
 */
package com.syrovik.question.falvzyzgz.practice

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.TestEnv.texts
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.Collect
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion
import com.syrovik.question.falvzyzgz.database.business.room.entity.Note
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.entity.Question
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.answer
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.fresh
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.main
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.next
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.open
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.practise
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.swipeLeft
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.tapDaily
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.tapItem
import com.syrovik.question.falvzyzgz.home.HomeTabTest.Companion.tapSpecial
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.activity.*
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

/** 每日一练, 我的错题/收藏/笔记 and 练题历史, from the home tab's specials. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class PracticeListsTest {
    /**
     * A getter rather than a stored value, so each use asks BusinessDatabase.getInstance again
     * instead of keeping the instance seen when the test object was built.
     */
    private val db get() = BusinessDatabase.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Reads the practice row an intent points at through its paperQuestionId extra (0 when the
     * extra is absent); blockingFirst blocks until the first row is emitted.
     */
    private fun mk(i: Intent): MkQuestion = db.mkQuestionDao.getMkQuestion(i.getLongExtra("paperQuestionId", 0)).blockingFirst()

    /**
     * ids is either one id or the comma-joined questionIds of a practice row, as both forms are
     * passed below.
     */
    private fun questions(ids: String): List<Question> =
        QuestionDatabaseDao.getInstance().queryMyQuestionByIds(DatabaseUtils.getInstance().getDatabase(RuntimeEnvironment.getApplication()), ids)

    /**
     * The !! fails the test if tapping the named special started no intent.
     */
    private fun openList(a: MainActivity, name: String): ListNumActivity = open(tapSpecial(a, name)!!)

    /**
     * Rows are read only once the adapter's item count equals the RecyclerView's child count, so
     * none is missing from the texts; blank strings are dropped, so one mistake row yields two
     * strings, its question and its "你的答案：" line.
     */
    private fun shown(l: ListNumActivity): List<String> = l.findViewById<RecyclerView>(R.id.rvListNumRecord).let { rv ->
        waitUntil { (rv.adapter as BaseQuickAdapter<*, *>).data.size == rv.childCount }
        texts(rv).filter { it.isNotEmpty() }
    }

    @Test
    fun dailyPracticeOpensTodaysSetForAnswering() {
        // Each test passes its own number to fresh before building the home screen.
        fresh("61")
        val i = tapDaily(main())
        assertEquals(AnswerQuestionActivity::class.java.name, i.component!!.className)
        // The daily practice is told apart from other practices only by the questionSingle extra
        // "everyDay".
        assertEquals("everyDay", i.getStringExtra("questionSingle"))
        val set = mk(i)
        // The set's name is 每日一练 followed by today's date in yyyy-MM-dd form, formatted here with
        // the default time zone.
        assertEquals("每日一练" + SimpleDateFormat("yyyy-MM-dd").format(Date()), set.itemName)
        val practice = open<AnswerQuestionActivity>(i)
        // The counter shows "/" plus the set's totalNum, so "/15" for the 15-question sets the
        // next test requires.
        waitUntil { practice.findViewById<TextView>(R.id.tvQuestionTotalCount).text == "/${set.totalNum}" }
        assertEquals(set.itemName, practice.findViewById<TextView>(R.id.tvTitleBarTitle).text)
    }

    /** Each daily set: 15 different questions, all of the current subject, as many as it says. */
    @Test
    fun dailySetHoldsDistinctQuestionsOfTheCurrentSubject() {
        fresh("62")
        for (subject in listOf("dsfks_kg1", "dsfks_kg2")) {
            // The subject is written before main() builds the home screen, so each pass taps the
            // daily practice of that subject.
            PreferenceUtils.getInstance().cacheKeMuCode = subject
            val a = main()
            // Each of four taps on the same home screen must give a set that passes every check on
            // its own; the test does not require the sets to differ.
            repeat(4) {
                val set = mk(tapDaily(a))
                // Empty pieces are dropped, so a trailing comma as in "a,b," still counts two ids.
                val ids = set.questionIds.split(",").filter { it.isNotEmpty() }
                assertEquals(15, ids.size)
                assertEquals(ids.size, ids.distinct().size)
                assertEquals(ids.size, set.totalNum)
                // Every question of the set must carry the subject as its typeCode, so exactly one
                // distinct value is allowed.
                assertEquals(listOf(subject), questions(set.questionIds).map { it.typeCode }.distinct())
            }
        }
    }

    @Test
    fun aWrongAnswerIsListedInMyMistakesAndOpensAlone() {
        fresh("63")
        val a = main()
        val practice = practise(a, R.id.btnSingleBtn)
        answer(practice, false)
        // single() fails unless the record's question id matches exactly one question.
        val wrong = questions(practice.currentAnswerQuestionRecord!!.questionId.toString()).single()
        val mistakes = openList(a, "我的错题")
        // Two strings are expected: the decoded question text first, then the line holding the
        // user's answer.
        waitUntil { shown(mistakes).size == 2 }
        assertEquals(AESUtils.decode(wrong.question), shown(mistakes)[0])
        assertTrue(shown(mistakes)[1].startsWith("你的答案："))
        // Tapping the first row starts a practice of just that question: questionSingle "single"
        // with its questionId, and the counter then reads "/1".
        tapItem(mistakes.findViewById<RecyclerView>(R.id.rvListNumRecord).adapter as BaseQuickAdapter<*, *>, 0)
        val single = shadowOf(mistakes).nextStartedActivity
        assertEquals("single", single.getStringExtra("questionSingle"))
        assertEquals(wrong.id, single.getLongExtra("questionId", 0))
        val one = open<AnswerQuestionActivity>(single)
        waitUntil { one.findViewById<TextView>(R.id.tvQuestionTotalCount).text == "/1" }

        // With no note written, the notes list shows its empty view instead of rows.
        val notes = openList(a, "我的笔记")
        waitUntil { notes.findViewById<View>(R.id.includeNoData).visibility == View.VISIBLE }
        assertEquals("暂无笔记", notes.findViewById<TextView>(R.id.tvNoData).text)
    }

    /** Each list holds exactly this user's questions of its kind in the current subject. */
    @Test
    fun eachListHoldsOnlyItsKindOfQuestion() {
        fresh("64")
        // Builds one mistake row for a user, a question and a code, always with the answer "B".
        fun error(u: Long, q: Long, c: String) = db.errorRecordDao.generateQuestionRecord(ErrorRecord().apply {
            userId = u; questionId = q; code = c; userAnswer = "B" })
        // concatArray runs the inserts one after another on the io scheduler, and blockingAwait
        // holds the test until all have finished, so the home screen built next sees every row.
        Completable.concatArray(
            error(64, 1001, "kg1_zj01"), error(64, 1029, "dsfks_kg1"), error(65, 1002, "kg1_zj01"), error(64, 2001, "kg2_zj01"),
            db.collectionDao.addCollection(Collect().apply { userId = 64; questionId = 1018; code = "kg1_zj02" }),
            db.collectionDao.addCollection(Collect().apply { userId = 64; questionId = 2005; code = "kg2_zj02" }),
            db.notesDao.addNote(Note().apply { userId = 64; questionId = 1034; code = "kg1_zt2022"; content = "记" }),
        ).subscribeOn(Schedulers.io()).blockingAwait()
        val a = main()
        // Only userId 64's rows under kg1 codes or the subject code itself should show: 1002
        // belongs to userId 65, and 2001 and 2005 carry kg2 codes, so mistakes are 1001 and 1029,
        // collections 1018 and notes 1034.
        val expected = mapOf("我的错题" to "1001,1029", "我的收藏" to "1018", "我的笔记" to "1034")
        for ((name, ids) in expected) {
            val l = openList(a, name)
            val titles = questions(ids).map { AESUtils.decode(it.question) }
            // Comparing as sets ignores row order; the answer lines are removed first since they
            // are not question texts.
            waitUntil { shown(l).filter { !it.startsWith("你的答案") }.toSet() == titles.toSet() }
            // Only the mistakes list shows the stored answer, here "你的答案：B" from the rows built
            // above.
            assertEquals(name == "我的错题", shown(l).contains("你的答案：B"))
        }
    }

    /** 已完成 lists submitted practices (open their result), 未完成 the others (continue them). */
    @Test
    fun historyTabsListCompletedAndUncompletedPractices() {
        fresh("66")
        PreferenceUtils.getInstance().isLogin = true
        val a = main()
        val daily = open<AnswerQuestionActivity>(tapDaily(a))
        waitUntil { daily.currentAnswerQuestionRecord != null }
        daily.findViewById<View>(R.id.tvAnswerCard).performClick()
        // Submitting goes through the answer card's submit button, then the positive button of the
        // confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogAnswerQuestionSubmit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val dailyId = daily.intent.getLongExtra("paperQuestionId", 0)
        // The submission is complete only once the practice row's isSubmit turns 1 in the
        // database.
        waitUntil { db.mkQuestionDao.getMkQuestion(dailyId).blockingFirst().isSubmit == 1 }
        // Robolectric keeps one queue of started intents for the application, so this drops those
        // started so far, such as the result screen, and later reads see only what the history
        // screen starts.
        shadowOf(daily).clearNextStartedActivities()
        val multi = practise(a, R.id.btnMultiBtn)
        // A paperQuestionId above 0 shows the multiple-choice practice has its own row.
        waitUntil { multi.getPaperQuestionId() > 0 }

        val history = open<PractiseHistoryActivity>(tapSpecial(a, "练题历史")!!)
        val rv = history.findViewById<RecyclerView>(R.id.rvPractiseHistory)
        val rows = rv.adapter as BaseQuickAdapter<*, *>
        waitUntil { rows.data.size == 1 && rv.childCount == 1 }
        // The submitted daily practice had no question answered, so its completion shows 0.00%;
        // the fixed "完成率：" label is filtered out.
        assertEquals(listOf(mk(daily.intent).itemName, "自学模式", "共${mk(daily.intent).totalNum}题", "", "0.00%"),
            texts(rv).filter { it != "完成率：" })
        tapItem(rows, 0)
        next(history).let {
            assertEquals(ExamResultActivity::class.java.name, it.component!!.className)
            // A completed practice opens its result screen, keyed by the same id through the
            // mkQuestionId extra.
            assertEquals(dailyId, it.getLongExtra("mkQuestionId", 0))
        }

        // Tab 1 holds the uncompleted practices; only the multiple-choice one started above
        // qualifies.
        history.findViewById<TabLayout>(R.id.tlPractiseHistory).getTabAt(1)!!.select()
        waitUntil { rows.data.size == 1 && (rows.data[0] as MkQuestion).id == multi.getPaperQuestionId() }
        tapItem(rows, 0)
        next(history).let {
            assertEquals(AnswerQuestionActivity::class.java.name, it.component!!.className)
            assertEquals(multi.getPaperQuestionId(), it.getLongExtra("paperQuestionId", 0))
            // Continuing passes the practice's question types back, "2,3" for the multiple-choice
            // practice.
            assertEquals("2,3", it.getStringExtra("questionType"))
        }
    }

    /** An uncompleted practice continues at the question after the one answered last, though the user jumped to it. */
    @Test
    fun anUncompletedPracticeContinuesWhereItStopped() {
        fresh("67")
        val a = main()
        val practice = practise(a, R.id.btnSingleBtn)
        answer(practice, true)
        swipeLeft(practice)
        answer(practice, false)
        val (rv, cardAdapter) = card(practice)
        // Card position 5 is the sixth question, so answers now sit at questions 1, 2 and 6.
        cardAdapter.getOnItemClickListener()!!.onItemClick(cardAdapter, rv, 5)
        answer(practice, true)
        // Three questions answered, so alreadyNum must reach 3 before the history is read.
        waitUntil { db.mkQuestionDao.getMkQuestion(practice.getPaperQuestionId()).blockingFirst().alreadyNum == 3 }
        val history = open<PractiseHistoryActivity>(tapSpecial(a, "练题历史")!!)
        history.findViewById<TabLayout>(R.id.tlPractiseHistory).getTabAt(1)!!.select()
        val rows = history.findViewById<RecyclerView>(R.id.rvPractiseHistory).adapter as BaseQuickAdapter<*, *>
        waitUntil { rows.data.size == 1 }
        tapItem(rows, 0)
        val again = open<AnswerQuestionActivity>(next(history))
        waitUntil { again.findViewById<TextView>(R.id.tvQuestionTotalCount).text == "/14" }
        // The practice resumes after the last answered question, the sixth, so at 7 rather than at
        // 3 after the unbroken run.
        assertEquals("7", again.findViewById<TextView>(R.id.tvQuestionCurrentIndex).text)
    }
}
