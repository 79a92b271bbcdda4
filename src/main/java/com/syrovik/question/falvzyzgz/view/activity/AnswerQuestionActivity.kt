/*
 * Runs a practice session on top of PaperAnswerQuestionActivity, keeping progress in an MkQuestion
 * row and each answer in records. everyDayQuestion picks the start: one question given by id, an
 * existing practice loaded by paperQuestionId, or a new practice built from the chapter's
 * questions of one type. Each of these paths ends in setFragments. As the user answers,
 * updatePractiseHistoryQuestionRecord counts in memory and generateRecord writes record rows plus
 * the updated MkQuestion. submitReport saves the elapsed time and opens the result screen.
 * mkQuestion stays null for a single question, so those steps then leave the practice row alone.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion
import com.syrovik.question.falvzyzgz.database.business.room.entity.Records
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.falvzyzgz.utils.LogUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.TimeUtils
import com.syrovik.question.falvzyzgz.utils.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 练习答题（章节练习 all / 每日一练 everyDay / 单题 single）：数据存于 mk_question + records
 */
@SuppressLint("CheckResult")
class AnswerQuestionActivity : PaperAnswerQuestionActivity() {

    /**
     * Practice row of the session, set only by showPractice; its counters, serialNumber and time
     * change in memory and are written back through saveMkQuestion.
     */
    private var mkQuestion: MkQuestion? = null

    companion object {
        fun skipToAnswerQuestionPage(
            c: Context,
            chapterCode: String,
            questionTotalCount: Int,
            questionRecordMode: Int,
            title: String,
            sourceType: Int,
            parentChapterCode: String,
            paperQuestionId: Long,
            single: String,
            userAnswer: String,
            parentIdAll: String,
            recordQids: String,
            questionType: String,
            questionId: Long
        ) {
            // Passing this class lets the shared launcher open this subclass with the same extras.
            PaperAnswerQuestionActivity.skipToAnswerQuestionPage(
                c, chapterCode, questionTotalCount, questionRecordMode, title, sourceType, parentChapterCode,
                paperQuestionId, single, userAnswer, parentIdAll, recordQids, questionType, questionId,
                AnswerQuestionActivity::class.java
            )
        }
    }

    override fun everyDayQuestion() {
        when {
            // The single-question path builds the id list as the id plus a trailing comma, so 42
            // gives "42,", with no records and start index 0.
            getQuestionSingle() == "single" -> setFragments(
                "${intent.getLongExtra(PaperAnswerQuestionActivity.KEY_QUESTION_ID, 0)},", ArrayList(), 0
            )

            // firstOrError takes one snapshot of the row; an empty stream or a failed query closes
            // the screen.
            paperQuestionId > 0 -> BusinessDatabase.getInstance(this).mkQuestionDao
                .getMkQuestion(paperQuestionId).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showPractice(it) }, { closeWithToast("练习不存在") })

