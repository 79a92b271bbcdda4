/*
 * Lists chapters from the local question database and opens the question-type selection screen for
 * the chapter the user taps. With a parentChapterCode extra it shows the chapter named by
 * topicCode itself. Without that extra it shows the chapters of that subject for the stored
 * question type. The query runs on the io scheduler, the adapter is filled on the main thread, and
 * returning from the selection screen redraws the rows so the done counts update.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.entity.ListBean
import com.syrovik.question.falvzyzgz.databinding.ActivityTopicListBinding
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.adapter.ChapterListAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 章节列表（无子章节的章节 / 题库专项）
 */
class ChapterListActivity : BaseActivity<ActivityTopicListBinding>() {
    private lateinit var database: SQLiteDatabase
    private lateinit var chapterListAdapter: ChapterListAdapter
    private var topicCode = ""
    private var parentIdAll = ""
    private var parentChapterCode = ""

    //返回时刷新已做数量
    private val startToQuestionTypeSelect =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for any result code, so the rows redraw even when the user just backs out. The
            // launcher is a property, so it is registered during construction, before the activity
            // starts.
            chapterListAdapter.notifyDataSetChanged()
        }

    override fun setLayoutViewBinding(): ActivityTopicListBinding {
        return ActivityTopicListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        database = DatabaseUtils.getInstance().getDatabase(this)
        topicCode = intent.getStringExtra("topicCode") ?: ""
        // Without parentIdAll the topic code serves as the root id; without parentChapterCode the
        // remembered subject code is used.
        parentIdAll = intent.getStringExtra("parentIdAll") ?: topicCode
        parentChapterCode = intent.getStringExtra("parentChapterCode") ?: PreferenceUtils.getInstance().cacheKeMuCode
        initTitleBar(intent.getStringExtra("topicTitle") ?: "", true, false)
        //首页返回时刷新章节已做数量
        setResult(RESULT_OK)

        chapterListAdapter = ChapterListAdapter(R.layout.item_chapter_list)
        chapterListAdapter.setAnswerQuestionMode(intent.getIntExtra("questionRecordMode", 0))
        binding.rvTopicList.layoutManager = LinearLayoutManager(this)
        binding.rvTopicList.adapter = chapterListAdapter
        chapterListAdapter.setOnItemClickListener { adapter, _, position ->
            val listBean = adapter.data[position] as ListBean
            val typeSelectIntent = Intent(this, QuestionTypeSelectActivity::class.java).apply {
                putExtra("topicCode", listBean.code)
                // Titles may be stored encrypted, so the decoded title is passed on; plain titles
                // come back unchanged.
                putExtra("topicTitle", AESUtils.decode(listBean.title))
                putExtra("questionTotalCount", listBean.subjectNum)
                putExtra("questionSingle", "all")
                putExtra("recordQuestionIds", "")
                putExtra("parentChapterCode", parentChapterCode)
                putExtra("parentIdAll", parentIdAll)
                putExtra("questionRecordMode", chapterListAdapter.getAnswerQuestionMode())
            }
            startToQuestionTypeSelect.launch(typeSelectIntent)
        }

        //章节：无子章节，列出其本身以便练习；专项：该科目下此试题类型的章节
        val chapterList = if (intent.hasExtra("parentChapterCode")) {
            ListBeanDatabaseDao.getInstance().getChapterListByCode(database, topicCode)
        } else {
            ListBeanDatabaseDao.getInstance()
                .getChapterListBySpecialType(database, topicCode, PreferenceUtils.getInstance().typeId)
        }
        // The database query runs on io, while setList runs on the main thread, where the adapter
        // and RecyclerView must be updated.
        chapterList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { chapterListAdapter.setList(it) }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }
}
