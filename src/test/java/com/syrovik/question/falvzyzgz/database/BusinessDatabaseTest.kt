/*
 * Exercises the Room DAOs behind the user's records: answers, errors, practice and paper history,
 * notes and collections. Each test gets a new database, because behindSignatureCheck clears the
 * singleton before getInstance. Writes are Completables run on an io thread and awaited; reads
 * take the first emission of each Flowable. Entities hold Long user and question ids, while the
 * query methods take them as strings, and every query is checked to return only the given user's
 * rows.
 */
package com.syrovik.question.falvzyzgz.database

import androidx.room.rxjava3.EmptyResultSetException
import com.syrovik.question.falvzyzgz.TestEnv
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.Collect
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion
import com.syrovik.question.falvzyzgz.database.business.room.entity.Note
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion
import com.syrovik.question.falvzyzgz.database.business.room.entity.Records
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's records (Room) as the screens query and update them. */
@RunWith(RobolectricTestRunner::class)
class BusinessDatabaseTest {
    private lateinit var db: BusinessDatabase

    @Before
    fun freshDatabase() {
        // getInstance builds a new database for this test's Application, since the previous
        // instance was cleared just before.
        db = BusinessDatabase.getInstance(TestEnv.behindSignatureCheck())
    }

    /**
     * The write runs off the test thread, and the call blocks until it completes; if it fails, the
     * error is rethrown here.
     */
    private fun Completable.run() = subscribeOn(Schedulers.io()).blockingAwait()
    /**
     * Blocks until the Flowable emits, then returns that first value and ignores any later ones.
     */
    private fun <T : Any> Flowable<T>.now(): T = blockingFirst()

    private fun answer(user: Long, question: Long, code: String, right: Int) =
        Records().apply { userId = user; questionId = question; this.code = code; isRight = right }

    private fun error(user: Long, question: Long) =
        ErrorRecord().apply { userId = user; questionId = question; code = "kg1_zj01" }

    @Test
    fun answerRecordsAndErrorsAreCountedByUserAndItemCode() {
        val records = db.recordsDao
        // Four answers spread over users 7 and 8 and two item codes, so the filters can be checked
        // from both sides.
        records.generateQuestionRecord(answer(7, 1001, "kg1_zj01", 1)).run()
        records.generateQuestionRecord(answer(7, 1002, "kg1_zj01", 0)).run()
        records.generateQuestionRecord(answer(7, 1028, "kg1_zj03", 1)).run()
        records.generateQuestionRecord(answer(8, 1003, "kg1_zj01", 1)).run()
        db.errorRecordDao.generateQuestionRecord(error(7, 1002)).run()
        db.errorRecordDao.generateQuestionRecord(error(8, 1003)).run()

        // Sorted because the query's row order is not part of the check; user 8's answer under the
        // same code is left out.
        assertEquals(listOf(1001L, 1002L), records.getQuestionListByItemCode("7", "kg1_zj01").now().map { it.questionId }.sorted())
        // 1003 belongs to user 8, so only user 7's two matching ids come back.
        assertEquals(listOf(1002L, 1028L), records.getQuestionListByQuestionIds("7", listOf("1002", "1028", "1003")).now().map { it.questionId }.sorted())
        // QuestionTypeSelectActivity's error count and ListNumActivity's mistakes list
        assertEquals(listOf(1002L), db.errorRecordDao.getErrorQuestionList("7", "kg1_zj01").now().map { it.questionId })
        assertEquals(listOf(1002L), db.errorRecordDao.getQuestionListByItemCode("7", "kg1_zj01").now().map { it.questionId })
    }

