/*
 * Runs a timed practice session over one stored paper: everyDayQuestion reads the paper row and
 * its saved answers, setFragments loads the listed questions from the question database in the
 * paper's order, and setQuestionResult draws one question at a time. currentItemIndex is the
 * shared cursor: swipes, the answer card and skipNextQuestionPage move it, and each move is
 * followed by a setQuestionResult call that redraws the page. answerQuestionRecordMap holds one
 * record per index. setFragments fills it, taps and buttons update it through
 * updatePractiseHistoryQuestionRecord and generateRecord, and the card dialog and result page read
 * it. Database writes run on io schedulers or plain threads without waiting for results, and their
 * errors are ignored. A Chronometer tracks time spent on the paper, and pausing, the answer card
 * and saved time from the paper row all adjust it.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.Collect
import com.syrovik.question.falvzyzgz.database.business.room.entity.ErrorRecord
import com.syrovik.question.falvzyzgz.database.business.room.entity.PaperRecord
import com.syrovik.question.falvzyzgz.database.business.room.entity.QuestionRecord
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.entity.Question
import com.syrovik.question.falvzyzgz.databinding.ActivityAnswerQuestionBinding
import com.syrovik.question.falvzyzgz.entity.AnswerQuestionRecordBean
import com.syrovik.question.falvzyzgz.entity.QuestionOptionBean
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.AndroidUtils
import com.syrovik.question.falvzyzgz.utils.ConstantUtils
import com.syrovik.question.falvzyzgz.utils.HtmlUtils
import com.syrovik.question.falvzyzgz.utils.LogUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.ResourceUtils
import com.syrovik.question.falvzyzgz.utils.TimeUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import com.syrovik.question.falvzyzgz.view.helper.ACommonConfirmCancel
import com.syrovik.question.falvzyzgz.view.helper.ACommonConfirmMode
import com.syrovik.question.falvzyzgz.view.helper.LoginSingleton
import com.syrovik.question.falvzyzgz.widget.dialog.LoadDataDialog
import com.syrovik.question.falvzyzgz.widget.dialog.MistakeAnswerQuestionCardDialog
import com.syrovik.question.falvzyzgz.widget.dialog.ModeSettingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * Lint's CheckResult warning is suppressed because many Rx subscriptions below drop their
 * Disposable. The class is open, and everyDayQuestion, removeRecord,
 * updatePractiseHistoryQuestionRecord, generateRecord and the navigation methods are open hooks,
 * so a subclass passed as the launcher's target can change how questions are loaded, recorded and
 * submitted.
 */
@SuppressLint("CheckResult")
open class PaperAnswerQuestionActivity : BaseActivity<ActivityAnswerQuestionBinding>() {
    /**
     * Topic code from the "topicCode" extra. It is returned to the caller on exit, exposed as
     * chapterCode, and written into every paper, error and collection record.
     */
    private lateinit var code: String
    private lateinit var title: String

    /**
     * Starts from the intent, but everyDayQuestion replaces it with the paper row's code.
     * getChapterList starts from it after a collection is removed, and the result page receives
     * it.
     */
    private lateinit var parentChapterCode: String

    /**
     * Raw question id list of the loaded paper, copied as soon as the paper row arrives. It is
     * internal so other classes in the module can read it.
     */
    internal var paperQuestionIdQids: String = ""

    private lateinit var loadDialog: Dialog
    /**
     * Question type codes compared with Question.questionType: 1 is single choice or judgement, 2
     * is multiple choice and 3 is indefinite choice. Any other value is treated as a free-answer
     * question that uses viewAnswerBtn instead of options.
     */
    private val TYPE_QUESTION_SINGLE: Int = 1
    private val TYPE_QUESTION_MULTIPLE: Int = 2
    private val TYPE_QUESTION_UNDEFINED: Int = 3
    private var currentQuestionType: Int = TYPE_QUESTION_SINGLE
    /**
     * Zero-based position in questionArray. It is also the key into answerQuestionRecordMap, so
     * both structures must stay index-aligned.
     */
    private var currentItemIndex = 0
    /**
     * Row id of the paper in the business database. It is 0 when the extra is missing, and it keys
     * every paper DAO call and PaperRecord.mkQuestionId.
     */
    internal var paperQuestionId: Long = 0
    /**
     * Id of the question on screen, set by setQuestionResult and also overwritten by
     * collectionQuestion. generateRecord copies it before starting its worker thread.
     */
    private var questionId = 0
    /**
     * Set from the loaded note and reset to null on each redraw. NotesActivity receives it, and it
     * stays null when the question has no note.
     */
    private var noteId: String? = null
    private var recordLength: Int = 0
    private var count: Int = 0
    /**
     * Stays -1 when the extra is missing. The values -1 and 3 keep unanswered questions
     * unrevealed: the correct option is not highlighted and the explanation stays hidden.
     */
    private var sourceType: Int = 0
    /**
     * Paper's totalNum. setSingleChoice compares it with the current position to decide whether a
     * VIP user has reached the last question.
     */
    private var totalCount: Int = 0

    /**
     * The value "single" selects single-paper mode. In this mode the answer card does not switch
     * questions, receives the question id from the intent, and setQuestionResult always reveals
     * the explanation.
     */
    private var single: String = ""
    private var recordQuestionIds: String = ""
    private var completeNum: Int = 0

    /**
     * Correct answer of the current question, with options separated by commas for multiple
     * choice, such as "A,C". It is matched both by split and by substring contains.
     */
    private var answer: String = ""
    /**
     * When non-empty, this intent answer replaces the history answer for every question drawn, so
     * each question shows as already answered.
     */
    private var singleUserAnswer: String = ""
    /**
     * Explanation of the current question after decoding, or the no-explanation placeholder when
     * the stored value is empty.
     */
    private var resolve: String = ""
    /**
     * Copy of the current record's isAnswer, refreshed on every redraw. It disables the option
     * views and chooses between revealing the answer and moving on in the confirm handler.
     */
    private var isAnswerResolve: Boolean = false
    /**
     * Set to "collect" before a collection toggle, and read by getChapterList.
     */
    private var optType: String = ""

    /**
     * Public getter with a private setter. The value is copied into every collection, paper
     * record, error record and in-memory answer record.
     */
    var parentIdAll: String = ""
        private set

    /**
     * Questions of the paper, sorted into the order of the paper's id list by setFragments.
     */
    private var questionArray: List<Question> = ArrayList()
    /**
     * Answer record per question index. Being a LinkedHashMap, its values iterate in insertion
     * order, and setFragments inserts them as 0, 1, 2…, so the JSON given to the answer card
     * follows question order.
     */
    private var answerQuestionRecordMap = LinkedHashMap<Int, AnswerQuestionRecordBean>()
    /**
     * Not changed in this class. It is sent to the result page as studyMode.
     */
    private var currentQuestionMode: Int = MODE_PRACTISE_STUDY

