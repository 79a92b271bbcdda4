/*
 * Lists the questions a user collected, took notes on or answered wrongly for one subject, chosen
 * by typeListNum, and opens any of them as a single question. Each onResume reloads the list.
 * getQuestionList gathers the subject's chapter codes and asks getQuestionIds for the matching
 * question ids per code. It then loads those questions from the question database and shows them
 * or the empty view.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.entity.Question
import com.syrovik.question.falvzyzgz.databinding.ActivityListNumRecordBinding
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.adapter.QuestionListAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 我的收藏(1) / 我的笔记(2) / 我的错题(3)：当前科目下的试题，点击单题作答
 */
@SuppressLint("CheckResult")
class ListNumActivity : BaseActivity<ActivityListNumRecordBinding>() {
    private lateinit var database: SQLiteDatabase
    private lateinit var adapter: QuestionListAdapter<Question>
    private var pageTitle = ""
    private var chapterCode = ""
    /**
     * 1 collections, 2 notes, any other value wrong answers; the intent default is 3.
     */
    private var typeListNum = 0

    override fun setLayoutViewBinding(): ActivityListNumRecordBinding {
        return ActivityListNumRecordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        pageTitle = intent.getStringExtra("pageTitle") ?: ""
        chapterCode = intent.getStringExtra("chapterCode") ?: ""
        typeListNum = intent.getIntExtra("typeListNum", 3)
        initTitleBar(pageTitle, true, false)
        database = DatabaseUtils.getInstance().getDatabase(this)

        adapter = QuestionListAdapter(R.layout.item_common_record_list, database)
        binding.rvListNumRecord.layoutManager = LinearLayoutManager(this)
        binding.rvListNumRecord.adapter = adapter
        // Strips the leading 我的 from the title, so 我的收藏 shows as 暂无收藏.
        binding.includeNoData.tvNoData.text = "暂无" + pageTitle.removePrefix("我的")
        adapter.setOnItemClickListener { _, _, position ->
            val question = adapter.data[position]
            // Single mode with paperQuestionId 0 makes AnswerQuestionActivity take its
            // one-question path, using the question's own id and type.
            AnswerQuestionActivity.skipToAnswerQuestionPage(
                this, chapterCode, 1, PaperAnswerQuestionActivity.MODE_PRACTISE_STUDY, pageTitle, 1, chapterCode, 0L, "single", "",
                chapterCode, "", question.questionType.toString(), question.id
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list after returning from answering, when records may have
        // changed.
        getQuestionList()
    }

    /**
     * 记录的 item_code 是练习时的章节编码（每日一练、组卷为科目编码），
     * 故按本科目编码及其下全部章节编码查询
     */
    private fun getQuestionList() {
        // Filled on the io thread while the per-code queries run, and read on the main thread only
        // after they all finish; concatMapSingle runs one query at a time, so the map is never
        // written concurrently.
        val errorRecords = HashMap<Long, ErrorRecord>()
        // Id lists from every code are merged and deduplicated before the query, so [[3, 5], [5,
        // 9]] becomes "3,5,9". Any failure shows the empty view.
        ListBeanDatabaseDao.getInstance().getChapterListByTypeCode(database, chapterCode)
            .flatMapIterable { chapters -> chapters.map { it.code } + chapterCode }
            .concatMapSingle { code -> getQuestionIds(code, errorRecords) }
            .toList()
            .map { ids ->
                QuestionDatabaseDao.getInstance()
                    .queryMyQuestionByIds(database, ids.flatten().distinct().joinToString(","))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                adapter.errorRecords = errorRecords
                setQuestionList(it)
            }, { setQuestionList(ArrayList()) })
    }

    private fun getQuestionIds(code: String, errorRecords: MutableMap<Long, ErrorRecord>): Single<List<Long>> {
        val userId = PreferenceUtils.getInstance().userId
        val businessDatabase = BusinessDatabase.getInstance(this)
        // Each branch takes one snapshot of its DAO stream with firstOrError. For wrong answers
        // the records are also stored by question id for the adapter, and a later record for the
        // same question replaces an earlier one.
        return when (typeListNum) {
            1 -> businessDatabase.collectionDao.getCollectionListByCode(userId, code).firstOrError()
                .map { list -> list.map { it.questionId } }

            2 -> businessDatabase.notesDao.getNotesListByCode(userId, code).firstOrError()
                .map { list -> list.map { it.questionId } }

            //错题显示用户的答案
            else -> businessDatabase.errorRecordDao.getQuestionListByItemCode(userId, code).firstOrError()
                .map { list -> list.onEach { errorRecords[it.questionId] = it }.map { it.questionId } }
        }
    }

    private fun setQuestionList(questions: List<Question>) {
        adapter.setList(questions)
        binding.includeNoData.root.visibility = if (questions.isEmpty()) View.VISIBLE else View.GONE
        binding.rvListNumRecord.visibility = if (questions.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
