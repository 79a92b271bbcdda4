/*
 * Builds a practice paper from the user's chosen numbers of single-choice and multiple-choice
 * questions for the cached subject code, and stores it as a paper record. The plus and minus
 * buttons change the counts, the score spinners change the per-question scores, and each change
 * reruns updateStatistics to refresh the totals on screen. Generating first checks VIP status and
 * that at least one question is requested. It then runs the single-choice query; that query's
 * success starts the multiple-choice query, and that query's success joins both id strings and
 * saves them through the Room DAO. A successful save shows a toast and closes the screen.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperQuestion
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.databinding.ActivityZujuanBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 智能组卷页面
 */
class ZujuanActivity : BaseActivity<ActivityZujuanBinding>() {

    /**
     * Set in initData before any click listener exists, so both question queries can rely on it
     * being initialised when the generate button is pressed.
     */
    private lateinit var database: SQLiteDatabase
    // 试卷配置类
    class PaperConfig(
        val title: String,
        val singleChoiceCount: Int,
        val multiChoiceCount: Int,
        val singleChoiceScore: Int,
        val multiChoiceScore: Int,
        val singleDifficulty: String,
        val multiDifficulty: String,
        val isShuffleQuestions: Boolean
    )

    // 题目类
    class Question(
        val content: String,
        val type: Int, // 1=单选, 2=多选
        val score: Int,
        val difficulty: String
    ) {
        /**
         * These values are passed as the type argument to queryQuestionByType, so the single and
         * multiple-choice queries differ only by this constant and the requested count.
         */
        companion object {
            const val TYPE_SINGLE_CHOICE = 1
            const val TYPE_MULTI_CHOICE = 2
        }
    }

    private lateinit var etPaperTitle: TextInputEditText
    private lateinit var etPaperDescription: TextInputEditText
    private lateinit var spinnerSingleScore: Spinner
    private lateinit var spinnerMultiScore: Spinner
    private lateinit var tvSingleCount: TextView
    private lateinit var tvMultiCount: TextView

    private lateinit var spinnerSingleDifficulty: Spinner
    private lateinit var spinnerMultiDifficulty: Spinner
    private lateinit var switchShuffle: Switch
    private lateinit var switchShowAnswer: Switch
    private lateinit var tvTotalQuestions: TextView
    private lateinit var tvTotalScore: TextView
    private lateinit var tvTimeRequired: TextView

    private var singleChoiceCount = 25
    private var multiChoiceCount = 10
    private var singleChoiceScore = 2
    private var multiChoiceScore = 3

    override fun setLayoutViewBinding(): ActivityZujuanBinding {
        return ActivityZujuanBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: the database is opened before listeners are attached, and the count
     * labels and totals are filled only after the spinners and counters hold their starting
     * values.
     */
    override fun initData() {
        initTitleBar("组卷", true, false)
        database = DatabaseUtils.getInstance().getDatabase(this@ZujuanActivity)
        initViews()
        setupSpinners()
        setupClickListeners()
        updateStatistics()
    }

    override fun onBack() {
        // The screen is finished explicitly after the base handling, so going back never leaves
        // this page open.
        super.onBack()
        this@ZujuanActivity.finish()
    }

    private fun initViews() {
        binding.tvSingleCount.text = singleChoiceCount.toString()
        binding.tvMultiCount.text = multiChoiceCount.toString()
    }

    private fun setupSpinners() {
        // 分数选择
        val scoreAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            arrayOf("1分", "2分", "3分", "4分", "5分")
        )
        // One adapter serves both score spinners, so the two lists always offer the same five
        // values.
        scoreAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerSingleScore.adapter = scoreAdapter
        binding.spinnerMultiScore.adapter = scoreAdapter
        // Index 1 is the second item, 2 points, which matches the starting singleChoiceScore;
        // index 2 gives 3 points for multiple choice, matching multiChoiceScore.
        binding.spinnerSingleScore.setSelection(1) // 默认2分
        binding.spinnerMultiScore.setSelection(2) // 默认3分

        // 难度选择
        val difficultyAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            arrayOf("随机", "简单", "中等", "困难", "混合")
        )
        difficultyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerSingleDifficulty.adapter = difficultyAdapter
        binding.spinnerMultiDifficulty.adapter = difficultyAdapter
        binding.spinnerSingleDifficulty.setSelection(4) // 默认混合
        binding.spinnerMultiDifficulty.setSelection(4) // 默认混合

