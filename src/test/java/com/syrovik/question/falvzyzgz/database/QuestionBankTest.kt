/*
 * Reads the shipped question bank through DatabaseUtils and the app's DAOs. Titles, question text
 * and answers are stored encoded and are compared only after AESUtils.decode. The tests cover the
 * subject tree, chapter lists by parent code and type, question lists that leave out done ids,
 * filters by question type, and random picks.
 */
package com.syrovik.question.falvzyzgz.database

import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.KeMuDataBaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.falvzyzgz.utils.AESUtils
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shipped question bank (assets/question.db) read through the app's DAOs. */
@RunWith(RobolectricTestRunner::class)
class QuestionBankTest {
    /**
     * JUnit builds a new instance for each test method, so these initializers, including
     * behindSignatureCheck, run before every test.
     */
    private val db = DatabaseUtils.getInstance().getDatabase(TestEnv.behindSignatureCheck())
    private val lists = ListBeanDatabaseDao.getInstance()
    private val questions = QuestionDatabaseDao.getInstance()

    @Test
    fun subjectsAndChaptersByParentAndTypeWithDecodedTitles() {
        val kemu = KeMuDataBaseDao.getInstance()
        val first = kemu.queryKeMuFirstCategory(db).single()
        assertEquals("法律职业资格考试", AESUtils.decode(first.typeDesc))
        assertEquals(listOf("客观题卷一", "客观题卷二"),
            kemu.queryKeMuSecondCategory(db, first.typeCode).map { AESUtils.decode(it.typeDesc) })

        // Type "1" under a subject gives its chapters; flag differs per chapter (0, 1, 0).
        val chapters = lists.getHomePageChapterList(db, "dsfks_kg1", "1").blockingFirst()
        assertEquals(listOf("第一章 法理学", "第二章 宪法", "第三章 刑法"), chapters.map { AESUtils.decode(it.title) })
        assertEquals(listOf(0, 1, 0), chapters.map { it.flag })
        // Under a chapter code, type "1" gives its sections, while type "2" under the subject
        // gives a separate list.
        assertEquals(listOf("kg1_zj02_01", "kg1_zj02_02"),
            lists.getChapterListBySpecialType(db, "kg1_zj02", "1").blockingFirst().map { it.code })
        assertEquals(listOf("kg1_zt2022", "kg1_zt2023"),
            lists.getChapterListBySpecialType(db, "dsfks_kg1", "2").blockingFirst().map { it.code })
    }

    @Test
    fun chapterQuestionsByTypeLeaveOutDoneOnesAndDecode() {
        // An empty exclusion string returns all 17 question ids of the chapter.
        val all = lists.queryQuestionRelationList(db, "kg1_zj01", "").map { it.questionId }
        assertEquals((1001..1017).toList(), all.sorted())
        // Done ids are passed as a comma-separated string with a trailing comma, and here they
        // remove 1001 and 1002.
        val left = lists.queryQuestionRelationList(db, "kg1_zj01", "1001,1002,").map { it.questionId }
        assertEquals((1003..1017).toList(), left.sorted())

        val ids = left.joinToString(",")
        // Of the 15 remaining questions, 12 are of type 1, and the "2,3" filter yields two of type
        // 2 and one of type 3.
        assertEquals(12, questions.queryQuestionByIds(db, ids, "1").size)
        assertEquals(listOf(2, 2, 3), questions.queryQuestionByIds(db, ids, "2,3").map { it.questionType })
        // "4" stands for the material types 4..9
        val material = questions.queryQuestionByIds(db, (1028..1033).joinToString(","), "4").single { it.id == 1032L }
        assertEquals(4, material.questionType)
        assertTrue(AESUtils.decode(material.question).contains("放火"))
        assertEquals("放火罪", JSONArray(AESUtils.decode(material.answerJson)).getJSONObject(0).getString("answer"))
        assertEquals(1032L, questions.queryQuestionById(db, 1032).blockingFirst().id)
        // A missing id completes with no value instead of failing.
        questions.queryQuestionById(db, 1).test().assertComplete().assertNoValues()
    }

    @Test
    fun randomPicksStayInTheSubjectAndType() {
        // Returns the picked ids joined with a trailing comma, which queryQuestionByIds accepts as
        // is.
        val picked = lists.queryQuestionByType(db, "dsfks_kg1", 1, 5)
        assertTrue(picked.endsWith(","))
        val singles = questions.queryQuestionByIds(db, picked, "1")
        assertEquals(5, singles.map { it.id }.distinct().size)
        assertTrue(singles.all { it.typeCode == "dsfks_kg1" })
        // Asking for 10 type-2 questions in the second subject yields 2, so the pick is capped by
        // what exists; the empty piece after the trailing comma is filtered out.
        assertEquals(2, lists.queryQuestionByType(db, "dsfks_kg2", 2, 10).split(",").count { it.isNotEmpty() })

        // daily practice: 15 different questions of the subject, though a question sits in a chapter and its section
        repeat(20) {
            // Repeated because the selection is random; every run must still give 15 distinct ids
            // from the subject.
            val daily = lists.queryEveryDayQuestionRelationList(db, "dsfks_kg1")
            assertEquals(15, daily.map { it.questionId }.distinct().size)
            assertTrue(daily.all { it.typeCode == "dsfks_kg1" })
        }
    }
}
