/*
 * Covers generated papers end to end: building one on ZujuanActivity, listing it in
 * PaperHistoryActivity, answering it in PaperAnswerQuestionActivity, and handing it in. The
 * clicking and DAO reads come from helpers in the practice package. The local helpers chain
 * history with zujuan or open, each built from the Intent the history screen started. Every test
 * makes its own user through subjectUser, which also caches the subject dsfks_kg1, so papers and
 * records are looked up by that user and subject. Papers are either generated through the screen
 * or inserted straight through paperQuestionDao with a comma-terminated questionIds list.
 */
package com.syrovik.question.falvzyzgz.paper

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Chronometer
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.TestEnv.texts
import com.syrovik.question.falvzyzgz.TestEnv.waitUntil
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.practice.card
import com.syrovik.question.falvzyzgz.practice.dialogTexts
import com.syrovik.question.falvzyzgz.practice.handIn
import com.syrovik.question.falvzyzgz.practice.next
import com.syrovik.question.falvzyzgz.practice.options
import com.syrovik.question.falvzyzgz.practice.resultCard
import com.syrovik.question.falvzyzgz.practice.rows
import com.syrovik.question.falvzyzgz.practice.tap
import com.syrovik.question.falvzyzgz.practice.text
import com.syrovik.question.falvzyzgz.practice.touch
import com.syrovik.question.falvzyzgz.practice.user
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.activity.PaperAnswerQuestionActivity
import com.syrovik.question.falvzyzgz.view.activity.PaperHistoryActivity
import com.syrovik.question.falvzyzgz.view.activity.ZujuanActivity
import com.syrovik.question.falvzyzgz.view.adapter.PaperHistoryAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaperTest {
    private val subject = "dsfks_kg1"

    /**
     * Returns the database from user(...) after caching the subject, so the history list, the
     * generator and the DAO queries below all use dsfks_kg1.
     */
    private fun subjectUser(id: String, vip: Boolean): BusinessDatabase =
        user(id, vip = vip).also { PreferenceUtils.getInstance().setCacheKeMuCode(subject) }

    private fun history(): Pair<PaperHistoryActivity, PaperHistoryAdapter> {
        val h = Robolectric.buildActivity(PaperHistoryActivity::class.java).setup().get()
        return h to h.findViewById<RecyclerView>(R.id.rvPaperHistory).adapter as PaperHistoryAdapter
    }

    private fun zujuan(h: PaperHistoryActivity): ZujuanActivity {
        // The title bar's end text opens the generator.
        h.findViewById<View>(R.id.tvTitleBarEndTitle).performClick()
        return next(h, ZujuanActivity::class.java)
    }

    private fun open(h: PaperHistoryActivity, adapter: PaperHistoryAdapter, i: Int = 0): PaperAnswerQuestionActivity {
        adapter.getOnItemClickListener()!!.onItemClick(adapter, h.window.decorView, i)
        // Waits for the options so the returned screen has its first question ready to tap.
        return next(h, PaperAnswerQuestionActivity::class.java).also { a -> waitUntil { options(a).childCount > 0 } }
    }

    @Test
    fun generateListAndAnswerAPaper() {
        val db = subjectUser("601", vip = true)
        val (h, adapter) = history()
        waitUntil { adapter.hasEmptyView() }
        val z = zujuan(h)
        // From the defaults of 25 single and 10 multiple, 25−22 = 3 and 10−8 = 2.
        repeat(22) { z.findViewById<View>(R.id.btnSingleMinus).performClick() }
        repeat(8) { z.findViewById<View>(R.id.btnMultiMinus).performClick() }
        assertTrue(texts(z.window.decorView).containsAll(listOf("3", "2", "总题数: 5", "总分: 12", "预计: 10分钟")))
        z.findViewById<View>(R.id.btnGenerate).performClick()
        // The generator closes itself after saving, and the history list then holds the one paper.
        waitUntil { z.isFinishing && adapter.data.size == 1 }
        assertEquals("试卷生成成功", ShadowToast.getTextOfLatestToast())
        // A paper not yet started shows 共5题 and 0.00%.
        assertTrue(texts(h.window.decorView).containsAll(listOf("共5题", "0.00%")))
        val a = open(h, adapter)
        // "1/5" is the index view and the total view joined.
        assertEquals("1/5", text(a, R.id.tvQuestionCurrentIndex) + text(a, R.id.tvQuestionTotalCount))
        tap(a, 0)
        waitUntil { rows(db.paperRecordDao.getQuestionListByItemCode("601", subject)).size == 1 }
        val record = rows(db.paperRecordDao.getQuestionListByItemCode("601", subject)).single()
        // The stored answer belongs to the first id in the paper's questionIds.
        assertEquals(adapter.data[0].questionIds.substringBefore(",").toLong(), record.questionId)
        // One of five answered shows as 20.00% in the history screen still behind the paper.
        waitUntil { texts(h.window.decorView).contains("20.00%") }
        Thread.sleep(300)
        waitUntil { true } // the paper's progress saved, the answered question stays on screen
        assertEquals("1", text(a, R.id.tvQuestionCurrentIndex))
        val result = handIn(a)
        // The title continues after 智能组卷-, so only the first five characters are compared.
        assertEquals("智能组卷-", text(result, R.id.tvTitleBarTitle).take(5))
        // The right count is 1 or 0, depending on whether option 0 was the answer, and matches the
        // single record's isRight.
        assertEquals(record.isRight.toString(), text(result, R.id.tvExamResultRightCount))
        assertEquals(listOf(true, false), resultCard(result).data.take(2).map { it.isAnswer })
        result.findViewById<View>(R.id.tvExamResultAllResolve).performClick()
        assertEquals(PaperAnswerQuestionActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun generatingAPaperNeedsVip() {
        val db = subjectUser("602", vip = false)
        val z = zujuan(history().first)
        z.findViewById<View>(R.id.btnGenerate).performClick()
        // A non-VIP tap shows the VIP dialog instead of saving; the generator stays open and no
        // paper is stored.
        assertTrue(dialogTexts().contains("您尚未开通题库，加入VIP进行授权"))
        waitUntil { true }
        assertFalse(z.isFinishing)
        assertEquals(0, rows(db.paperQuestionDao.getPaperHistoryList("602", subject)).size)
    }

    @Test
    fun aPaperHoldsTheChosenSingleAndMultipleChoiceQuestionsOfTheSubject() {
        subjectUser("603", vip = true)
        val (h, adapter) = history()
        val bank = DatabaseUtils.getInstance().getDatabase(RuntimeEnvironment.getApplication())
        // Generates one paper with the given number of minus clicks. Returns each question's type
        // plus the paper's totalNum, after checking that every id is distinct and belongs to the
        // subject.
        fun generate(singleMinus: Int, multiMinus: Int): Pair<List<Int>, Int> {
            val z = zujuan(h) // 25 single + 10 multiple
            repeat(singleMinus) { z.findViewById<View>(R.id.btnSingleMinus).performClick() }
            repeat(multiMinus) { z.findViewById<View>(R.id.btnMultiMinus).performClick() }
            val before = adapter.data.size
            z.findViewById<View>(R.id.btnGenerate).performClick()
            waitUntil { adapter.data.size == before + 1 }
            // The newest paper is the one with the largest id, whatever order the adapter shows
            // them in.
            val paper = adapter.data.maxByOrNull { it.id!! }!!
            // questionIds ends in a comma, so the suffix is dropped before splitting: "1001,1015,"
            // gives [1001, 1015].
            val ids = paper.questionIds.removeSuffix(",").split(",")
            assertEquals(ids.size, ids.toSet().size)
            return ids.map { id ->
                bank.rawQuery("select questionType, typeCode from question where id = ?", arrayOf(id)).use { c ->
                    c.moveToFirst()
                    assertEquals(subject, c.getString(1))
                    c.getInt(0)
                }
            } to paper.totalNum
        }
        val (types, total) = generate(0, 0)
        // Single-choice questions (type 1) come first, all 25 of them.
        assertEquals(List(25) { 1 }, types.take(25))
        // The multiple-choice part may hold fewer than 10 questions and takes both type 2 and type
        // 3.
        assertTrue(types.drop(25).let { m -> m.isNotEmpty() && m.size <= 10 && m.all { it == 2 || it == 3 } })
        assertEquals(types.size, total)
        // 25−21 = 4 single and 10−10 = 0 multiple give four type-1 questions and a total of 4.
        assertEquals(List(4) { 1 } to 4, generate(21, 10))
        val (multi, multiTotal) = generate(25, 8)
        // 0 single and 2 multiple. minOf folds types 2 and 3 together, so either counts as 2.
        assertEquals(listOf(2, 2) to 2, multi.map { minOf(it, 2) } to multiTotal)
    }

    @Test
    fun answersLandInTheirPapersRecordsAndWrongOnesInTheErrors() {
        val db = subjectUser("604", vip = true)
        // Two hand-made papers share question 1001; only A also has 1015.
        for ((name, ids) in listOf("A" to "1001,1015,", "B" to "1001,")) {
            val paper = PaperQuestion().apply { userId = 604; code = subject; itemName = name; questionIds = ids; totalNum = 2 }
            db.paperQuestionDao.generateQuestionRecord(paper).subscribeOn(Schedulers.io()).blockingAwait()
        }
        val (h, adapter) = history()
        waitUntil { adapter.data.size == 2 }
        // Paper ids are known only after insert, so they are read back from the adapter by name.
        val (idA, idB) = listOf("A", "B").map { n -> adapter.data.first { it.itemName == n }.id.toString() }
        val a = open(h, adapter, adapter.data.indexOfFirst { it.itemName == "A" })
        tap(a, 1) // 1001: A
        val scroll = a.findViewById<View>(R.id.questionScroll)
        // A press at x=1000 and a release at x=0 swipe to the second question.
        touch(scroll, MotionEvent.ACTION_DOWN, 1000f)
        touch(scroll, MotionEvent.ACTION_UP, 0f)
        (0..2).forEach { tap(a, it) } // 1015: A,B,C
        // A multiple-choice answer is only submitted with the sure button.
        a.findViewById<View>(R.id.btnMultipleChooseSure).performClick()
        waitUntil { rows(db.paperRecordDao.getQuestionByMkQuestionId(idA)).size == 2 }
        val records = rows(db.paperRecordDao.getQuestionByMkQuestionId(idA)).sortedBy { it.questionId }
        // Option 1 on 1001 stores B, which is wrong. 1015's answer keeps its trailing comma and is
        // right.
        assertEquals(listOf("1001 B 0", "1015 A,B,C, 1"), records.map { "${it.questionId} ${it.userAnswer} ${it.isRight}" })
        // Only the wrong answer goes to the error list, and paper answers don't appear among the
        // ordinary practice records.
        assertEquals(listOf(1001L), rows(db.errorRecordDao.getErrorQuestionListByCode("604", subject)).map { it.questionId })
        assertEquals(0, rows(db.recordsDao.getQuestionListByItemCode("604", subject)).size)
        // paper B's 1001 is its own: unanswered there
        val b = open(h, adapter, adapter.data.indexOfFirst { it.itemName == "B" })
        // An empty answer text means this question has no answer in paper B.
        assertEquals("", text(b, R.id.tvQuestionRightAnswerText))
        tap(b, 0)
        waitUntil { rows(db.paperRecordDao.getQuestionByMkQuestionId(idB)).size == 1 }
        // 重做 clears paper A's answers only
        card(a)
        // 重做 in the answer card dialog clears the records of the paper it was opened from.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvReDoQuestionBtn).performClick()
        waitUntil { rows(db.paperRecordDao.getQuestionByMkQuestionId(idA)).isEmpty() }
        assertEquals(1, rows(db.paperRecordDao.getQuestionByMkQuestionId(idB)).size)
    }

    @Test
    fun aPaperTimesOnFromItsStoredTimeAlsoAfterTheAnswerCard() {
        val db = subjectUser("605", vip = true)
        // The stored time is 90 000 ms, which the clock shows as 01:30.
        val paper = PaperQuestion().apply { userId = 605; code = subject; itemName = "C"; questionIds = "1001,1015,"; totalNum = 2; time = 90_000 }
        db.paperQuestionDao.generateQuestionRecord(paper).subscribeOn(Schedulers.io()).blockingAwait()
        val (h, adapter) = history()
        waitUntil { adapter.data.size == 1 }
        val a = open(h, adapter)
        val clock = a.findViewById<Chronometer>(R.id.tvAnswerTime)
        assertEquals("01:30", clock.text.toString())
        // the system shows the screen's window (Robolectric leaves app windows hidden, so a Chronometer never ticks)
        a.window.decorView.parent.let { it.javaClass.getMethod("dispatchAppVisibility", Boolean::class.java).invoke(it, true) }
        // Lets the visible window settle before the card is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val (rv, cardAdapter) = card(a)
        // Position 1 on the answer card jumps to the second question.
        cardAdapter.getOnItemClickListener()!!.onItemClick(cardAdapter, rv, 1)
        assertEquals("2", text(a, R.id.tvQuestionCurrentIndex))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of looper time after 01:30; either reading is accepted, depending on where
        // the tick falls.
        assertTrue(clock.text.toString() in setOf("01:31", "01:32")) // ticking on from 01:30
    }
}