    @Test
    fun practiseAndPaperHistoryFollowCompletionAndProgress() {
        val dao = db.mkQuestionDao
        // Two practice runs, one with isSubmit 0 (open) and one with isSubmit 1 (done).
        for (done in 0..1) dao.generateQuestionRecord(MkQuestion().apply {
            userId = 7; code = "dsfks_kg1"; itemName = "练习$done"; isSubmit = done; addTime = "2024-01-0${done + 1} 10:00:00"
        }).run()
        // Sorting by isSubmit fixes the destructuring: the open run comes first and the done run
        // second.
        val (open, done) = dao.getMkQuestionListByItemCode("7", "dsfks_kg1").now().sortedBy { it.isSubmit }
        assertEquals(listOf("练习0"), dao.getPractiseHistoryList("7", 0, "dsfks_kg1").now().map { it.itemName })
        // The subscriber stays attached so that later emissions of the same query can be observed.
        val completed = dao.getPractiseHistoryList("7", 1, "dsfks_kg1").test()
        completed.awaitCount(1)

        dao.updateMkQuestionSerialNumber(open.id!!, 5).run()
        // Marking the open run as done adds it to the completed query's list, which the subscriber
        // then sees grow to two.
        dao.updatePractiseHistoryAlreadyNum(open.id!!).run()
        // the open Flowable re-emits after the change (RxRoom stand-in over Room's InvalidationTracker)
        TestEnv.waitUntil { completed.values().last().size == 2 }
        assertEquals(listOf(done.id, open.id), completed.values().last().map { it.id })
        assertEquals(5, dao.getMkQuestion(open.id!!).now().serialNumber)
        // This resets both isSubmit and serialNumber to 0.
        dao.updateUncompletedPractiseHistory(open.id!!).run()
        dao.getMkQuestion(open.id!!).now().let { assertEquals(0 to 0, it.isSubmit to it.serialNumber) }
        // Cancelling ends the live subscription before the paper part of the test.
        completed.cancel()

        val papers = db.paperQuestionDao
        papers.generateQuestionRecord(PaperQuestion().apply { userId = 7; code = "dsfks_kg1"; itemName = "组卷" }).run()
        val paper = papers.getPaperHistoryList("7", "dsfks_kg1").now().single()
        papers.updatePaperQuestionSerialNumber(paper.id!!, 3).run()
        // As with practice, this marks the paper submitted (isSubmit 1) and keeps the serial
        // number 3 that was set just before.
        papers.updatePractiseHistoryAlreadyNum(paper.id!!).run()
        papers.getPaperQuestion(paper.id!!).now().let { assertEquals(1 to 3, it.isSubmit to it.serialNumber) }
        // A submitted paper is not listed among the unfinished ones.
        assertEquals(0, papers.getUncompletedPractiseHistory("7", "dsfks_kg1").now().size)
    }

    @Test
    fun notesUpdateAndCollectionLookupErrorsWhenAbsent() {
        db.notesDao.addNote(Note().apply { userId = 7; questionId = 1001; code = "kg1_zj01"; content = "初稿" }).run()
        db.notesDao.addNote(Note().apply { userId = 8; questionId = 1001; code = "kg1_zj01"; content = "另一位用户的" }).run()
        // The update is keyed by user and question, so user 8's note on the same question stays as
        // it was.
        db.notesDao.updateNote("7", "1001", "改后").run()
        assertEquals("改后", db.notesDao.getNotes("7", "1001").now().content)
        assertEquals("另一位用户的", db.notesDao.getNotes("8", "1001").now().content)
        assertEquals(listOf(1001L), db.notesDao.getNotesListByCode("7", "kg1_zj01").now().map { it.questionId })

        val collections = db.collectionDao
        // Each call starts a new subscription on io and waits for it to terminate, giving a
        // finished TestObserver.
        val lookup = { collections.getCollection("7", "1001").subscribeOn(Schedulers.io()).test().await() }
        // PaperAnswerQuestionActivity collects when the lookup errors with a message, else removes
        lookup().assertError { it is EmptyResultSetException && it.message != null }
        collections.addCollection(Collect().apply { userId = 7; questionId = 1001; code = "kg1_zj01" }).run()
        // Once the collection exists, the lookup emits it, and that same entity is what
        // removeCollection deletes.
        val found = lookup().values().single()
        assertEquals(1, collections.getCollectionListByCode("7", "kg1_zj01").now().size)
        collections.removeCollection(found).run()
        // After removal the lookup fails again with the same exception type.
        lookup().assertError(EmptyResultSetException::class.java)
    }
}
