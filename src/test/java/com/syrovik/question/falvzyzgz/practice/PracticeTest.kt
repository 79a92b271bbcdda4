/*
 * Tests of a chapter practice for chapter kg1_zj01 of subject dsfks_kg1: answers are judged, shown
 * and saved as records, mistakes, collections and notes in BusinessDatabase, counts appear on the
 * type selection screen, questions from the tenth on need login and VIP, and the result screen
 * counts a practice's right answers. The top-level helpers are internal so other tests can use
 * them; user sets up the signature check and preferences and returns the database the assertions
 * read. Practice screens are built directly by practice or reached by following started intents
 * with next; tap and touch send touch events to the options, card opens the answer card dialog,
 * and handIn submits through it.
 */
package com.syrovik.question.falvzyzgz.practice

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.TestEnv.texts
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.activity.AnswerQuestionActivity
import com.syrovik.question.falvzyzgz.view.activity.ChapterListActivity
import com.syrovik.question.falvzyzgz.view.activity.ExamResultActivity
import com.syrovik.question.falvzyzgz.view.activity.MainActivity
import com.syrovik.question.falvzyzgz.view.activity.NotesActivity
import com.syrovik.question.falvzyzgz.view.activity.PaperAnswerQuestionActivity
import com.syrovik.question.falvzyzgz.view.activity.QuestionTypeSelectActivity
import com.syrovik.question.falvzyzgz.view.adapter.AnswerQuestionCardAdapter
import com.syrovik.question.falvzyzgz.view.adapter.ChapterListAdapter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Behind the check (which starts a fresh records database) as this user. */
internal fun user(id: String, login: Boolean = true, vip: Boolean = false): BusinessDatabase {
    TestEnv.behindSignatureCheck()
    PreferenceUtils.getInstance().setUserId(id)
    PreferenceUtils.getInstance().setLogin(login)
    PreferenceUtils.getInstance().setVip(vip)
    // Returned after the preferences are written, so callers can query records for the same user
    // id.
    return BusinessDatabase.getInstance(RuntimeEnvironment.getApplication())
}

/**
 * Takes the next intent started from the given activity, fails unless it targets cls, and builds
 * that activity with the intent through Robolectric's full create-to-resume setup.
 */
internal fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    waitUntil { true }
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/**
 * Takes one snapshot of the list, not later updates, so callers wrap it in waitUntil to poll until
 * the rows change.
 */
internal fun <T> rows(f: Flowable<List<T>>): List<T> = f.subscribeOn(Schedulers.io()).blockingFirst()
internal fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
internal fun options(a: Activity): ViewGroup = a.findViewById(R.id.llQuestionOptions)
/**
 * The event has down and event time 0, the given x and y 0; only the horizontal position matters
 * to the swipe below.
 */
internal fun touch(v: View, action: Int, x: Float) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0f, 0))
/**
 * Only a down event is sent, and the tests expect that alone to choose option i.
 */
internal fun tap(a: Activity, i: Int) = touch(options(a).getChildAt(i), MotionEvent.ACTION_DOWN, 0f)
internal fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

/**
 * The result screen's card lists every question of the practice, answered or not.
 */
internal fun resultCard(r: Activity) = r.findViewById<RecyclerView>(R.id.rvExamResult).adapter as AnswerQuestionCardAdapter

/**
 * The dialog's list is found by android.R.id.list; the RecyclerView is returned too because item
 * clicks take it as an argument.
 */
internal fun card(a: Activity): Pair<RecyclerView, AnswerQuestionCardAdapter> {
    a.findViewById<View>(R.id.tvAnswerCard).performClick()
    val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(android.R.id.list)
    return rv to rv.adapter as AnswerQuestionCardAdapter
}

/** 答题卡 → 交卷 → 确定 (questions left) → the result screen once its right count shows. */
internal fun handIn(a: Activity): ExamResultActivity {
    card(a)
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogAnswerQuestionSubmit).performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // The result's card fills in later, so the screen is returned only once it has items.
    return next(a, ExamResultActivity::class.java).also { r -> waitUntil { resultCard(r).itemCount > 0 } }
}