            else -> createPractice()
        }
    }

    /** 章节练习：取该章节所选题型的试题，生成一条新的练习记录 */
    private fun createPractice() {
        // The same string picks the label and is passed unchanged as the type filter to
        // queryQuestionByIds; any value other than "1" or "2,3" gets the third label.
        val questionType = intent.getStringExtra("questionType") ?: "1"
        val typeName = when (questionType) {
            "1" -> "单选题"
            "2,3" -> "多选题"
            else -> "材料题"
        }
        // Read on the calling thread before the work moves to the io scheduler.
        val userId = PreferenceUtils.getInstance().userId
        val dao = BusinessDatabase.getInstance(this).mkQuestionDao
        Single.fromCallable {
            val relations = ListBeanDatabaseDao.getInstance().queryQuestionRelationList(
                getDatabase(), chapterCode, intent.getStringExtra("recordQuestionIds") ?: ""
            )
            QuestionDatabaseDao.getInstance().queryQuestionByIds(
                getDatabase(), relations.joinToString(",") { it.questionId.toString() }, questionType
            )
        }.flatMap { questions ->
            if (questions.isEmpty()) throw IllegalStateException("暂无试题")
            val mk = MkQuestion()
            mk.userId = userId.toLong()
            mk.code = chapterCode
            mk.itemName = (intent.getStringExtra("topicTitle") ?: "") + "-" + typeName
            mk.addTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
            mk.parentIdAll = parentIdAll
            // Every id is followed by a comma, so ids 12 and 15 give "12,15,", the same form the
            // single-question path uses.
            mk.questionIds = questions.joinToString("") { "${it.id}," }
            mk.totalNum = questions.size
            // The insert emits the new row id, which is copied onto mk so later updates and
            // records refer to this row.
            dao.insertMkQuestion(mk).map { id -> mk.apply { this.id = id } }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showPractice(it) }, { closeWithToast(it.message ?: "暂无试题") })
    }

    /** 显示练习：sourceType 2 只显示答错的题 */
    private fun showPractice(mk: MkQuestion) {
        mkQuestion = mk
        // A row without an id falls back to 0, which makes generateRecord leave mkQuestionId unset
        // and removeRecord return early.
        paperQuestionId = mk.id ?: 0L
        paperQuestionIdQids = mk.questionIds
        // Moving the timer base back by the stored milliseconds resumes earlier progress; with
        // time 90000 the timer starts 90 seconds in.
        binding.tvAnswerTime.base = SystemClock.elapsedRealtime() - mk.time
        BusinessDatabase.getInstance(this).recordsDao
            .getQuestionByMkQuestionId(paperQuestionId.toString()).firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ records ->
                var ids = mk.questionIds
                val sourceType = intent.getIntExtra(PaperAnswerQuestionActivity.KEY_SOURCE_TYPE, -1)
                if (sourceType == 2) {
                    // Wrong-answer mode keeps ids of records with isRight 0, once each in record
                    // order: records for 5 wrong, 7 right and 5 wrong give "5,".
                    ids = records.filter { it.isRight == 0 }.map { it.questionId }.distinct()
                        .joinToString("") { "$it," }
                }
                // Covers both no wrong answers and an empty questionIds string.
                if (ids.isEmpty()) {
                    closeWithToast("暂无错题")
                    return@subscribe
                }
                //练题历史中继续：从上次停下的题开始
                setFragments(ids, records, if (sourceType == 3 && mk.alreadyNum > 0) mk.serialNumber + 1 else 0)
            }, { closeWithToast(it.message ?: "") })
    }

    private fun closeWithToast(msg: String) {
        toast(msg)
        finish()
    }

    override fun updatePractiseHistoryQuestionRecord(answerRight: Boolean, userAnswer: String) {
        val bean = currentAnswerQuestionRecord ?: return
        mkQuestion?.let {
            // Counters grow only on the first answer to a question. isAnswer is set after this
            // check, so a changed answer updates the record but not alreadyNum or correctNum.
            if (!bean.isAnswer) {
                it.alreadyNum += 1
                if (answerRight) it.correctNum += 1
            }
        }
        bean.isAnswer = true
        bean.isRight = answerRight
        bean.userAnswer = userAnswer
        bean.parentIdAll = parentIdAll
    }

    override fun generateRecord(answer: String, answerRight: Boolean) {
        val bean = currentAnswerQuestionRecord ?: return
        val db = BusinessDatabase.getInstance(this)
        val record = Records()
        record.userId = PreferenceUtils.getInstance().userId.toLong()
        record.questionId = bean.questionId.toLong()
        record.code = chapterCode
        record.isRight = if (answerRight) 1 else 0
        record.userAnswer = answer
        record.parentIdAll = parentIdAll
        // Only answers given inside a practice are tagged with its id, which showPractice and
        // removeRecord query by.
        if (paperQuestionId > 0) record.mkQuestionId = paperQuestionId.toString()
        // The writes are chained with andThen, so they run one after another and an error stops
        // the rest; the outcome is only logged.
        var work = db.recordsDao.generateQuestionRecord(record)
        if (!answerRight) {
            val errorRecord = ErrorRecord()
            errorRecord.userId = record.userId
            errorRecord.questionId = record.questionId
            errorRecord.code = chapterCode
            errorRecord.isRight = 0
            errorRecord.userAnswer = answer
            errorRecord.parentIdAll = parentIdAll
            work = work.andThen(db.errorRecordDao.generateQuestionRecord(errorRecord))
        }
        mkQuestion?.let {
            // showPractice resumes at this saved index plus one.
            it.serialNumber = getCurrentIndex()
            work = work.andThen(saveMkQuestion(it))
        }
        work.subscribeOn(Schedulers.io())
            .subscribe({ LogUtils.logInfo("做题记录添加成功") }, { LogUtils.logInfo(it.message ?: "") })
    }

    private fun saveMkQuestion(mk: MkQuestion): Completable =
        BusinessDatabase.getInstance(this).mkQuestionDao.updateMkQuestion(mk)

    /** 重做：删除本次练习的答题记录并重置练习进度 */
    override fun removeRecord() {
        if (paperQuestionId <= 0) return
        val id = paperQuestionId
        val recordsDao = BusinessDatabase.getInstance(this).recordsDao
        // Completable.merge subscribes to every removal at once and completes when all have
        // finished; only then is the practice row reset.
        recordsDao.getQuestionByMkQuestionId(id.toString()).firstOrError()
            .flatMapCompletable { list -> Completable.merge(list.map { recordsDao.removeRecord(it) }) }
            .andThen(BusinessDatabase.getInstance(this).mkQuestionDao.updateUncompletedPractiseHistory(id))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { LogUtils.logInfo(it.message ?: "") })
    }

    //交卷
    override fun submitReport() {
        if (getQuestionSingle() == "single") {
            finish()
            return
        }
        val mk = mkQuestion
        if (mk != null) {
            mk.isSubmit = 1
            // Mirrors showPractice: elapsed time is now minus the timer base, so a later resume
            // continues from it.
            mk.time = SystemClock.elapsedRealtime() - binding.tvAnswerTime.base
            saveMkQuestion(mk).subscribeOn(Schedulers.io())
                .subscribe({}, { LogUtils.logInfo(it.message ?: "") })
        }
        val intent = Intent(this, ExamResultActivity::class.java)
        intent.putExtra("chapterCode", chapterCode)
        intent.putExtra("studyMode", questionMode)
        intent.putExtra("mkQuestionId", paperQuestionId)
        // Falls back to the launching intent's title when there is no practice row.
        intent.putExtra("topicTitle", mk?.itemName ?: this.intent.getStringExtra("topicTitle"))
        intent.putExtra(PaperAnswerQuestionActivity.KEY_QUESTION_SINGLE, getQuestionSingle())
        intent.putExtra(
            PaperAnswerQuestionActivity.KEY_PARENT_CHAPTER_CODE,
            this.intent.getStringExtra(PaperAnswerQuestionActivity.KEY_PARENT_CHAPTER_CODE)
        )
        startActivity(intent)
        finish()
    }
}
