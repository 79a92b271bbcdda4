/*
 * Shows how many questions of each type a topic holds and opens the answer screen filtered to the
 * type the user picks. initData copies the launching intent's extras into fields, opens the
 * question database and starts several async loads. One load looks up the topic's question
 * relations and then counts questions per type, which fills in or hides three buttons. Other loads
 * count answered, wrong and collected records for the current user and this topic. Each button's
 * click passes the same extras on, plus a question type that matches the filter used for its
 * count.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.QuestionDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.entity.ListQuestionRelation
import com.syrovik.question.falvzyzgz.databinding.ActivityQuestionTypeSelectBinding
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class QuestionTypeSelectActivity :
    BaseActivity<ActivityQuestionTypeSelectBinding>() {
    /**
     * Total question count from the intent, shown in totalNum and passed on as questionTotalCount.
     */
    private var count = 0
    private var code = ""
    private var completeNum = 0
    private var title=""
    private var alreadyNum = 0
    /**
     * Comma-joined chain of ancestor chapter ids; the current code is appended to it when the
     * answer screen is launched.
     */
    private var parentIdAll = ""
    /**
     * Question ids passed to the relation query and forwarded unchanged as recordQuestionIds.
     */
    private var submitQuestionIds = ""
    private var questionSingle = ""
    private var parentChapterCode = ""
    private var mode = 0
    private var recordLength = 0
    /**
     * Holds the size of the most recently finished per-type query, so its value depends on which
     * of the three async queries completed last.
     */
    private var typeTotal = 0
    private var wdtTotal=0
    /**
     * Opened in initData before any query runs; the per-type and relation callables read it from a
     * background thread.
     */
    private var database: SQLiteDatabase? = null


    override fun setLayoutViewBinding(): ActivityQuestionTypeSelectBinding {
        return ActivityQuestionTypeSelectBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires; the three type buttons all launch through it.
     */
    private val startToAnswerQuestion: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        result.resultCode
    }

    @SuppressLint("CheckResult")
    fun loadQuestionRecord() {
        // Unlike the two loads below, this one sets no subscribeOn, and it has no error consumer.
        // A null list leaves alreadNum showing whatever it held before.
        BusinessDatabase.getInstance(baseContext).recordsDao
            .getQuestionListByItemCode(PreferenceUtils.getInstance().userId, code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { list ->
                list?.let {
                    // Replaces the count read from the intent with the number of records actually
                    // stored for this user and topic.
                    alreadyNum = it.size
                    binding.alreadNum.text = "" + alreadyNum
                }
            })
    }
    @SuppressLint("CheckResult")
    fun loadErrorQuestionRecord() {
        BusinessDatabase.getInstance(this).errorRecordDao
            .getErrorQuestionList(PreferenceUtils.getInstance().userId, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { list ->
                binding.errorNum.text = "" + list.size
            }, Consumer { throwable -> throwable.message?.toast() })
    }
    @SuppressLint("CheckResult")
    fun loadCollectQuestionRecord(){
        BusinessDatabase.getInstance(this).collectionDao
            .getCollectionList(PreferenceUtils.getInstance().userId, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { list ->
                binding.collectNum.text = "" + list.size
            }, Consumer { throwable -> throwable.message?.toast() })
    }

    /**
     * The first step of a two-stage load. It fetches the relation rows for the topic, joins their
     * question ids, then runs one count query per question type.
     */
    @SuppressLint("CheckResult")
    fun loadQuestionType(code: String) {
        var qIds = StringBuilder()
        Observable.fromCallable { ListBeanDatabaseDao.getInstance().queryQuestionRelationList(database, code, submitQuestionIds) }
            .compose(
                CommonNetworkRequestUtils.getInstance().schedulersTransform(object :
                    BaseObserver<List<ListQuestionRelation>>() {
                    override fun onSuccess(data: List<ListQuestionRelation>?) {
                        // For a null or empty relation list no per-type query runs, so the buttons
                        // keep their layout text and stay visible.
                        if (!data.isNullOrEmpty()) {
                            for (index in 0 until data.size) {
                                // Builds a comma-separated id list; for relations with question
                                // ids 5, 8 and 9 the result is "5,8,9", with no trailing comma.
                                qIds.append(data[index].questionId)
                                if (index < data.size - 1) {
                                    qIds.append(",")
                                }
                            }
                            // The three type filters are "1", "2,3" and "4", and they match the
                            // questionType extras the buttons send later. The three queries run
                            // independently, so the buttons may update in any order.
                            loadSingleByIds(qIds.toString(),"1");
                            loadSingleByIds(qIds.toString(),"2,3");
                            loadSingleByIds(qIds.toString(),"4");
                        }
                    }

                    // The empty handler means a failed relation lookup leaves all three buttons
                    // unchanged.
                    override fun onFail(e: HandleHttpException.ResponseException) {
                    }
                })
            )
    }
    /**
     * Counts the questions among qids that match questionType. It labels the matching button with
     * the count and hides the button when the count is zero. For example, 12 matches on "1" gives
     * "单选题(12)".
     */
    fun loadSingleByIds(qids:String,questionType:String){
        var btnTxt = ""
        Observable.fromCallable {
            QuestionDatabaseDao.getInstance().queryQuestionByIds(
                database,
                qids,
                questionType
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { t ->
                typeTotal = t.size
                if (questionType=="1"){
                    btnTxt="单选题"
                    binding.btnSingleBtn.text = btnTxt + "(" + typeTotal + ")"
                    if(t.size==0){
                        binding.btnSingleBtn.visibility=View.GONE
                    }
                }else if(questionType=="2,3"){
                    btnTxt="多选题"
                    binding.btnMultiBtn.text = btnTxt + "(" + typeTotal + ")"
                    if(t.size==0){
                        binding.btnMultiBtn.visibility=View.GONE
                    }
                }else{
                    btnTxt="材料题"
                    binding.btnCaiLiaoBtn.text = btnTxt + "(" + typeTotal + ")"
                    if(t.size==0){
                        binding.btnCaiLiaoBtn.visibility=View.GONE
                    }
                }
            })
    }
    override fun initData() {
        initTitleBar("题型选择", true,false)
        // Must be set before loadQuestionType, because the background callables read this field.
        database = DatabaseUtils.getInstance().getDatabase(this)
        // The !! on each string extra means a caller that omits topicTitle, topicCode,
        // parentIdAll, parentChapterCode, recordQuestionIds or questionSingle makes this activity
        // throw here.
        title=intent.getStringExtra("topicTitle")!!
        count=intent.getIntExtra("questionTotalCount",0)
        alreadyNum=intent.getIntExtra("recordQuestionIds",0)
        code=intent.getStringExtra("topicCode")!!
        completeNum=intent.getIntExtra("currentIndexId",0)
        parentIdAll=intent.getStringExtra("parentIdAll")!!
        mode=intent.getIntExtra("questionRecordMode",0)
        parentChapterCode=intent.getStringExtra("parentChapterCode")!!
        recordLength=intent.getIntExtra("recordLength",0)
        submitQuestionIds=intent.getStringExtra("recordQuestionIds")!!
        questionSingle=intent.getStringExtra("questionSingle")!!
        binding.showTitle.text=title
        binding.totalNum.text=""+count
        // The four loads are started only after every field they read (code, submitQuestionIds,
        // database) has been filled from the intent.
        loadQuestionType(code)
        loadQuestionRecord()
        loadErrorQuestionRecord()
        loadCollectQuestionRecord()
        binding.btnSingleBtn.setOnClickListener(this)
        // The single-choice button alone gets this explicit green background; the other two keep
        // their layout styling.
        binding.btnSingleBtn.setBackgroundColor(Color.parseColor("#4CAF50"))
        binding.btnMultiBtn.setOnClickListener(this)
        binding.btnCaiLiaoBtn.setOnClickListener(this)
        // These lambda listeners replace the listeners set with this just above, so a click runs
        // only the lambda.
        binding.btnSingleBtn.setOnClickListener {
            val intent =  Intent(this, AnswerQuestionActivity::class.java)
            intent.putExtra("topicCode",code)///试题code
            intent.putExtra("currentIndexId",completeNum)//开始序号，表示从第几道题开始
            intent.putExtra("topicTitle", this@QuestionTypeSelectActivity.title)//界面顶部的标题
            // Appends this topic to the chain; with parentIdAll "a,b" and code "c" the extra
            // becomes "a,b,c".
            intent.putExtra("parentIdAll", "$parentIdAll,$code")//上一级章节节点ID
            intent.putExtra("questionTotalCount", count)//考卷或者是试题总数
            // The mode is always the practise-study mode here, whatever questionRecordMode this
            // activity received.
            intent.putExtra("questionRecordMode", PaperAnswerQuestionActivity.MODE_PRACTISE_STUDY)//界面显示模式
            intent.putExtra("parentChapterCode", parentChapterCode)//上一级权限节点ID
            intent.putExtra("recordLength", recordLength)//历史答题记录
            intent.putExtra("recordQuestionIds", submitQuestionIds)//答题IDS
            intent.putExtra("questionSingle", "all")
            // Must match the filter used for the single-choice count, or the answer screen would
            // show a different set than the button's number.
            intent.putExtra("questionType", "1")
            startToAnswerQuestion.launch(intent)
        }
        binding.btnMultiBtn.setOnClickListener {
            val intent =  Intent(this, AnswerQuestionActivity::class.java)
            intent.putExtra("topicCode",code)///试题code
            intent.putExtra("currentIndexId",completeNum)//开始序号，表示从第几道题开始
            intent.putExtra("topicTitle", this@QuestionTypeSelectActivity.title)//界面顶部的标题
            intent.putExtra("parentIdAll", "$parentIdAll,$code")//上一级章节节点ID
            intent.putExtra("questionTotalCount", count)//考卷或者是试题总数
            intent.putExtra("questionRecordMode", PaperAnswerQuestionActivity.MODE_PRACTISE_STUDY)//界面显示模式
            intent.putExtra("parentChapterCode", parentChapterCode)//上一级权限节点ID
            intent.putExtra("recordLength", recordLength)//历史答题记录
            intent.putExtra("recordQuestionIds", submitQuestionIds)//答题IDS
            intent.putExtra("questionSingle", "all")
            // "2,3" passes both multi-choice type codes as one comma-joined value, the same string
            // used for the multi-choice count.
            intent.putExtra("questionType", "2,3")
            startToAnswerQuestion.launch(intent)
        }
        binding.btnCaiLiaoBtn.setOnClickListener {
            val intent =  Intent(this, AnswerQuestionActivity::class.java)
            intent.putExtra("topicCode",code)///试题code
            intent.putExtra("currentIndexId",completeNum)//开始序号，表示从第几道题开始
            intent.putExtra("topicTitle", this@QuestionTypeSelectActivity.title)//界面顶部的标题
            intent.putExtra("parentIdAll", "$parentIdAll,$code")//上一级章节节点ID
            intent.putExtra("questionTotalCount", count)//考卷或者是试题总数
            intent.putExtra("questionRecordMode", PaperAnswerQuestionActivity.MODE_PRACTISE_STUDY)//界面显示模式
            intent.putExtra("parentChapterCode", parentChapterCode)//上一级权限节点ID
            intent.putExtra("recordLength", recordLength)//历史答题记录
            intent.putExtra("recordQuestionIds", submitQuestionIds)//答题IDS
            intent.putExtra("questionSingle", "all")
            // Pairs with the "4" count query behind the material-question button.
            intent.putExtra("questionType", "4")
            startToAnswerQuestion.launch(intent)
        }
    }

    override fun onBack() {
        // Runs the base back handling first and then closes this screen explicitly.
        super.onBack()
        finish()
    }
}
