/*
 * Lists the user's practice records for the cached subject code, split by two tabs into completed
 * and uncompleted. A tapped record either reopens the answering screen or opens its result page.
 * The selected tab's position is stored in defaultType, which both getPractiseHistoryList and
 * getChapterList read, so the tab order must match the two companion constants. initData opens the
 * question database used for the chapter lookup, builds the tabs and the list, then loads the
 * first tab.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.databinding.ActivityPractiseHistoryBinding
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.adapter.PractiseHistoryAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PractiseHistoryActivity : BaseActivity<ActivityPractiseHistoryBinding>() {

    /**
     * Holds a tab position, not a status flag: 0 for the first tab and 1 for the second. It starts
     * at completed to match the first tab, which TabLayout selects when it is added.
     */
    private var defaultType = TYPE_PRACTISE_HISTORY_COMPLETED
    /**
     * Index order matters: index 0 must be the completed title and index 1 the uncompleted one, so
     * that tab positions equal the companion constants.
     */
    private val tabTitles = listOf("已完成","未完成")


    /**
     * Rewritten by getChapterList on each tap, just before it is passed to AnswerQuestionActivity.
     */
    private var parentCode = ""

    private lateinit var adapter: PractiseHistoryAdapter
    private lateinit var database: SQLiteDatabase
    /**
     * Keeps the current list subscription so that a tab switch can cancel it before subscribing
     * again.
     */
    private var historyDisposable: Disposable? = null

    override fun setLayoutViewBinding(): ActivityPractiseHistoryBinding {
        return ActivityPractiseHistoryBinding.inflate(layoutInflater)
    }

    override fun initData() {

        database = DatabaseUtils.getInstance().getDatabase(this)

        initTitleBar(
            "练题历史",
            true,
            false
        )

        initTab()
        initRecyclerView()
        getPractiseHistoryList()
    }

    private fun initRecyclerView(){

        binding.rvPractiseHistory.layoutManager = LinearLayoutManager(this)
        adapter = PractiseHistoryAdapter(R.layout.item_practise_history_list)
        binding.rvPractiseHistory.adapter = adapter

        // The row is cast to MkQuestion, so the adapter must hold only that type; navigation waits
        // for the chapter lookup.
        adapter.setOnItemClickListener { adapter, _, position ->
            val mBean = adapter.data[position] as MkQuestion
            getChapterList(mBean.code, mBean)
        }
    }

    private fun initTab() {
        binding.tlPractiseHistory.removeAllTabs()
        tabTitles.let {
            for (tab in tabTitles) {
                val mTab = binding.tlPractiseHistory.newTab()
                mTab.text = tab
                binding.tlPractiseHistory.addTab(mTab)
            }
            // The listener is attached after the tabs are added. Selecting the first tab during
            // addTab therefore triggers no load before the adapter exists; initData loads it
            // explicitly.
            binding.tlPractiseHistory.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The position is used directly as the type; for example, tapping the
                        // second tab sets 1, which equals TYPE_PRACTISE_HISTORY_UNCOMPLETED.
                        defaultType = it.position
                    }
                    // Reloads on every change of tab; reselecting the current tab does nothing.
                    getPractiseHistoryList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun getPractiseHistoryList(){

        // The DAO flag is the inverse of the type: the uncompleted type (1) queries 0, and the
        // completed type (0) queries 1.
        val isComplete = if (defaultType == TYPE_PRACTISE_HISTORY_UNCOMPLETED)  0 //未完成
        else 1 //已完成

        //切换标签后不再接收上一个标签的列表
        historyDisposable?.dispose()
        // The user id and subject code are read from preferences on each call. Errors go to the
        // empty handler, which leaves the previous list on screen.
        historyDisposable = BusinessDatabase.getInstance(this).getMkQuestionDao().getPractiseHistoryList(PreferenceUtils.getInstance().getUserId(), isComplete, PreferenceUtils.getInstance().getCacheKeMuCode())
            .subscribeOn(Schedulers.io())
            .observeOn((AndroidSchedulers.mainThread()))
            .subscribe(
                {
                    adapter.setList(it)
                }
            ) { }
    }

    private fun getChapterList(itemCode: String, mkQuestion: MkQuestion){

        // Looks up chapters with the record's code in the SQLite question database on io, then
        // chooses the destination on the main thread.
        ListBeanDatabaseDao.getInstance().getChapterListByCode(database,itemCode)
            .subscribeOn(Schedulers.io())
            .observeOn((AndroidSchedulers.mainThread()))
            .subscribe {

                // The first chapter's parentId is used; if nothing matches, the record's own code
                // is used instead. For example, an empty result sets parentCode to
                // mkQuestion.code.
                parentCode = if (it.size > 0) it[0].parentId
                else mkQuestion.code

                // Uncompleted records go back into AnswerQuestionActivity; completed ones open
                // ExamResultActivity.
                if (defaultType == TYPE_PRACTISE_HISTORY_UNCOMPLETED) {
                    var showAnswer = "4"
                    // The checks run in order, so a name containing both markers gets "1", and a
                    // name with neither keeps "4".
                    if (mkQuestion.itemName.contains("单选题"))  showAnswer = "1"
                    else if (mkQuestion.itemName.contains("多选题"))  showAnswer = "2,3"
                    else showAnswer = "4"

                    // Names containing "每日一练" pass the cached subject code, "everyDay" and
                    // parentCode. Other names pass parentCode, "all" and the record's parentIdAll.
                    if (mkQuestion.itemName.contains("每日一练")){
                        AnswerQuestionActivity.skipToAnswerQuestionPage(
                            this,
                            mkQuestion.code,
                            mkQuestion.totalNum,
                            0,
                            mkQuestion.itemName,
                            3,
                            PreferenceUtils.getInstance().getCacheKeMuCode(),
                            mkQuestion.id!!,
                            "everyDay",
                            "",
                            parentCode,
                            "",
                            showAnswer,
                            0
                        )
                    }else{
                        AnswerQuestionActivity.skipToAnswerQuestionPage(
                            this,
                            mkQuestion.code,
                            mkQuestion.totalNum,
                            0,
                            mkQuestion.itemName,
                            3,
                            parentCode,
                            mkQuestion.id!!,
                            "all",
                            "",
                            mkQuestion.parentIdAll,
                            "",
                            showAnswer,
                            0
                        )
                    }
                }else{
                    // The record's id (asserted non-null), code, parentIdAll and itemName are sent
                    // as string-keyed extras.
                    val intent = Intent(this, ExamResultActivity::class.java)
                    intent.putExtra("mkQuestionId", mkQuestion.id!!)
                    intent.putExtra("chapterCode", mkQuestion.code)
                    intent.putExtra("parentChapterCode", mkQuestion.parentIdAll)
                    intent.putExtra("topicTitle", mkQuestion.itemName)
                    startActivity(intent)
                }
            }
    }

    override fun onBack() {
        super.onBack()
        finish()
    }

    companion object {
        /**
         * Equals the position of the first tab in tabTitles.
         */
        private const val TYPE_PRACTISE_HISTORY_COMPLETED = 0  //完成
        /**
         * Equals the position of the second tab, and is also the value getChapterList checks
         * before reopening answering.
         */
        private const val TYPE_PRACTISE_HISTORY_UNCOMPLETED = 1  //未完
    }
}
