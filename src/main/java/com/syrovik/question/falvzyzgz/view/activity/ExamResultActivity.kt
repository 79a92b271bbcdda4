/*
 * Shows the result of a finished set of questions: a count of right answers, a five-column card
 * grid marking each question as right, wrong or unanswered, and two buttons that reopen the
 * questions for review. The data comes from the local Room database. For a paper (the KEY_PAPER
 * extra), paper_question ids are paired with paper_records. Otherwise the mk question is loaded by
 * mkQuestionId and then its records are fetched. Every path ends in setData on the main thread,
 * which also collects the answered ids into recordQuestionIds for the review buttons.
 */
package com.syrovik.question.falvzyzgz.view.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.QuestionRecord
import com.syrovik.question.falvzyzgz.databinding.ActivityExamResultBinding
import com.syrovik.question.falvzyzgz.entity.AnswerQuestionRecordBean
import com.syrovik.question.falvzyzgz.utils.LogUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.adapter.AnswerQuestionCardAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ExamResultActivity : BaseActivity<ActivityExamResultBinding>() {

    private lateinit var answerQuestionAdapter: AnswerQuestionCardAdapter
    var mkQuestionId = 0L
    var curChapterCode = ""
    var single = ""
    var curChapterName = ""
    var parentChapterCode = ""
    /**
     * Comma-terminated list of answered question ids built by setData, for example "12,15,", which
     * is handed on to the review screen.
     */
    var recordQuestionIds = StringBuffer()

    override fun setLayoutViewBinding() = ActivityExamResultBinding.inflate(layoutInflater)

    override fun initData() {
        initTitleBar("", true, false)

        // getStringExtra returns null for a missing extra, and calling toString on that yields the
        // text "null", so none of these fields is ever null.
        curChapterCode = intent.getStringExtra(KEY_CHAPTER_CODE).toString()
        single = intent.getStringExtra("questionSingle").toString()
        curChapterName = intent.getStringExtra("topicTitle").toString()
        mkQuestionId = intent.getLongExtra(KEY_MK_QUESTION_ID, 0L)
        parentChapterCode = intent.getStringExtra("parentChapterCode").toString()

        initRecyclerView()
        getMkQuestionData()

        LogUtils.logInfo(curChapterCode)
        // The question type follows the chapter name. A name containing the single-choice marker
        // gives "1", the multiple-choice marker gives "2,3", and anything else gives "4". The
        // single-choice check wins when both markers appear.
        val type = when {
            curChapterName.contains("单选题") -> {
                "1"
            }
            curChapterName.contains("多选题") -> {
                "2,3"
            }
            else -> {
                "4"
            }
        }
        //试卷的解析在试卷页面中查看
        val target = if (intent.getBooleanExtra(KEY_PAPER, false)) PaperAnswerQuestionActivity::class.java
        else AnswerQuestionActivity::class.java
        binding.tvExamResultAllResolve.setOnClickListener {
            // Both buttons pass the same arguments except the sixth, which is 1 here and 2 for the
            // error-review button. The count is the adapter size, which is 0 if a button is
            // pressed before the data loads.
            PaperAnswerQuestionActivity.skipToAnswerQuestionPage(
                this,
                curChapterCode,
                answerQuestionAdapter.data.size,
                PaperAnswerQuestionActivity.MODE_PRACTISE_STUDY,
                curChapterName,
                1,
                parentChapterCode,
                mkQuestionId,
                single,
                "",
                parentChapterCode,
                recordQuestionIds.toString(),
                type,
                0L,
                target
            )
        }
        binding.tvExamResultErrorResolve.setOnClickListener {
            PaperAnswerQuestionActivity.skipToAnswerQuestionPage(
                this,
                curChapterCode,
                answerQuestionAdapter.data.size,
                PaperAnswerQuestionActivity.MODE_PRACTISE_STUDY,
                curChapterName,
                2,
                parentChapterCode,
                mkQuestionId,
                single,
                "",
                parentChapterCode,
                recordQuestionIds.toString(),
                type,
                0L,
                target
            )
        }
    }

    //初始化RecyclerView
    private fun initRecyclerView() {
        binding.rvExamResult.layoutManager = GridLayoutManager(this, 5)

        answerQuestionAdapter = AnswerQuestionCardAdapter(R.layout.item_answer_question_card_dialog)
        binding.rvExamResult.adapter = answerQuestionAdapter

    }

    private fun getMkQuestionData() {
        if (intent.getBooleanExtra(KEY_PAPER, false)) return getPaperData()
        // There is no observeOn here, so this callback and the write to single run on the IO
        // thread; getRecord's own queries then deliver on the main thread.
        BusinessDatabase.getInstance(this).getMkQuestionDao().getMkQuestion(mkQuestionId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // An item name containing the daily-practice marker switches single to everyDay,
                // which decides how getRecord looks up records.
                if (it.itemName.contains("每日一练")) {
                    single = "everyDay"
                }
                getRecord(it.questionIds)
            }, { toast(it.message ?: "") })
    }

    private fun getRecord(qIds: String) {
        if (single == "everyDay") {
            // For daily practice, records are fetched for the current user by the mk question's id
            // list. Other sets fetch the records stored under mkQuestionId.
            val ids = qIds.split(",")
            BusinessDatabase.getInstance(this).getRecordsDao().getQuestionListByQuestionIds(
                PreferenceUtils.getInstance().userId,
                ids
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setData(qIds, it)
                }, { toast(it.message ?: "") })
        } else {
            BusinessDatabase.getInstance(this).getRecordsDao().getQuestionByMkQuestionId(
                mkQuestionId.toString()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ recordsList ->
                    setData(qIds, recordsList)
                }, { toast(it.message ?: "") })
        }
    }

    //试卷：paper_question + paper_records
    private fun getPaperData() {
        val db = BusinessDatabase.getInstance(this)
        // firstOrError keeps only the first emission of each query. If either stream completes
        // empty, the error branch shows a toast. The paper's id string and its records travel
        // together as a Pair to setData.
        db.getPaperQuestionDao().getPaperQuestion(mkQuestionId).firstOrError().flatMap { paper ->
            db.getPaperRecordDao().getQuestionByMkQuestionId(mkQuestionId.toString())
                .firstOrError().map { list -> paper.questionIds to list }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setData(it.first, it.second) }, { toast(it.message ?: "") })
    }

    private fun setData(mkQids: String, data: List<QuestionRecord>?) {

        // A null record list leaves the screen untouched, including the blank title set in
        // initData.
        if (data != null) {
            initTitleBar(curChapterName, true, false)
            var rightCount = 0
            if(data.isNotEmpty()) {
                // Right answers are counted over all records, whether or not their ids appear in
                // mkQids.
                for (record in data) {
                    recordQuestionIds.append(record.questionId.toString())
                    recordQuestionIds.append(",")
                    if (record.isRight == 1) {
                        rightCount++
                    }
                }
            }
            binding.tvExamResultRightCount.text = rightCount.toString()

            val list = ArrayList<AnswerQuestionRecordBean>()
            // Cards follow the order of mkQids, with empty segments dropped. Example: mkQids
            // "12,,15" with a right record for 12 gives a right, answered card for 12 and an
            // unanswered card for 15, and rightCount is 1.
            for (mkQid in mkQids.split(",").filter { it.isNotEmpty() }) {
                var flag = false
                for (record in data) {
                    if (mkQid.toLong() == record.questionId) {
                        flag = true
                        // A matched record must have a non-null userAnswer, or the !! throws. Each
                        // id must also parse as a number for toLong and toInt.
                        list.add(
                            AnswerQuestionRecordBean(
                                record.isRight == 1,
                                true,
                                record.userAnswer!!,
                                mkQid.toInt(),
                                parentChapterCode
                            )
                        )
                        // Only the first record with a matching id is used.
                        break
                    }
                }
                if (!flag) {
                    list.add(
                        AnswerQuestionRecordBean(
                            false,
                            false,
                            "",
                            mkQid.toInt(),
                            parentChapterCode
                        )
                    )
                }
            }
            answerQuestionAdapter.setList(list)
        }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }

    companion object {
        const val KEY_CHAPTER_CODE = "chapterCode"
        const val KEY_STUDY_MODE = "studyMode" // 学习模式
        const val KEY_MK_QUESTION_ID = "mkQuestionId"
        const val KEY_PAPER = "paper"
    }
}
