/*
 * Shows the current user's paper history for the cached subject code in a vertical list, and opens
 * PaperAnswerQuestionActivity for a tapped entry. initData sets up the title bar, builds the
 * adapter and then subscribes to the Room query. This order means the lateinit adapter exists
 * before any result is delivered on the main thread. The title bar's end action opens
 * ZujuanActivity.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.databinding.ActivityPaperHistoryBinding
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.adapter.PaperHistoryAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PaperHistoryActivity : BaseActivity<ActivityPaperHistoryBinding>() {

    private var parentCode = ""

    private lateinit var adapter: PaperHistoryAdapter
    private lateinit var database: SQLiteDatabase

    override fun setLayoutViewBinding(): ActivityPaperHistoryBinding {
        return ActivityPaperHistoryBinding.inflate(layoutInflater)
    }

    override fun initData() {

        database = DatabaseUtils.getInstance().getDatabase(this)

        initTitleBar(
            "组卷列表",
            true,
            true,
            "组卷"
        )

        // Puts the setting icon in the end title's start drawable slot; the three zeros leave the
        // top, end and bottom slots empty.
        tvTitleBarEndTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.setting, 0,0,0)

        initRecyclerView()
        getPaperHistoryList()
    }

    private fun initRecyclerView(){

        binding.rvPaperHistory.layoutManager = LinearLayoutManager(this)
        adapter = PaperHistoryAdapter(R.layout.item_paper_history_list)
        binding.rvPaperHistory.adapter = adapter

        // The lambda's adapter parameter shadows the field, and its data is cast to PaperQuestion,
        // so the list must hold only that type. The id is asserted non-null, so tapping an entry
        // without an id throws here.
        adapter.setOnItemClickListener { adapter, _, position ->
            val mBean = adapter.data[position] as PaperQuestion

            // The entry's code, totalNum, itemName, id and parentIdAll are passed along with the
            // parentCode field as it currently stands.
            PaperAnswerQuestionActivity.skipToAnswerQuestionPage(
                this,
                mBean.code,
                mBean.totalNum,
                0,
                mBean.itemName,
                3,
                parentCode,
                mBean.id!!,
                "all",
                "",
                mBean.parentIdAll,
                "",
                "1",
                0
            )
        }
    }

    private fun getPaperHistoryList(){

        // The user id and subject code are read from PreferenceUtils on each call. The query runs
        // on the io scheduler and results arrive on the main thread, where the adapter may be
        // changed.
        BusinessDatabase.getInstance(this).getPaperQuestionDao().getPaperHistoryList(PreferenceUtils.getInstance().getUserId(), PreferenceUtils.getInstance().getCacheKeMuCode())
            .subscribeOn(Schedulers.io())
            .observeOn((AndroidSchedulers.mainThread()))
            .subscribe(
                {
                    adapter.setList(it)
                    // The empty view is set only when a delivered result has no rows. Errors go to
                    // the empty handler and leave the list as it was.
                    if (it.size == 0){
                        adapter.setEmptyView(R.layout.empty_view)
                    }
                }
            ) { }
    }

    override fun doClickTitleBarEndTitle() {
        super.doClickTitleBarEndTitle()
        startActivity(Intent(this, ZujuanActivity::class.java))
    }

    override fun onBack() {
        super.onBack()
        // The base onBack runs first; finish then closes the screen.
        finish()
    }
}