    /**
     * Intent keys and mode values. Several extras ("topicCode", "userAnswer", "recordQuestionIds"
     * and others) use inline string literals rather than these constants.
     */
    companion object {
        const val KEY_QUESTION_TYPE = "questionType"
        const val KEY_QUESTION_SINGLE = "questionSingle"
        const val KEY_QUESTION_ID = "questionId"
        const val KEY_CURRENT_INDEX_ID = "currentIndexId"
        const val KEY_QUESTION_IS_RIGHT = "isRight"
        const val KEY_PRACTISE_ALREADY_COUNT = "alreadyCount"
        const val KEY_MK_QUESTION_ID = "paperQuestionId"
        const val KEY_PARENT_CHAPTER_CODE = "parentChapterCode"
        const val KEY_SOURCE_TYPE = "sourceType"
        const val KEY_TYPE_QUESTION_RECORD_MODE = "questionRecordMode"

        const val MODE_PRACTISE_STUDY = 1

        //错题本
        const val MODE_PRACTISE_MISTAKE = 5

        //每日一练
        const val MODE_PRACTISE_EVERYDAY = 6

        /**
         * Starts this activity, or the subclass given as target, with every extra that initData
         * reads. Because every String parameter is non-null, the !! reads in initData succeed when
         * the activity is launched through this method. It does not put "recordLength" or
         * KEY_CURRENT_INDEX_ID, so those read as 0.
         */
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
            questionId: Long,
            target: Class<out PaperAnswerQuestionActivity> = PaperAnswerQuestionActivity::class.java
        ) {
            val intent = Intent(c, target)
            intent.putExtra("topicCode", chapterCode)
            intent.putExtra("questionTotalCount", questionTotalCount)
            intent.putExtra(KEY_TYPE_QUESTION_RECORD_MODE, questionRecordMode)
            intent.putExtra("topicTitle", title)
            intent.putExtra(KEY_PARENT_CHAPTER_CODE, parentChapterCode)
            intent.putExtra(KEY_SOURCE_TYPE, sourceType)
            intent.putExtra(KEY_MK_QUESTION_ID, paperQuestionId)
            intent.putExtra(KEY_QUESTION_SINGLE, single)
            intent.putExtra("parentIdAll", parentIdAll)
            intent.putExtra("userAnswer", userAnswer)
            intent.putExtra("recordQuestionIds", recordQids)
            intent.putExtra("questionType", questionType)
            // Stored as a Long. showAnswerCardDialog reads it back with getLongExtra in
            // single-paper mode.
            intent.putExtra(KEY_QUESTION_ID, questionId)
            c.startActivity(intent)
        }
    }

    /**
     * Passed to the answer card dialog unchanged. This class does not modify it.
     */
    private var answerResolveFlag: Boolean = false
    override fun setLayoutViewBinding(): ActivityAnswerQuestionBinding {
        return ActivityAnswerQuestionBinding.inflate(layoutInflater)
    }

    /**
     * Initialization order matters. The loading dialog is shown first and stays until
     * getQuestionNoteInfo runs after the first question is drawn. database must be assigned before
     * everyDayQuestion, because setFragments queries it on a background thread once the paper
     * arrives.
     */
    override fun initData() {
        loadDialog = LoadDataDialog.createLoadingDialog(this, "数据加载中……")
        loadDialog.show()
        // These !! reads throw if the launching intent lacks the extra.
        single = intent.getStringExtra(KEY_QUESTION_SINGLE)!!
        recordQuestionIds = intent.getStringExtra("recordQuestionIds")!!
        recordLength= intent.getIntExtra("recordLength",0)
        completeNum = intent.getIntExtra(KEY_CURRENT_INDEX_ID, 0)
        singleUserAnswer = intent.getStringExtra("userAnswer") ?: ""
        database = DatabaseUtils.getInstance().getDatabase(this)


        // A missing extra gives -1, which counts as an unrevealed source type in
        // setQuestionResult.
        sourceType = intent.getIntExtra(KEY_SOURCE_TYPE, -1)
        currentItemIndex = 0
        code = intent.getStringExtra("topicCode")!!
        title = intent.getStringExtra("topicTitle")?: ""
        parentIdAll= intent.getStringExtra("parentIdAll")!!
        parentChapterCode = intent.getStringExtra(KEY_PARENT_CHAPTER_CODE)?: ""
        // A missing extra gives 0, so the DAO lookups below search for paper 0.
        paperQuestionId = intent.getLongExtra(KEY_MK_QUESTION_ID, 0)

        initTitleBar(title, true, true)

        // The load is asynchronous. The chronometer starts below with recordingTime still 0, and
        // everyDayQuestion rebases it once the saved paper time arrives.
        everyDayQuestion()
        binding.apply {
            // Chronometer shows now minus base. Setting base to now minus the elapsed milliseconds
            // resumes from that value, so recordingTime 90000 shows 01:30.
            tvAnswerTime.base = SystemClock.elapsedRealtime() - recordingTime
            tvAnswerTime.format = "%s"
            tvAnswerTime.start()
        }

        binding.apply {
            tvAnswerCollection.setOnClickListener(this@PaperAnswerQuestionActivity)
            tvAnswerCard.setOnClickListener(this@PaperAnswerQuestionActivity)
            tvAnswerTime.setOnClickListener(this@PaperAnswerQuestionActivity)
            tvAnswerSetting.setOnClickListener(this@PaperAnswerQuestionActivity)

            tvQuestionAnswerAddNote.setOnClickListener(this@PaperAnswerQuestionActivity)
            tvQuestionAnswerFeedback.setOnClickListener(this@PaperAnswerQuestionActivity)
            btnMultipleChooseSure.setOnClickListener(this@PaperAnswerQuestionActivity)
            viewAnswerBtn.setOnClickListener(this@PaperAnswerQuestionActivity)
            // Swipes move the cursor by one and redraw. Each swipe redraws even when clamping left
            // the index unchanged.
            questionScroll.setOnSwipeListener(object : CustomNestedScrollView.OnSwipeListener {
                override fun onSwipeLeft() {
                    // Example with 10 questions: from index 9 the index becomes 10, is clamped
                    // back to 9, the answer card opens, and question 9 is drawn again behind the
                    // card.
                    currentItemIndex += 1
                    if (currentItemIndex >= questionArray.size) {
                        currentItemIndex = questionArray.size - 1
                        showAnswerCardDialog()
                    }
                    if (currentItemIndex < 0) {
                        currentItemIndex = 0
                    }
                    setQuestionResult(questionArray[currentItemIndex])
                }

                override fun onSwipeRight() {
                    // Moving left from index 0 stays at 0, so the first question is simply
                    // redrawn.
                    currentItemIndex -= 1
                    if (currentItemIndex <= 0) {
                        currentItemIndex = 0
                    }
                    setQuestionResult(questionArray[currentItemIndex])
                }

            })
        }

    }

    /**
     * Question database handle, read by setFragments and getChapterList and returned by
     * getDatabase.
     */
    private var database: SQLiteDatabase? = null

    /**
     * One handler serves the bottom bar, the note and feedback links, the multiple-choice confirm
     * button and the view-answer button.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvAnswerCard -> {
                showAnswerCardDialog()
            }

            R.id.tvAnswerTime -> {
                showTimerPauseDialog()
            }

            // Toggles collection for the current question. A row from getCollection means it is
            // collected, so it is removed. An error that carries a message is taken to mean no row
            // exists, and the question is added instead.
            R.id.tvAnswerCollection -> {
                optType = "collect"
                BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                    .collectionDao
                    .getCollection(
                        PreferenceUtils.getInstance().getUserId(),
                        questionArray[getCurrentIndex()].id.toString()
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        doRemoveCollection(it)
                    }, {
                        if (it.message != null) {
                            doCollection()
                        }
                    })
            }

            R.id.tvAnswerSetting -> {
                showAnswerSetting()
            }

            R.id.tvQuestionAnswerAddNote -> {
                skipToAddNotePage()
            }

            R.id.tvQuestionAnswerFeedback -> {
                skipToFeedbackPage()
            }
            // The confirm button acts on visibility and navigation first. Before the question is
            // answered it reveals the explanation and hides itself. After it is answered it moves
            // on, or a VIP user on the last question goes to the result page. Grading below runs
            // in both cases.
            R.id.btnMultipleChooseSure -> {
                if (!isAnswerResolve) {
                    binding.clQuestionResolveLayout.visibility = View.VISIBLE
                    binding.btnMultipleChooseSure.visibility = View.GONE
                } else {
                    if (PreferenceUtils.getInstance().isVip() && questionArray.size == getCurrentIndex() + 1) {
                        skipToExamResultPage()
                    } else {
                        skipNextQuestionPage()
                    }
                }
                // Collects the labels of options tagged "1" by setUndefinedChoice, each followed
                // by a comma. Choosing A and C gives "A,C,".
                val selectedOptionBuilder = StringBuilder()
                for (i in 0 until binding.llQuestionOptions.childCount) {
                    val optionItemTitle = binding.llQuestionOptions.getChildAt(i)
                        .findViewById<TextView>(R.id.tvItemOptionTitle)
                    val optionTitle = optionItemTitle.text.toString()
                    if (TextUtils.equals("1", AndroidUtils.getViewStringTag(optionItemTitle))) {
                        selectedOptionBuilder.append(optionTitle).append(",")
                    }
                }
                // With nothing chosen the method stops after a toast. The visibility and
                // navigation changes above have already happened at that point.
                if ("" == selectedOptionBuilder.toString()) {
                    toast("请至少选择一项")
                    return
                }
                // Colours each option: labels found in the correct answer show right, chosen
                // labels not in it show error, and the rest show normal. contains is a substring
                // test on strings such as "A,C".
                for (i in 0 until binding.llQuestionOptions.childCount) {
                    val optionItemTitle = binding.llQuestionOptions.getChildAt(i)
                        .findViewById<TextView>(R.id.tvItemOptionTitle)
                    val optionTitle = optionItemTitle.text.toString()
                    if (answer.contains(optionTitle)) {
                        optionItemTitle.setBackgroundResource(R.mipmap.question_options_right_dx)
                    } else {
                        if (selectedOptionBuilder.contains(optionTitle) && !answer.contains(
                                optionTitle
                            )
                        ) {
                            optionItemTitle.setBackgroundResource(R.mipmap.question_options_error_dx)
                        } else {
                            optionItemTitle.setBackgroundResource(R.mipmap.question_options_normal_dx)
                        }

                    }
                }
                // Drops the trailing comma: "A,C," becomes "A,C", then ["A","C"].
                val selectedOption = selectedOptionBuilder.substring(0, selectedOptionBuilder.length - 1)
                val userAllAnswer = selectedOption.split(",")
                val rightAnswer = answer.split(",")
                //用户答案集合rightAnswer中含有的答案数量
                var isAnswerRight = false
                // Correct only when both lists have the same size and every chosen label appears
                // among the correct ones. Answer "A,B" with choice "A,B" is right, choice "A,C"
                // fails on C, and choice "A" fails on size.
                if (userAllAnswer.size == rightAnswer.size) {
                    for (option in userAllAnswer) {
                        var tempNum = 0
                        for (listStr in rightAnswer) {
                            if (option == listStr) {
                                tempNum++
                            }
                        }
                        if (tempNum == 0) {
                            isAnswerRight = false
                            break
                        }
                        isAnswerRight = true
                    }
                }
                // The stored and displayed answer keeps the trailing comma ("A,C,"). The in-memory
                // record is updated first, and then generateRecord replaces it and writes the
                // database rows.
                updatePractiseHistoryQuestionRecord(isAnswerRight, selectedOptionBuilder.toString())
                generateRecord(selectedOptionBuilder.toString(), isAnswerRight)
                binding.apply {
                    tvQuestionRightAnswerText.setText(
                        HtmlUtils.convertHtmlText(
                            "正确答案 ",
                            answer,
                            "#FF018786"
                        )
                    )
                    tvQuestionUserAnswerText.setText(
                        HtmlUtils.convertHtmlText(
                            "您的答案",
                            selectedOptionBuilder.toString(),
                            "#FE3E4F"
                        )
                    )

                    tvQuestionAnswerResolveContent.text = HtmlUtils.convertHtml(
                        resolve,
                        this@PaperAnswerQuestionActivity,
                        binding.tvQuestionAnswerResolveContent
                    )
                }

            }

            // Handles questions without options. Asking to see the answer is recorded as a wrong
            // answer with an empty user answer, and both answer lines show a placeholder.
            R.id.viewAnswerBtn -> {
                updatePractiseHistoryQuestionRecord(false, "")
                generateRecord("", false)
                binding.apply {
                    viewAnswerBtn.visibility = View.GONE
                    clQuestionResolveLayout.visibility = View.VISIBLE
                    tvQuestionRightAnswerText.text = HtmlUtils.convertHtmlText(
                        "正确答案 ",
                        "无",
                        "#FF018786"
                    )
                    tvQuestionUserAnswerText.text = HtmlUtils.convertHtmlText("您的答案", "无", "#FE3E4F")
                    tvQuestionAnswerResolveContent.text =
                        HtmlUtils.convertHtml(
                            resolve,
                            this@PaperAnswerQuestionActivity,
                            binding.tvQuestionAnswerResolveContent
                        )
                }

            }

            else -> {}
        }

    }

    /**
     * Returns the topic code with RESULT_OK so the caller can refresh that topic, then closes.
     */
    override fun onBack() {
        super.onBack()
        val intent = Intent()
        intent.putExtra("topicCode", code)
        setResult(RESULT_OK, intent)
        finish()
    }


    /**
     * 获取用户设备当前的日期
     */
    @SuppressLint("SimpleDateFormat")
    private fun getSystemDate(): String {
        // Formats today's date in the device's default time zone as year-month-day, for example
        // 2024-03-09.
        val sdf = SimpleDateFormat("yyyy-MM-dd") //格式化日期时间显示格式。
        val date = Date(System.currentTimeMillis())
        return sdf.format(date)
    }

    private fun skipToFeedbackPage() {
        startActivity(Intent(this, AnswerResolveFeedBackActivity::class.java))
    }

    /**
     * Opens the note editor with the current question id, topic code, loaded note id (null if
     * none) and current note text. The edited text comes back through startAddNoteLauncher.
     */
    private fun skipToAddNotePage() {
        val intent = Intent(this, NotesActivity::class.java)
        intent.putExtra("questionId", questionArray[currentItemIndex].id)
        intent.putExtra("chapterCode", chapterCode)
        intent.putExtra("questionNoteId", noteId)
        intent.putExtra("parentIdAll", parentIdAll)
        intent.putExtra("questionNote", binding.tvQuestionAnswerNoteContent.text.toString())
        startAddNoteLauncher.launch(intent)

    }

    /**
     * Registered as a property initializer, so registration happens during construction. The
     * Activity Result API requires registration before the activity is started.
     */
    private val startAddNoteLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val bundle = result.data
                if (bundle != null) {
                    val isAdd = bundle.getStringExtra("typeQuestionNote")
                    if ("add" == isAdd) {
                    } else {
                    }
                    // Only the returned note text is applied. A missing "questionNote" extra
                    // leaves the shown text unchanged.
                    val noteContent = bundle.getStringExtra("questionNote")
                    if (noteContent != null) binding.tvQuestionAnswerNoteContent.text = noteContent
                }
            }
        }

    /**
     * 获取当前试题的笔记信息
     */
    private fun getQuestionNoteInfo() {
        // Clears the previous question's note first, so a question without a note shows empty
        // text. A failed lookup is ignored and the text stays empty.
        binding.tvQuestionAnswerNoteContent.text = ""
        if (questionArray.size > 0) {
            BusinessDatabase.getInstance(this).notesDao.getNotes(
                PreferenceUtils.getInstance().getUserId(),
                questionArray[currentItemIndex].id.toString()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // noteId is taken from the note's questionId field and later sent to the note
                    // editor as "questionNoteId".
                    noteId = it.questionId.toString()
                    binding.tvQuestionAnswerNoteContent.text = it.content
                }, {
                })
        }
        Thread.sleep(3)

        // Runs after every redraw, so the dialog opened in initData closes once the first question
        // is drawn. This happens without waiting for the note query, and later calls find the
        // dialog already dismissed.
        loadDialog.dismiss()
    }

    /**
     * 获取当前试题的收藏信息
     */
    private fun getCollectionInfo() {
        // Shows the question as not collected first, then switches to collected only if the lookup
        // returns a row. Lookup errors leave the not-collected style.
        setParentCollectionStyle(false)
        if (questionArray.size > 0) {
            BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                .collectionDao
                .getCollection(
                    PreferenceUtils.getInstance().getUserId(),
                    questionArray[currentItemIndex].id.toString()
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setParentCollectionStyle(true)
                }, {})
        }

    }

    /**
     * 设置收藏状态
     *
     * @param isCollection boolean
     */
    private fun setParentCollectionStyle(isCollection: Boolean) {
        // Routes through the open setCollectionStyle so a subclass's styling is used here too.
        setCollectionStyle(isCollection)
    }

    /**
     * Loads the paper row, then its saved answers, then the questions. take(1) on both streams
     * means each delivers at most one value, so later database writes, such as the answer counters
     * updated while answering, do not start setFragments again.
     */
    protected open fun everyDayQuestion() {
        BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
            .paperQuestionDao.getPaperQuestion(paperQuestionId).take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { paperQuestion ->
                val questionIds = paperQuestion.questionIds
                // An empty id list loads nothing, so no question is drawn and the loading dialog
                // stays open.
                paperQuestionIdQids = paperQuestion.questionIds
                BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                    .paperRecordDao.getQuestionByMkQuestionId(
                        paperQuestionId.toString()
                    ).take(1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ recordList ->
                        if (questionIds != "") {
                            totalCount = paperQuestion.totalNum
                            // alreadyNum becomes the start index for setFragments, so the session
                            // resumes at the stored position.
                            alreadyNum = paperQuestion.alreadyNum
                            parentChapterCode = paperQuestion.code
                            // Restores the time already spent on this paper and rebases the
                            // running chronometer, for example to 02:00 for 120000 ms.
                            recordingTime = paperQuestion.time
                            binding.tvAnswerTime.base = SystemClock.elapsedRealtime() - recordingTime
                            setFragments(questionIds, recordList, paperQuestion.alreadyNum)
                        }
                    }, {
                        // Shows the failure message from loading saved answers, or an empty toast
                        // when the error has no message.
                        toast(it.message ?: "")
                    }
                    )

            }
    }

    /**
     * Deletes the collection row. After success for a non-zero paper id it walks the chapter chain
     * upward from parentChapterCode. A failed delete only shows a toast and keeps the collected
     * style.
     */
    private fun doRemoveCollection(collection: Collect) {
        BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
            .collectionDao
            .removeCollection(collection)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {
                    toast("取消收藏成功")
                    setCollectionStyle(false)
                    if (paperQuestionId.toInt() != 0) {
                        getChapterList(parentChapterCode, "")
                    }
                }

                override fun onError(e: Throwable) {
                    toast("取消收藏失败")
                }
            })
    }

    /**
     * 根据历史记录中的试题id获取用户上次答案
     *
     * @param questionId int
     * @return string
     */
    fun getUserAnswerByHistoryRecord(questionId: Int): String {
        // Scans records in index order and returns the first answer for that question id. It
        // returns "" when the question has no record, which callers treat as unanswered.
        for ((_, record) in answerQuestionRecordMap) {
            if (record.questionId == questionId) {
                return record.userAnswer
            }
        }
        return ""
    }

    /**
     * 收藏试题
     *
     * @return collection对象
     */
    fun collectionQuestion(qusId: Int, chapterCode: String, parentIdAll: String): Collect? {
        // Besides building the entity, this assigns the questionId field. An id of 0 yields null,
        // and doCollection then skips the insert.
        questionId = qusId
        if (questionId == 0) return null
        val collection = Collect()
        collection.questionId = questionId.toLong()
        collection.userId = PreferenceUtils.getInstance().getUserId().toLong()
        // Stores the time of adding as a full date string built from the current milliseconds.
        collection.rawAddTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
        collection.parentIdAll = parentIdAll
        collection.code = chapterCode
        return collection
    }

    /**
     * The question id comes from the record map, not from questionArray, so the current index must
     * have a record. The !! throws otherwise.
     */
    private fun doCollection() {
        val qusId = answerQuestionRecordMap[getCurrentIndex()]!!.questionId
        val collection = collectionQuestion(qusId, code, parentIdAll)
        if (collection != null) {

            BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                .collectionDao
                .addCollection(collection)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {
                        toast("收藏成功")
                        setCollectionStyle(true)
                    }

                    // A failed insert shows a toast, logs the message when present, and leaves the
                    // not-collected style.
                    override fun onError(throwable: Throwable) {
                        toast("收藏失败")
                        val msg = throwable.message
                        if (msg != null) {
                            LogUtils.logInfo(msg)
                        }
                    }
                })
        }
    }

    /**
     * 设置收藏状态
     *
     * @param isCollection boolean
     */
    open fun setCollectionStyle(isCollection: Boolean) {
        // Switches both the label and the top drawable so text and icon agree. Subclasses override
        // this to restyle the collect button.
        binding.tvAnswerCollection.text = if (isCollection) "已收藏" else "收藏"
        binding.tvAnswerCollection.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, if (isCollection) R.mipmap.collection_selected else R.mipmap.collection, 0, 0
        )
    }

    /**
     * 显示用户设置对话框
     */
    private fun showAnswerSetting() {
        // The settings dialog chooses a colour scheme. Confirm gives a white page, red bars and
        // black text. Cancel gives a dark #242424 page and bars with white text. setBackColor
        // recolours the text.
        ModeSettingDialog.create(this@PaperAnswerQuestionActivity)
            .setListener(object : ACommonConfirmMode() {
                override fun onConfirm() {
                    super.onConfirm()
                    binding.questionBody.setBackgroundColor(Color.parseColor("#ffffff"))
                    binding.tvAnswerCard.setBackgroundColor(Color.parseColor("#d82525"))
                    binding.tvAnswerCollection.setBackgroundColor(Color.parseColor("#d82525"))
                    binding.tvAnswerSetting.setBackgroundColor(Color.parseColor("#d82525"))
                    binding.tvAnswerTime.setBackgroundColor(Color.parseColor("#d82525"))
                    binding.questionTabBar.setBackgroundColor(Color.parseColor("#d82525"))
                    setBackColor(Color.BLACK)
                }

                override fun onCancel() {
                    super.onCancel()
                    binding.questionBody.setBackgroundColor(Color.parseColor("#242424"))
                    binding.tvAnswerCard.setBackgroundColor(Color.parseColor("#242424"))
                    binding.tvAnswerCollection.setBackgroundColor(Color.parseColor("#242424"))
                    binding.tvAnswerSetting.setBackgroundColor(Color.parseColor("#242424"))
                    binding.tvAnswerTime.setBackgroundColor(Color.parseColor("#242424"))
                    binding.questionTabBar.setBackgroundColor(Color.parseColor("#242424"))
                    setBackColor(Color.WHITE)
                }
            })
            .show()
    }

    /**
     * Recolours every question text and the option rows present at call time. Option rows inflated
     * by a later setQuestionResult keep the layout's own colour.
     */
    private fun setBackColor(color: Int) {
        val tvQuestionAnswerTitle = binding.tvQuestionAnswerTitle.findViewById<TextView>(
            R.id.tvQuestionAnswerTitle
        )
        val tvQuestionStem = binding.questionBody.findViewById<TextView>(R.id.tvQuestionStem)
        val tvQuestionRightAnswerText =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionRightAnswerText)
        val tvQuestionUserAnswerText =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionUserAnswerText)
        val tvQuestionAnswerResolveTitle =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionAnswerResolveTitle)
        val tvQuestionAnswerResolveContent =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionAnswerResolveContent)
        val tvQuestionAnswerFeedbackTitle =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionAnswerFeedbackTitle)
        val tvQuestionAnswerFeedback =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionAnswerFeedback)
        val tvQuestionAnswerNoteTitle =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionAnswerNoteTitle)
        val tvQuestionAnswerAddNote =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionAnswerAddNote)
        val tvQuestionAnswerNoteContent =
            binding.questionBody.findViewById<TextView>(R.id.tvQuestionAnswerNoteContent)
        val llOptions = binding.questionBody.findViewById<LinearLayout>(R.id.llQuestionOptions)

        for (i in 0 until llOptions.childCount) {
            val item = llOptions.getChildAt(i)
            val tvOptionTitleItem = item.findViewById<TextView>(R.id.tvItemOptionTitle)
            tvOptionTitleItem.setTextColor(color)

            val tvOptionContentItem = item.findViewById<TextView>(R.id.tvItemOptionContent)
            tvOptionContentItem.setTextColor(color)
        }
        tvQuestionAnswerTitle.setTextColor(color)
        tvQuestionStem.setTextColor(color)
        tvQuestionRightAnswerText.setTextColor(color)
        tvQuestionUserAnswerText.setTextColor(color)
        tvQuestionAnswerResolveTitle.setTextColor(color)
        tvQuestionAnswerResolveContent.setTextColor(color)
        tvQuestionAnswerFeedbackTitle.setTextColor(color)
        tvQuestionAnswerFeedback.setTextColor(color)
        tvQuestionAnswerNoteTitle.setTextColor(color)
        tvQuestionAnswerAddNote.setTextColor(color)
        tvQuestionAnswerNoteContent.setTextColor(color)
    }

    /**
     * Milliseconds already spent on the paper. The pause dialog and the loaded paper row set it,
     * and the chronometer base is rebuilt from it.
     */
    private var recordingTime: Long = 0

    /**
     * 显示计时器暂停dialog
     */
    private fun showTimerPauseDialog() {
        // Stops the clock and saves the elapsed time. On "continue" the base is rebuilt from that
        // value, so the paused time is not counted: 65000 ms before pausing shows 01:05 again
        // however long the pause lasted.
        binding.tvAnswerTime.stop()
        recordingTime = SystemClock.elapsedRealtime() - binding.tvAnswerTime.base
        val dialog = AlertDialog.Builder(this@PaperAnswerQuestionActivity)
            .setTitle("休息一下")
            .setMessage("已用时：" + binding.tvAnswerTime.text)
            .setNegativeButton("继续") { dialog, which ->
                dialog.dismiss()
                binding.tvAnswerTime.base = SystemClock.elapsedRealtime() - recordingTime
                binding.tvAnswerTime.start()
            }
            .create()
        dialog.show()
        // Taps outside do not close the dialog, so those taps cannot dismiss it while the timer
        // stays stopped.
        dialog.setCanceledOnTouchOutside(false)
        // getButton returns a button only after show(), so the button colour is set afterwards.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ResourceUtils.getColor(R.color.black))
    }

    /**
     * 显示答题卡dialog并设置监听事件
     */
    private fun showAnswerCardDialog() {
        // In single-paper mode, tapping a question on the card only closes the card and restarts
        // the timer. The index does not change.
        if (single == "single"){
            //单套试题练习
            val dialog = MistakeAnswerQuestionCardDialog.create(this)
            dialog.setSwitchQuestionListener { mNum ->
                dialog.dismiss()
                binding.tvAnswerTime.start()
            }
                .setListener(object : ACommonConfirmCancel() {
                    override fun onConfirm() {
                        super.onConfirm()
                        skipToExamResultPage()
                    }

                    // "Cancel" on the card restarts the paper: saved answers are deleted, the
                    // serial number is reset to 0, and the caller gets an already-answered count
                    // of 0.
                    override fun onCancel() {
                        super.onCancel()
                        removeRecord()
                        val intent = Intent()
                        intent.putExtra(KEY_PRACTISE_ALREADY_COUNT, 0)
                        intent.putExtra("topicCode", code)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
                .setAnswerResolveFlag(answerResolveFlag)
                .setQuestionId(intent.getLongExtra(KEY_QUESTION_ID,0))
                .setData(
                    Gson().toJson(
                        answerQuestionRecordMap.values
                    )
                )
                .show()
            //停止计时
            binding.tvAnswerTime.stop()
        }else {
            val dialog = MistakeAnswerQuestionCardDialog.create(this)
            // Jumps to the tapped question index, redraws it, and resumes the timer.
            dialog.setSwitchQuestionListener { mNum ->
            currentItemIndex = mNum
            setQuestionResult(questionArray[mNum])
            binding.tvAnswerTime.start()
            dialog.dismiss()}
                .setListener(object : ACommonConfirmCancel() {
                    override fun onConfirm() {
                        super.onConfirm()
                        skipToExamResultPage()
                    }

                    override fun onCancel() {
                        super.onCancel()
                        removeRecord()
                        val intent = Intent()
                        intent.putExtra(KEY_PRACTISE_ALREADY_COUNT, 0)
                        intent.putExtra("topicCode", code)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
                .setAnswerResolveFlag(answerResolveFlag)
                .setData(
                    Gson().toJson(
                        answerQuestionRecordMap.values
                    )
                )
                .show()
            //停止计时
            binding.tvAnswerTime.stop()
        }

    }

    /**
     * Deletes this user's saved answers for the paper and resets its serial number, using a new
     * thread so the work stays off the main thread.
     */
    protected open fun removeRecord() {
        Thread {
            BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                .paperRecordDao.removeRecordById(
                    PreferenceUtils.getInstance().getUserId(), paperQuestionId
                )
            updateMkQuestionSerialNumber(0)
        }.start()
    }

    /**
     * 用于设置用户答案选项
     */
    private fun setQuestionResult(data: Question?) {
        // Redraws one question. Before this call, the current index must have a record in
        // answerQuestionRecordMap, because its isAnswer is read with !!. A null question skips
        // drawing but still refreshes the collection and note.
        if (data != null) {
            //清空试题选项
            binding.llQuestionOptions.removeAllViews()
            noteId = null
            // Cached so the confirm handler and the option views know whether this question is
            // already answered.
            isAnswerResolve = answerQuestionRecordMap[currentItemIndex]!!.isAnswer
            currentQuestionType = data.questionType
            questionId = data.id.toInt()
            val typeStr = if (currentQuestionType == TYPE_QUESTION_SINGLE) {
                "单选题/判断题"
            } else if (currentQuestionType == TYPE_QUESTION_MULTIPLE || currentQuestionType == TYPE_QUESTION_UNDEFINED) {
                "多选题/不定项选择题"
            } else {
                "问答题"
            }
            // Choice types hide the view-answer button. Other types hide the confirm button and
            // offer view-answer instead.
            if (currentQuestionType == TYPE_QUESTION_MULTIPLE || currentQuestionType == TYPE_QUESTION_UNDEFINED
                || currentQuestionType == TYPE_QUESTION_SINGLE
            ) {
                binding.viewAnswerBtn.visibility = View.GONE
            } else {
                binding.btnMultipleChooseSure.visibility = View.GONE
                binding.viewAnswerBtn.visibility = View.VISIBLE
            }
            // Unanswered questions start with the confirm button and explanation hidden.
            // setUndefinedChoice shows the button once an option is chosen.
            if (!isAnswerResolve) {
                binding.btnMultipleChooseSure.setVisibility(View.GONE)
                binding.clQuestionResolveLayout.setVisibility(View.GONE)
            }
            binding.tvQuestionType.text = typeStr
            // Shows the counter as current over total, for example "3" and "/10".
            binding.tvQuestionTotalCount.text = "/" + questionArray.size
            var stem = data.question
            binding.tvQuestionCurrentIndex.text = (currentItemIndex + 1).toString() + ""

            //设置试题答案解析
            answer = data.answer
            // An empty or null explanation becomes a placeholder. Otherwise the stored value is
            // decoded with AESUtils before display.
            resolve = data.resolve ?: ""
            resolve = if (resolve == "") {
                "暂无解析"
            } else {
                AESUtils.decode(resolve)
            }
            stem = AESUtils.decode(stem)
            binding.tvQuestionStem.text = HtmlUtils.convertHtml(
                stem, this, binding.tvQuestionStem
            )
            // Options are stored as encoded JSON. After decoding, Gson builds the list using a
            // TypeToken because List's element type is erased at runtime. Option rows are drawn
            // only when there are at least two options.
            val listType: Type = object : TypeToken<List<QuestionOptionBean>>() {}.type
            val decodeJson = AESUtils.decode(data.answerJson)
            val options = Gson().fromJson<List<QuestionOptionBean>?>(
                decodeJson, listType
            )
            //先查询历史记录中是否做过
            var userAnswer = getUserAnswerByHistoryRecord(data.id.toInt())
            if (singleUserAnswer != "") {
                userAnswer = singleUserAnswer
            }
            if (options != null && options.size > 1) {
                for (item in options) {
                    val view = layoutInflater.inflate(
                        R.layout.item_question_options, binding.llQuestionOptions,
                        false
                    )
                    val tvOptionTitle = view.findViewById<TextView>(R.id.tvItemOptionTitle)
                    val tvOptionContent = view.findViewById<TextView>(R.id.tvItemOptionContent)
                    tvOptionTitle.text = item.itemDesc
                    if (item.answer != null) {
                        tvOptionContent.text =
                            HtmlUtils.convertHtml(item.answer, this, tvOptionContent)
                    }
                    // Multiple choice: for each earlier answer label, the first one equal to this
                    // option's label gives right or error, depending on whether the option's
                    // answer text contains that label. Afterwards, any option whose label appears
                    // in the correct answer is forced to right, so correct options show right even
                    // if unchosen. With no earlier answer, every option is normal.
                    if (data.questionType == TYPE_QUESTION_MULTIPLE || data.questionType == TYPE_QUESTION_UNDEFINED) {
                        val answers = userAnswer.split(",").toTypedArray()
                        if (userAnswer != "") {
                            for (userOption in answers) {
                                //选中答案并回显
                                if (TextUtils.equals(userOption, item.itemDesc)
                                    && item.answer.contains(userOption)
                                ) {
                                    tvOptionTitle.setBackgroundResource(R.mipmap.question_options_right_dx)
                                    break
                                } else {
                                    if (TextUtils.equals(userOption, item.itemDesc)
                                        && !item.answer.contains(userOption)
                                    ) {
                                        tvOptionTitle.setBackgroundResource(R.mipmap.question_options_error_dx)
                                        break
                                    }
                                }
                            }
                            //回显正确答案
                            if (data.answer.contains(item.itemDesc)) {
                                tvOptionTitle.setBackgroundResource(R.mipmap.question_options_right_dx)
                            }
                        } else {
                            tvOptionTitle.setBackgroundResource(R.mipmap.question_options_normal_dx)
                        }
                    } else {
                        // Single choice with answer "B" and earlier answer "C": C shows error, B
                        // shows right and A normal. With no earlier answer, B shows normal for
                        // source types -1 and 3, and right for any other source type.
                        if (data.questionType == TYPE_QUESTION_SINGLE) {
                            if (item.selected || TextUtils.equals(
                                    item.itemDesc,
                                    userAnswer
                                ) && TextUtils.equals(
                                    data.answer,
                                    userAnswer
                                )
                            ) {
                                tvOptionTitle.setBackgroundResource(R.mipmap.question_options_right)
                            } else {
                                //选中 错误
                                tvOptionTitle.setBackgroundResource(
                                    if (TextUtils.equals(
                                            item.itemDesc,
                                            userAnswer
                                        )
                                        && !TextUtils.equals(data.answer, userAnswer)
                                    ) R.mipmap.question_options_error else (
                                            if (TextUtils.equals(
                                                    item.itemDesc,
                                                    data.answer
                                                )
                                                && userAnswer != ""
                                            ) R.mipmap.question_options_right else if (TextUtils.equals(
                                                    item.itemDesc,
                                                    data.answer
                                                )
                                            ) (if (sourceType == -1 || sourceType == 3) R.mipmap.question_options_normal else R.mipmap.question_options_right) else R.mipmap.question_options_normal
                                            )
                                )
                            }
                        }
                    }

                    // Android does not call an OnTouchListener for a disabled view, so options of
                    // an answered question ignore taps.
                    view.isEnabled = !isAnswerResolve
                    view.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            // From the tenth question (index 9) on, non-VIP users get the purchase
                            // dialog instead of an answer. Earlier questions answer for everyone.
                            if (currentItemIndex >= 9) {
                                if (!PreferenceUtils.getInstance().isVip()) {
                                    showBuyVipDialog()
                                }else{
                                    if (currentQuestionType == TYPE_QUESTION_SINGLE) {
                                        setSingleChoice(item, tvOptionTitle, TextUtils.equals(item.itemDesc, data.answer), data, userAnswer)
                                    } else if (currentQuestionType == TYPE_QUESTION_MULTIPLE) {
                                        setUndefinedChoice(item, tvOptionTitle)
                                    } else if (currentQuestionType == TYPE_QUESTION_UNDEFINED) {
                                        setUndefinedChoice(item, tvOptionTitle)
                                    }
                                }
                            } else{
                                if (currentQuestionType == TYPE_QUESTION_SINGLE) {
                                    setSingleChoice(item, tvOptionTitle, TextUtils.equals(item.itemDesc, data.answer), data, userAnswer)
                                } else if (currentQuestionType == TYPE_QUESTION_MULTIPLE) {
                                    setUndefinedChoice(item, tvOptionTitle)
                                } else if (currentQuestionType == TYPE_QUESTION_UNDEFINED) {
                                    setUndefinedChoice(item, tvOptionTitle)
                                }
                            }
                        }
                        // Returning false leaves the touch event unconsumed, so the view's own
                        // press handling still runs.
                        false
                    }
                    binding.llQuestionOptions.addView(view)
                }
            }
            // For source types -1 and 3, outside single-paper mode, an unanswered question stops
            // here with its answer and explanation hidden. The collection and note are still
            // refreshed.
            if (TextUtils.isEmpty(userAnswer) && (sourceType == -1 || sourceType == 3) && getQuestionSingle() != "single") {
                getCollectionInfo()
                getQuestionNoteInfo()
                return
            }
            // Every other case reveals the answer section at once, showing the correct answer, the
            // earlier answer (or a not-answered placeholder) and the explanation.
            binding.clQuestionResolveLayout.visibility = View.VISIBLE
            if (data.questionType == TYPE_QUESTION_MULTIPLE || data.questionType == TYPE_QUESTION_UNDEFINED) {
                binding.btnMultipleChooseSure.visibility = View.GONE
            } else {
                binding.viewAnswerBtn.visibility = View.GONE
            }

            //答案解析
            binding.tvQuestionRightAnswerText.text = HtmlUtils.convertHtmlText(
                "正确答案 ",
                answer,
                "#FF018786"
            )
            if (userAnswer == "") userAnswer = "未作答"
            binding.tvQuestionUserAnswerText.text = HtmlUtils.convertHtmlText("你的答案 ", userAnswer, "#FF0000")
            binding.tvQuestionAnswerResolveContent.text = HtmlUtils.convertHtml(
                resolve, this, binding.tvQuestionAnswerResolveContent
            )
        }
        // Both exits of this method refresh the collection state and note, and the note step also
        // closes the loading dialog.
        getCollectionInfo()
        getQuestionNoteInfo()
    }

    /**
     * Logged-in users are offered the member centre. Others first have the login flow flag set,
     * then are offered the login page.
     */
    private fun showBuyVipDialog() {
        if (LoginSingleton.getInstance().isLogin) {
            AlertDialog.Builder(this)
                .setTitle("您尚未开通题库，加入VIP进行授权")
                .setMessage("购买后有效期内可以无限制使用APP的所有功能，独享APP里所有的题目和内容")
                .setPositiveButton("立即购买") { dialog, which ->
                    startActivity(
                        Intent(
                            this@PaperAnswerQuestionActivity,
                            MemberCenterActivity::class.java
                        )
                    )
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                .create()
                .show()
        } else {
            // The flag is stored before the login page opens, so it is already saved when the
            // login page starts.
            PreferenceUtils.getInstance().setLoginFlow("questionLogin")
            AlertDialog.Builder(this)
                .setTitle("您未登录，前往【登录】页面进行登录")
                .setMessage("")
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                .setPositiveButton("登录/注册") { dialog, which ->
                    startActivity(
                        Intent(
                            this@PaperAnswerQuestionActivity,
                            LoginActivity::class.java
                        )
                    )
                }
                .create()
                .show()
        }
    }

    /**
     * 点击选中选项
     *
     * @param checked 当前选项是否正确
     */
    private fun setSingleChoice(
        option: QuestionOptionBean,
        tvOptionTitle: TextView,
        checked: Boolean,
        data: Question,
        userAnswer: String
    ) {
        // userAnswer is the value captured when the question was drawn. A question that already
        // had an answer then, from history or the intent, cannot be answered again.
        if (!TextUtils.isEmpty(userAnswer)) return
        // The in-memory record is updated before generateRecord replaces it and writes the
        // database rows. Both use the current index and questionId.
        updatePractiseHistoryQuestionRecord(checked, tvOptionTitle.text.toString())
        generateRecord(tvOptionTitle.text.toString(), checked)
        option.selected = true
        //回显用户答案和正确答案，并显示解析内容
        binding.tvQuestionUserAnswerText.text = HtmlUtils.convertHtmlText(
            "您的答案 ",
            option.itemDesc,
            if (checked) "#52b370" else "#FE3E4F"
        )
        binding.tvQuestionRightAnswerText.text = HtmlUtils.convertHtmlText(
            "正确答案 ",
            data.answer,
            "#FF018786"
        )
        // The explanation is decoded again from the question rather than taken from the resolve
        // field. The same placeholder is used for an empty or null value.
        val resolveTemp = if ("" == data.resolve || data.resolve == null) "暂无解析" else AESUtils.decode(
            data.resolve
        )
        binding.tvQuestionAnswerResolveContent.text = HtmlUtils.convertHtml(
            resolveTemp, this, binding.tvQuestionAnswerResolveContent
        )
        tvOptionTitle.setBackgroundResource(if (checked) R.mipmap.question_options_right else R.mipmap.question_options_error)
        // On a wrong choice every option is recoloured: the correct one shows right, the chosen
        // one error, and the rest normal. Answer "B" with choice "D" marks B right and D error.
        if (!checked) {
            for (i in 0 until binding.llQuestionOptions.childCount) {
                val mTvOptionTitle =
                    binding.llQuestionOptions.getChildAt(i).findViewById<TextView>(R.id.tvItemOptionTitle)
                val itemTitle = mTvOptionTitle.text.toString()
                if (TextUtils.equals(itemTitle, data.answer)) {
                    mTvOptionTitle.setBackgroundResource(R.mipmap.question_options_right)
                } else {
                    if (!TextUtils.equals(option.itemDesc, data.answer) && TextUtils.equals(
                            itemTitle,
                            option.itemDesc
                        )
                    ) {
                        mTvOptionTitle.setBackgroundResource(R.mipmap.question_options_error)
                    } else {
                        mTvOptionTitle.setBackgroundResource(R.mipmap.question_options_normal)
                    }
                }


            }
        }
        // Disables all options, so the touch listener no longer fires for this question.
        for (i in 0 until binding.llQuestionOptions.childCount) {
            binding.llQuestionOptions.getChildAt(i).isEnabled = false
        }

        //试题解析是否显示
        if (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE == 1) {
            binding.clQuestionResolveLayout.visibility = View.VISIBLE
        } else {
            binding.clQuestionResolveLayout.visibility = View.GONE
            if (PreferenceUtils.getInstance().isVip() && totalCount == getCurrentIndex() + 1) {
                skipToExamResultPage()
            } else {
                skipNextQuestionPage()
            }
        }
    }

    /**
     * Stored answered-question position from the paper row. It is the index setFragments starts
     * at.
     */
    private var alreadyNum = 0
    /**
     * Toggles a multiple-choice option through its view tag, "1" for chosen and "0" for not
     * chosen, but only while the question is unanswered. It then recounts the chosen options and
     * shows the confirm button when at least one is chosen.
     */
    private fun setUndefinedChoice(option: QuestionOptionBean, tvOptionTitle: TextView) {
        val checkedMultipleChoice = AndroidUtils.getViewStringTag(tvOptionTitle)
        if (!answerQuestionRecordMap[currentItemIndex]!!.isAnswer) {
            if (TextUtils.equals(checkedMultipleChoice, "1")) {
                //取消选中
                tvOptionTitle.setBackgroundResource(R.mipmap.question_options_normal_dx)
                tvOptionTitle.tag = "0"
            } else {
                //改变当前状态
                tvOptionTitle.setBackgroundResource(R.mipmap.question_options_selected_dx)
                tvOptionTitle.tag = "1"
            }
        }
        val selectedOptionBuilder = StringBuilder()
        for (i in 0 until binding.llQuestionOptions.childCount) {
            val optionItemTitle =
                binding.llQuestionOptions.getChildAt(i).findViewById<TextView>(R.id.tvItemOptionTitle)
            val optionTitle = optionItemTitle.text.toString()
            if (TextUtils.equals("1", AndroidUtils.getViewStringTag(optionItemTitle))) {
                selectedOptionBuilder.append(optionTitle).append(",")
            }
        }
        if ("" == selectedOptionBuilder.toString()) {
            //未选中任何选项
            binding.btnMultipleChooseSure.visibility = View.GONE
        } else {
            if (!answerQuestionRecordMap[currentItemIndex]!!.isAnswer) binding.btnMultipleChooseSure.visibility =
                View.VISIBLE
        }
    }

    /**
     * Expects questionIds to end with a comma and removes the last character: "12,7,30," becomes
     * "12,7,30". The query result is then sorted by each id's position in that list, so question
     * order follows the paper rather than the database. Ids missing from the list get index -1 and
     * sort first.
     */
    fun setFragments(
        questionIds: String,
        recordList: List<QuestionRecord>?,
        currentIdx: Int
    ) { //获取该练习题组的记录  根据记录显示当前考卷
        val recordQuestionIds = StringBuilder()
        if (questionIds.isNotEmpty()) {
            val ids = questionIds.substring(0, questionIds.length - 1)
            recordQuestionIds.append(ids)
        }
        Observable.fromCallable {
            QuestionDatabaseDao.getInstance().queryQuestionByPaperIds(
                database, recordQuestionIds.toString()
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ questions ->
                questionArray = questions.sortedBy { recordQuestionIds.split(",").indexOf(it.id.toString()) }
                //遍历整套试题，有记录则使用记录，否则生成未作答记录
                for (i in questionArray.indices) {
                    val question = questionArray[i]
                    var isAnswered = false
                    // A saved record for a question marks that index answered, with its
                    // correctness and answer. The stored userAnswer and parentIdAll must be
                    // non-null because of the !! reads. Records are created only when recordList
                    // is non-null.
                    if (recordList != null) {
                        //将试题记录转移到本地变量 方便后期使用 如再次做题等
                        for (questionRecord in recordList) {
                            //获取记录的试题id 比对后得到原题对象
                            if (questionRecord.questionId == question.id
                            ) {
                                val questionOptionIsRight = questionRecord.isRight == 1
                                val answerQuestionRecordBean = AnswerQuestionRecordBean(
                                    questionOptionIsRight, true, questionRecord.userAnswer!!,
                                    question.id.toInt(), questionRecord.parentIdAll!!
                                )
                                answerQuestionRecordMap[i] = answerQuestionRecordBean
                                isAnswered = true
                                break
                            }
                        }
                        // Unmatched questions get a record with default values that holds only the
                        // question id, so every index has an entry before drawing.
                        val bean = AnswerQuestionRecordBean(questionId = question.id.toInt())
                        if (!isAnswered) {
                            answerQuestionRecordMap[i] = bean
                        }
                    }
                }


                // A stored position equal to the question count is pulled back to the last
                // question: 20 questions with position 20 start at index 19.
                if (questionArray.size > 0) {
                    currentItemIndex = currentIdx
                    if (questionArray.size == currentItemIndex) {
                        currentItemIndex -= 1
                    }

                    setQuestionResult(questionArray[currentItemIndex])
                }
            }

            )
    }

    /**
     * Marks the current in-memory record answered with the given result, then calls the paper
     * DAO's alreadyNum update for this paper on a separate thread. That write runs without waiting
     * for its result, and its errors are ignored.
     */
    protected open fun updatePractiseHistoryQuestionRecord(
        answerRight: Boolean,
        userAnswer: String
    ) {
        val answerQuestionRecordBean = currentAnswerQuestionRecord
        if (answerQuestionRecordBean != null) {
            answerQuestionRecordBean.isAnswer = true
            answerQuestionRecordBean.isRight = answerRight
            answerQuestionRecordBean.userAnswer = userAnswer
            answerQuestionRecordBean.parentIdAll = parentIdAll
        }
        Thread(Runnable {
            BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                .paperQuestionDao
                .updatePractiseHistoryAlreadyNum(getPaperQuestionId())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
        }).start()
    }

    /**
     * Replaces the current record and writes a paper record, plus an error record for a wrong
     * answer. questionId and currentItemIndex are copied into locals before the thread starts, so
     * a quick move to another question cannot change what gets written. parentIdAll and
     * chapterCode are still read on the thread.
     */
    protected open fun generateRecord(answer: String, answerRight: Boolean) {
        answerQuestionRecordMap[currentItemIndex] =
            AnswerQuestionRecordBean(
                answerRight, true, answer, questionId, parentIdAll
            )
        val questionId = questionId
        val currentItemIndex = currentItemIndex
        Thread(Runnable {
            val paperRecord = PaperRecord()
            val errorRecord = ErrorRecord()
            paperRecord.userId = PreferenceUtils.getInstance().getUserId().toLong()
            paperRecord.questionId = questionId.toLong()
            paperRecord.parentIdAll = parentIdAll
            paperRecord.isRight = if (answerRight) 1 else 0
            paperRecord.userAnswer = answer
            paperRecord.code = chapterCode
            paperRecord.mkQuestionId = paperQuestionId.toString()
            errorRecord.userId = PreferenceUtils.getInstance().getUserId().toLong()
            errorRecord.questionId = questionId.toLong()
            errorRecord.parentIdAll = paperRecord.parentIdAll
            errorRecord.isRight = if (answerRight) 1 else 0
            errorRecord.userAnswer = answer
            errorRecord.code = chapterCode
            // Only wrong answers go into the error records. Correct answers still produce a paper
            // record.
            if (!answerRight) {
                BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                    .errorRecordDao
                    .generateQuestionRecord(errorRecord)
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : CompletableObserver {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onComplete() {}

                        override fun onError(e: Throwable) {}
                    })
            }
            BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
                .paperRecordDao
                .generateQuestionRecord(paperRecord)
                .subscribeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {}

                    override fun onError(e: Throwable) {}
                })
            // Stores the answered question's index as the paper's serial number.
            updateMkQuestionSerialNumber(currentItemIndex)
        }).start()
    }

    /**
     * Open so a subclass can supply a different question database.
     */
    open fun getDatabase(): SQLiteDatabase? {
        return database
    }

    fun getPaperQuestionId(): Long {
        return paperQuestionId
    }

    open fun getQuestionSingle(): String {
        return single
    }

    /**
     * 获取当前所在题目索引中
     *
     * @return index
     */
    open fun getCurrentIndex(): Int {
        return currentItemIndex
    }

    /**
     * Advances one question, or opens the answer card when the last question is already showing.
     */
    open fun skipNextQuestionPage() {
        if (currentItemIndex + 1 < questionArray.size) setQuestionResult(questionArray[++currentItemIndex]) else showAnswerCardDialog()
    }

    /**
     * Guests are asked to log in and go no further. Logged-in users are asked to confirm when
     * fewer questions have a non-empty saved answer than the paper holds. An answer viewed with
     * viewAnswerBtn is saved as "" and counts as unanswered here.
     */
    open fun skipToExamResultPage() {
        //跳转考试结果页面 判断是否登录 是否做完全部试题
        if (!PreferenceUtils.getInstance().isLogin()) {
            AlertDialog.Builder(this@PaperAnswerQuestionActivity)
                .setTitle("您当前为游客登录")
                .setMessage("为保证您的权益，方便您购买课程进行同步，建议您进行登录/注册")
                .setPositiveButton("登录/注册") { dialog, which ->
                    LoginActivity.skipToLoginActivityPage(this@PaperAnswerQuestionActivity)
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                .create()
                .show()
            return
        }
        var questionRecordLength = 0
        for ((_, value) in answerQuestionRecordMap) {
            if (!TextUtils.isEmpty(value.userAnswer)) {
                questionRecordLength++
            }
        }
        if (questionRecordLength < questionArray.size) {
            AlertDialog.Builder(this@PaperAnswerQuestionActivity)
                .setMessage("您还有题目未做完，确定交卷吗")
                .setPositiveButton("确定") { dialog, which -> submitReport() }
                .setNegativeButton("取消") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
                .show()
            return
        }
        submitReport()
    }


    /**
     * Writes the paper's serial number for paperQuestionId without waiting for the write, and
     * ignores errors. It is called from worker threads in generateRecord and removeRecord.
     */
    fun updateMkQuestionSerialNumber(serialNumber: Int) {
        BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
            .paperQuestionDao
            .updatePaperQuestionSerialNumber(
                paperQuestionId,
                serialNumber
            )
            .subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
    }

    //交卷
    open fun submitReport() {
        BusinessDatabase.getInstance(this@PaperAnswerQuestionActivity)
            .paperQuestionDao
            .updateUncompletedPractiseHistory(
                paperQuestionId
            ).subscribeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {}
                override fun onComplete() {}

                override fun onError(e: Throwable) {}
            })
        val intent = Intent(this@PaperAnswerQuestionActivity, ExamResultActivity::class.java)
        intent.putExtra("chapterCode", code)
        intent.putExtra("studyMode", currentQuestionMode)
        intent.putExtra("mkQuestionId", paperQuestionId)
        intent.putExtra(ExamResultActivity.KEY_PAPER, true)
        intent.putExtra("topicTitle", title)
        intent.putExtra(KEY_QUESTION_SINGLE, single)
        intent.putExtra(KEY_PARENT_CHAPTER_CODE, parentChapterCode)
        startActivity(intent)
        finish()
    }

    /**
     * 获取章节id
     */
    val chapterCode: String
        get() = code

    /**
     * 获取当前试题模式
     *
     * @return int
     */
    val questionMode: Int
        get() = currentQuestionMode

    /**
     * Record for the current index, or null if the map has none.
     * updatePractiseHistoryQuestionRecord edits this object in place.
     */
    val currentAnswerQuestionRecord: AnswerQuestionRecordBean?
        get() = answerQuestionRecordMap[getCurrentIndex()]

    /**
     * Both buttons only close the dialog. The session continues either way.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(this)
            .setMessage(
                "是否需要退出本次练习"
            )
            .setNegativeButton("否") { dialog, which -> dialog.dismiss() }
            .setPositiveButton("是") { dialog, which ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Converts the chronometer text to seconds. Seven characters are read as H:MM:SS, so "1:02:03"
     * gives 3723, and five characters as MM:SS, so "12:34" gives 754. Any other length gives 0.
     */
    private val totalTime: Int
        get() {
            var totalTime = 0
            val timeStr = binding.tvAnswerTime.text.toString()
            if (timeStr.length == 7) {
                val hms = timeStr.split(":").toTypedArray()
                totalTime = hms[0].toInt() * 3600 + hms[1].toInt() * 60 + hms[2].toInt()
            } else if (timeStr.length == 5) {
                val ms = timeStr.split(":").toTypedArray()
                totalTime = ms[0].toInt() * 60 + ms[1].toInt()
            }
            return totalTime
        }


    /**
     * Walks up the chapter tree one level per query, each run on the io scheduler. Each level's
     * first row supplies the parentId for the next call, and the walk stops when a code has no
     * rows.
     */
    private fun getChapterList(itemCode: String, opt: String) {
        ListBeanDatabaseDao.getInstance()
            .getChapterListByCode(
                database, itemCode
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { listBeans ->
                if (listBeans.size > 0) {
                    val parentId = listBeans[0].parentId
                    if (optType == "collect") {
                        opt.equals("add")
                    }
                    getChapterList(parentId, opt)
                }
            }
    }

}