@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    /**
     * Used both for the practice intents and to read back this chapter's records.
     */
    private val chapter = "kg1_zj01"

    /** The practice QuestionTypeSelectActivity opens for one type of 法理学. */
    private fun practice(type: String): AnswerQuestionActivity {
        // parentIdAll joins the subject and the chapter; questionType picks the kinds, "1" for
        // single choice and "2,3" for multiple choice as used below.
        val intent = Intent(RuntimeEnvironment.getApplication(), AnswerQuestionActivity::class.java)
            .putExtra("topicCode", chapter).putExtra("topicTitle", "第一章 法理学").putExtra("parentIdAll", "dsfks_kg1,$chapter")
            .putExtra("parentChapterCode", "dsfks_kg1").putExtra("recordQuestionIds", "").putExtra("questionSingle", "all")
            .putExtra("questionType", type)
        val a = Robolectric.buildActivity(AnswerQuestionActivity::class.java, intent).setup().get()
        // Waits until options are drawn, since tap finds them as children of this container.
        waitUntil { options(a).childCount > 0 }
        return a
    }

    private fun swipeToNext(a: Activity) {
        val scroll = a.findViewById<View>(R.id.questionScroll)
        // A down at x 1000 then an up at x 0 makes a leftward drag of 1000 pixels, which moves to
        // the next question.
        touch(scroll, MotionEvent.ACTION_DOWN, 1000f)
        touch(scroll, MotionEvent.ACTION_UP, 0f)
    }

    @Test
    fun chapterPracticeToResult() {
        user("501")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = home.findViewById<RecyclerView>(R.id.rvHomePage)
        // single() fails unless the home list holds exactly one chapter adapter.
        val chapters = (rv.adapter as ConcatAdapter).adapters.filterIsInstance<ChapterListAdapter>().single()
        waitUntil { chapters.data.isNotEmpty() }
        chapters.getOnItemClickListener()!!.onItemClick(chapters, rv, chapters.data.indexOfFirst { it.code == chapter })
        val list = next(home, ChapterListActivity::class.java)
        val listAdapter = list.findViewById<RecyclerView>(R.id.rvTopicList).adapter as ChapterListAdapter
        waitUntil { listAdapter.data.isNotEmpty() }
        assertEquals("第一章 法理学", AESUtils.decode(listAdapter.data.single().title))
        listAdapter.getOnItemClickListener()!!.onItemClick(listAdapter, rv, 0)
        val select = next(list, QuestionTypeSelectActivity::class.java)
        // Both texts are awaited since the counts arrive after the screen opens: 3 multiple-choice
        // questions and none answered.
        waitUntil { text(select, R.id.btnMultiBtn) == "多选题(3)" && text(select, R.id.alreadNum) == "0" }
        // The chapter has 14 single-choice questions and no material questions, so that button is
        // hidden.
        assertEquals(listOf("单选题(14)", View.GONE), listOf(text(select, R.id.btnSingleBtn), select.findViewById<View>(R.id.btnCaiLiaoBtn).visibility))
        select.findViewById<View>(R.id.btnSingleBtn).performClick()
        val answer = next(select, AnswerQuestionActivity::class.java)
        waitUntil { options(answer).childCount == 4 }
        // The current index "1" and total "/14" are two views, joined here to "1/14".
        assertEquals("1/14", text(answer, R.id.tvQuestionCurrentIndex) + text(answer, R.id.tvQuestionTotalCount))
        tap(answer, 0)
        assertTrue(texts(answer.window.decorView).containsAll(listOf("正确答案 A", "您的答案 A")))
        val records = BusinessDatabase.getInstance(answer).recordsDao.getQuestionListByItemCode("501", chapter)
        waitUntil { rows(records).isNotEmpty() }
        // The first question is 1001, answered right, so isRight is 1.
        assertEquals(listOf(1001L to 1), rows(records).map { it.questionId to it.isRight })
        val (_, cardAdapter) = card(answer)
        // After one answer, only the first card item is marked answered.
        assertEquals(listOf(true, false), cardAdapter.data.take(2).map { it.isAnswer })
        val result = handIn(answer)
        assertEquals("1", text(result, R.id.tvExamResultRightCount))
        // The result card lists all 14 questions, not only the answered one.
        assertEquals(14, resultCard(result).itemCount)
    }

    @Test
    fun singleAndMultipleChoiceAreJudgedAndRecorded() {
        val db = user("502")
        val single = practice("1")
        tap(single, 1) // 1001 answer A
        assertTrue(texts(single.window.decorView).containsAll(listOf("正确答案 A", "您的答案 B")))
        val multi = practice("2,3") // 1015, 1016: A,B,C
        // Confirming with nothing chosen only shows a toast.
        multi.findViewById<View>(R.id.btnMultipleChooseSure).performClick()
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast())
        // A and B on 1015, whose answer is A,B,C, so this is wrong.
        tap(multi, 0); tap(multi, 1)
        multi.findViewById<View>(R.id.btnMultipleChooseSure).performClick()
        swipeToNext(multi)
        assertEquals("2", text(multi, R.id.tvQuestionCurrentIndex))
        (0..2).forEach { tap(multi, it) }
        multi.findViewById<View>(R.id.btnMultipleChooseSure).performClick()
        waitUntil { rows(db.recordsDao.getQuestionListByItemCode("502", chapter)).size == 3 }
        val records = rows(db.recordsDao.getQuestionListByItemCode("502", chapter)).sortedBy { it.questionId }
        // Multiple-choice answers are stored with a trailing comma, as in "A,B,", and single
        // choice plain; isRight is 1 only for the full match.
        assertEquals(listOf("1001 B 0", "1015 A,B, 0", "1016 A,B,C, 1"), records.map { "${it.questionId} ${it.userAnswer} ${it.isRight}" })
        waitUntil { rows(db.errorRecordDao.getErrorQuestionListByCode("502", chapter)).size == 2 }
        // Only the two wrong answers become mistake rows.
        assertEquals(listOf(1001L, 1015L), rows(db.errorRecordDao.getErrorQuestionListByCode("502", chapter)).map { it.questionId }.sorted())
        // the chapter's counts for this user
        val select = Robolectric.buildActivity(QuestionTypeSelectActivity::class.java, Intent(single.intent).setClass(single, QuestionTypeSelectActivity::class.java)).setup().get()
        // The counts for this user are three answered and two wrong.
        waitUntil { text(select, R.id.alreadNum) == "3" && text(select, R.id.errorNum) == "2" }
    }

    @Test
    fun fromTheTenthQuestionOnlyVipsAnswer() {
        val db = user("503", login = false)
        val a = practice("1")
        val (rv, cardAdapter) = card(a)
        // Card position 9 jumps to the tenth question.
        cardAdapter.getOnItemClickListener()!!.onItemClick(cardAdapter, rv, 9)
        assertEquals("10", text(a, R.id.tvQuestionCurrentIndex))
        tap(a, 0)
        // Not logged in, the tenth question asks for login before anything else.
        assertTrue(dialogTexts().contains("您未登录，前往【登录】页面进行登录"))
        PreferenceUtils.getInstance().setLogin(true)
        tap(a, 0)
        // Logged in but not VIP, it asks for VIP instead.
        assertTrue(dialogTexts().contains("您尚未开通题库，加入VIP进行授权"))
        waitUntil { true }
        // Neither refused tap saved a record.
        assertEquals(0, rows(db.recordsDao.getQuestionListByItemCode("503", chapter)).size)
        PreferenceUtils.getInstance().setVip(true)
        tap(a, 0)
        // As a VIP the tap is recorded, for question 1010, the tenth question.
        waitUntil { rows(db.recordsDao.getQuestionListByItemCode("503", chapter)).map { it.questionId } == listOf(1010L) }
    }

    @Test
    fun collectionTogglesAndTheNoteIsAddedThenEdited() {
        val db = user("504")
        val a = practice("1")
        val collect = a.findViewById<TextView>(R.id.tvAnswerCollection)
        collect.performClick()
        waitUntil { collect.text == "已收藏" }
        assertEquals(listOf(1001L), rows(db.collectionDao.getCollectionList("504", chapter)).map { it.questionId })
        collect.performClick()
        waitUntil { collect.text == "收藏" }
        assertEquals(0, rows(db.collectionDao.getCollectionList("504", chapter)).size)

        // Reads the private noteId field declared on PaperAnswerQuestionActivity by reflection, to
        // know when the note has come back saved.
        val noteId = PaperAnswerQuestionActivity::class.java.getDeclaredField("noteId").apply { isAccessible = true }
        fun note(content: String, title: String) {
            a.findViewById<View>(R.id.tvQuestionAnswerAddNote).performClick()
            // The for-result request is peeked, not taken, so next can still consume it while it
            // stays available to deliver the result later.
            val request = shadowOf(a).peekNextStartedActivityForResult().intent
            val notes = next(a, NotesActivity::class.java)
            assertEquals(title, text(notes, R.id.tvTitleBarTitle))
            val input = notes.findViewById<EditText>(R.id.etAddNotesContent)
            // An empty note is refused with a toast and the notes screen stays open.
            input.setText("")
            notes.findViewById<View>(R.id.btnAddNotesSubmit).performClick()
            assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast())
            input.setText(content)
            notes.findViewById<View>(R.id.btnAddNotesSubmit).performClick()
            waitUntil { notes.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(notes).resultCode)
            // Robolectric does not pass the result back by itself, so it is handed to the practice
            // screen here.
            shadowOf(a).receiveResult(request, shadowOf(notes).resultCode, shadowOf(notes).resultIntent)
            // the question's note (Room Flowable) comes back with its id once saved
            waitUntil { text(a, R.id.tvQuestionAnswerNoteContent) == content && noteId.get(a) != null }
        }
        // The first call adds the note; by the second the question has one, so the title changes
        // to editing.
        note("先看法的特征", "添加笔记")
        note("法是社会规范", "修改笔记")
        val saved = rows(db.notesDao.getNotesList("504", chapter))
        // Editing replaced the content of the same row instead of adding a second one.
        assertEquals(listOf("1001 法是社会规范"), saved.map { "${it.questionId} ${it.content}" })
    }

    @Test
    fun theResultCountsThisPracticesRightAnswers() {
        // The Flowable is built once and re-read by rows for each count.
        val records = user("505").recordsDao.getQuestionListByItemCode("505", chapter)
        val first = practice("1")
        tap(first, 0)
        waitUntil { rows(records).size == 1 }
        // The first practice's one right answer gives a count of 1.
        assertEquals("1", text(handIn(first), R.id.tvExamResultRightCount))
        val second = practice("1")
        tap(second, 1)
        waitUntil { rows(records).size == 2 }
        val result = handIn(second)
        // The user now has two records, one right, but this practice's only answer was wrong, so
        // the result shows 0.
        assertEquals("0", text(result, R.id.tvExamResultRightCount))
        val cardItem = resultCard(result).data[0]
        // The first card item is answered, wrong and shows answer B.
        assertEquals(listOf(true, false, "B"), listOf(cardItem.isAnswer, cardItem.isRight, cardItem.userAnswer))
    }
}