        // 监听分数变化
        binding.spinnerSingleScore.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Item positions map directly to points: position 0 ("1分") gives 1, and position 4
                // gives 5.
                singleChoiceScore = position + 1
                updateStatistics()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinnerMultiScore.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                multiChoiceScore = position + 1
                updateStatistics()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupClickListeners() {

        // 单选数量控制
        binding.btnSingleMinus.setOnClickListener {
            // The count never drops below zero. Zero is allowed here, and generateZuPaper rejects
            // only the case where both counts are zero.
            if (singleChoiceCount > 0) {
                singleChoiceCount--
                binding.tvSingleCount.text = singleChoiceCount.toString()
                updateStatistics()
            }
        }

        binding.btnSinglePlus.setOnClickListener {
            // The upper limit is 50 questions per type. The same limit holds for multiple choice
            // below.
            if (singleChoiceCount < 50) {
                singleChoiceCount++
                binding.tvSingleCount.text = singleChoiceCount.toString()
                updateStatistics()
            }
        }

        // 多选数量控制
        binding.btnMultiMinus.setOnClickListener {
            if (multiChoiceCount > 0) {
                multiChoiceCount--
                binding.tvMultiCount.text = multiChoiceCount.toString()
                updateStatistics()
            }
        }

        binding.btnMultiPlus.setOnClickListener {
            if (multiChoiceCount < 50) {
                multiChoiceCount++
                updateStatistics()
                binding.tvMultiCount.text = multiChoiceCount.toString()
            }
        }

        // 生成试卷按钮
        binding.btnGenerate.setOnClickListener {
            generateZuPaper()
        }
    }



    /**
     * With the default values this shows 35 questions, a score of 25×2 + 10×3 = 80, and an
     * estimate of 70 minutes.
     */
    private fun updateStatistics() {
        val totalQuestions = singleChoiceCount + multiChoiceCount
        val singleTotalScore = singleChoiceCount * singleChoiceScore
        val multiTotalScore = multiChoiceCount * multiChoiceScore
        val totalScore = singleTotalScore + multiTotalScore
        // The time estimate ignores question type and score, using only the total count.
        val estimatedMinutes = totalQuestions * 2 // 每题预计2分钟

        binding.tvTotalQuestions.text = "总题数: $totalQuestions"
        binding.tvTotalScore.text = "总分: $totalScore"
        binding.tvTimeRequired.text = "预计: ${estimatedMinutes}分钟"
    }

    private fun generateZuPaper() {

        // Users without VIP are sent to the purchase dialog, and no query runs.
        if (! PreferenceUtils.getInstance().isVip()){
            showBuyVipDialog()
            return
        }

        val title = "智能组卷"

        // 验证输入
        if (title.isEmpty()) {
            Toast.makeText(this, "请输入试卷标题", Toast.LENGTH_SHORT).show()
            return
        }

        val totalQuestions = singleChoiceCount + multiChoiceCount
        // Only an empty selection of both types is refused. For example, 0 single and 5 multiple
        // still goes ahead.
        if (totalQuestions == 0) {
            Toast.makeText(this, "请至少选择一种题型", Toast.LENGTH_SHORT).show()
            return
        }

        generatePaper()
    }



    /**
     * 获取单选题目
     */
    private fun generatePaper() {



        // Collects the single-choice result, and later the multiple-choice result is appended to
        // it, so one buffer holds the whole paper.
        val danxuan = StringBuffer()
         // The DAO query runs when the argument to just is evaluated. That means it runs on the
         // calling thread, before compose and its scheduler transform are applied.
         Observable.just(
            ListBeanDatabaseDao.getInstance()
                .queryQuestionByType (database,
                    PreferenceUtils.getInstance().getCacheKeMuCode(),Question.TYPE_SINGLE_CHOICE, singleChoiceCount)
        ).compose(
            CommonNetworkRequestUtils.getInstance()
                .schedulersTransform<String>(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        // An empty result stops the chain unless no single-choice questions were
                        // requested. For example, with count 0 and an empty string, the flow still
                        // moves on to multiple choice; with count 25 and an empty string, nothing
                        // further happens.
                        if (data.isNotEmpty() || singleChoiceCount == 0) {
                            danxuan.append(data)
                            generatePaperDuoxuan(danxuan)
                        }

                    }

                    override fun onFail(e: HandleHttpException.ResponseException) {

                    }

                })
        )
    }

    /**
     * 获取多选题目，并追加到单选题目之后
     */
  fun generatePaperDuoxuan(danxuan: StringBuffer) {
      // Holds the multiple-choice result before it is appended after the single-choice ids.
      val duoxuan = StringBuffer()
        Observable.just(
            ListBeanDatabaseDao.getInstance()
                .queryQuestionByType (database,
                    PreferenceUtils.getInstance().getCacheKeMuCode(),Question.TYPE_MULTI_CHOICE, multiChoiceCount)
        ).compose(
            CommonNetworkRequestUtils.getInstance()
                .schedulersTransform<String>(object : BaseObserver<String>() {
                    override fun onSuccess(data: String) {
                        // Saving goes ahead if either part has content. If both strings are empty,
                        // no record is written and the screen stays open.
                        if (data.isNotEmpty() || danxuan.isNotEmpty()) {
                            duoxuan.append(data)
                            // The two strings are joined with no separator added here, so whatever
                            // delimiters the DAO returns make up the final id list.
                            danxuan.append(duoxuan)
                            savePaperQuestionIds(danxuan.toString())
                        }

                    }

                    override fun onFail(e: HandleHttpException.ResponseException) {

                    }

                })
        )
    }

    /**
     * 获取当前系统日期，格式为 yyyy-MM-dd
     */
    private fun getSystemDate(): String {
        // The date pattern gives values such as 2000-01-31. It is used both as the record's
        // addTime and as the suffix of its name.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date(System.currentTimeMillis()))
    }
    /**
     * 保存试卷 试题数据
     */
    fun savePaperQuestionIds(paperQuestionIds: String) {

        // Both code and parentIdAll take the cached subject code. isSubmit is set to 0, so the new
        // paper starts as not yet submitted.
        val paperQuestion = PaperQuestion()
        paperQuestion.questionIds = paperQuestionIds
        paperQuestion.code = PreferenceUtils.getInstance().getCacheKeMuCode()
        paperQuestion.parentIdAll = PreferenceUtils.getInstance().getCacheKeMuCode()
        paperQuestion.userId = PreferenceUtils.getInstance().getUserId().toLong()
        paperQuestion.addTime = getSystemDate()
        paperQuestion.itemName = "智能组卷-"+getSystemDate()
        paperQuestion.isSubmit = 0
        // Counts only non-empty comma-separated pieces. For example, "12,15,," gives 2.
        paperQuestion.totalNum = paperQuestionIds.split(",").count { it.isNotEmpty() }
        // The insert is subscribed on the IO scheduler. onSubscribe and onError do nothing, so a
        // failed save shows no message.
        BusinessDatabase.getInstance(this@ZujuanActivity).paperQuestionDao.generateQuestionRecord(paperQuestion)
            .subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                }

                // The screen closes only after a successful insert, and only then is the success
                // toast shown.
                override fun onComplete() {
                    toast("试卷生成成功")
                    finish()
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 显示购买vip对话框
     */
    private fun showBuyVipDialog() {
        // The positive button opens the member centre and then dismisses the dialog. The negative
        // button only dismisses it.
        AlertDialog.Builder(this)
            .setTitle("您尚未开通题库，加入VIP进行授权")
            .setMessage("购买后有效期内可以无限制使用APP的所有功能，独享APP里所有的题目和内容")
            .setPositiveButton("立即购买") { dialog, _ ->
                skipToVipCenterPage()
                dialog.dismiss()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Opens the VIP purchase screen on top of this one without finishing it.
     */
    private fun skipToVipCenterPage() {
        startActivity(Intent(this, MemberCenterActivity::class.java))
    }
}
