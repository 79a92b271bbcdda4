/*
 * Builds the home screen as one RecyclerView backed by a ConcatAdapter of five adapters, fed from
 * a local SQLite question database, a Room business database and a network banner request, and
 * sends taps on list entries to other activities. initData builds the adapters and opens the
 * database. onResume and onSecondKeMuChanged then start the loads: question totals and accuracy
 * through getAllQuestionCount, getRecordCount and setQuestionCount, and the title, banner, special
 * entries and chapters through getHomePageListData. The current subject code, typeId,
 * defaultTypeId and defaultTypeName live in PreferenceUtils, where the loaders read them and the
 * click handlers and callbacks write them. Every query subscribes on the io scheduler and delivers
 * on the main thread, so adapter updates run on the UI thread.
 */
package com.syrovik.question.falvzyzgz.view.fragment

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.database.business.room.BusinessDatabase
import com.syrovik.question.falvzyzgz.database.business.room.entity.MkQuestion
import com.syrovik.question.falvzyzgz.database.business.room.entity.Records
import com.syrovik.question.falvzyzgz.database.question.DatabaseUtils
import com.syrovik.question.falvzyzgz.database.question.room.dao.KeMuDataBaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.ListBeanDatabaseDao
import com.syrovik.question.falvzyzgz.database.question.room.dao.SpecialDataBaseDao
import com.syrovik.question.falvzyzgz.database.question.room.entity.ListBean
import com.syrovik.question.falvzyzgz.database.question.room.entity.Special
import com.syrovik.question.falvzyzgz.databinding.FragmentTabQuestionBankBinding
import com.syrovik.question.falvzyzgz.entity.HomePageMultiItem
import com.syrovik.question.falvzyzgz.entity.KeMuBean
import com.syrovik.question.falvzyzgz.entity.QuestionTotalBean
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.BannerBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.LogUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.TimeUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.activity.AnswerQuestionActivity
import com.syrovik.question.falvzyzgz.view.activity.ChapterListActivity
import com.syrovik.question.falvzyzgz.view.activity.DiscoverActivity
import com.syrovik.question.falvzyzgz.view.activity.ListNumActivity
import com.syrovik.question.falvzyzgz.view.activity.MainActivity
import com.syrovik.question.falvzyzgz.view.activity.MainActivity.IKeMuChangedListener
import com.syrovik.question.falvzyzgz.view.activity.MemberCenterActivity
import com.syrovik.question.falvzyzgz.view.activity.PaperAnswerQuestionActivity
import com.syrovik.question.falvzyzgz.view.activity.PaperHistoryActivity
import com.syrovik.question.falvzyzgz.view.activity.PractiseHistoryActivity
import com.syrovik.question.falvzyzgz.view.activity.QuestionTypeSelectActivity
import com.syrovik.question.falvzyzgz.view.adapter.BannerAdapter
import com.syrovik.question.falvzyzgz.view.adapter.ChapterListAdapter
import com.syrovik.question.falvzyzgz.view.adapter.DataTotalAdapter
import com.syrovik.question.falvzyzgz.view.adapter.HomePageSpecialAdapter
import com.syrovik.question.falvzyzgz.view.adapter.VipChapterTitleLayoutAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 题库
 */
class TabHomePageFragment : BaseFragment<FragmentTabQuestionBankBinding>(), IKeMuChangedListener {
    /**
     * Opened in initData; every DAO query here reads through it, so any load that runs before
     * initData throws UninitializedPropertyAccessException.
     */
    private lateinit var database: SQLiteDatabase

    //当前二级科目的编号
    private var defaultSecondKeMuCode = ""

    private lateinit var dataTotalAdapter: DataTotalAdapter
    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var specialAdapter: HomePageSpecialAdapter
    private lateinit var chapterListAdapter: ChapterListAdapter
    private lateinit var vipChapterTitleAdapter: VipChapterTitleLayoutAdapter
    /**
     * Its child order (totals, specials, banner, VIP title, chapters) is the top-to-bottom order
     * of the sections on screen.
     */
    private lateinit var adapter: ConcatAdapter

    /**
     * Registered as a property initializer, which happens while the fragment is constructed, as
     * the Activity Result API requires. Only RESULT_OK rebinds the chapter rows, through
     * notifyDataSetChanged on the existing data with no new query; any other result code does
     * nothing.
     */
    private val startToAnswerQuestion =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                chapterListAdapter.notifyDataSetChanged()
            }
        }

    private var currentKeMuCode = ""

    override fun setLayoutViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTabQuestionBankBinding {
        return FragmentTabQuestionBankBinding.inflate(inflater, container, false)
    }

    /**
     * The title bar is routed to this fragment's onClick. No data is loaded here; the first load
     * comes from onResume.
     */
    override fun initData() {
        binding.rlTabHomeTitleBar.setOnClickListener(this)
        //初始化布局
        initRecyclerView()
        database = DatabaseUtils.getInstance().getDatabase(requireContext())
    }

    private fun initRecyclerView() {
        binding.rvHomePage.layoutManager = LinearLayoutManager(requireContext())

        //顶部练习题数量统计
        dataTotalAdapter = DataTotalAdapter(R.layout.item_home_page_type_chapter_title_layout)

        //banner
        bannerAdapter = BannerAdapter(R.layout.item_home_page_type_banner)
        // Each banner callback opens a fixed activity with no extras.
        bannerAdapter.setZsdClickerListener {
            startActivity(Intent(requireContext(), DiscoverActivity::class.java))
        }
        bannerAdapter.setZnzjClickerListener {
            startActivity(Intent(requireContext(), PaperHistoryActivity::class.java))
        }

        //特殊列表
        specialAdapter = HomePageSpecialAdapter(R.layout.item_home_page_type_special_layout)
        // The callback passes a code string. Six fixed labels each map to their own page. Any
        // other code is treated as a database special and force-unwrapped, so the adapter must
        // send a non-null Special with such codes or this throws NullPointerException.
        specialAdapter.setSpecialClickerListener { code, special ->
            when (code) {
                "会员中心" -> {
                    skipToVipCenterPage()
                }

                "我的收藏" -> {
                    skipToMyCollectionPage()
                }

                "我的笔记" -> {
                    skipToMyNotesPage()
                }

                "我的错题" -> {
                    skipToMyMistakesPage()
                }

                "每日一练" -> {
                    skipToEverydayPractisePage()
                }

                "练题历史" -> {
                    skipToPractiseHistoryPage()
                }

                else -> {
                    skipToChapterPage(special!!)
                }
            }
        }
        //题库列表
        chapterListAdapter = ChapterListAdapter(R.layout.item_chapter_list)
        chapterListAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val listBean = baseQuickAdapter.data[i] as ListBean

            // Positional destructuring binds ListBean's componentN values in declaration order, so
            // reordering ListBean's properties silently changes what lands in code, title,
            // isHaveChild and the count.
            val (_, code, _, title, _, _, isHaveChild, currentQuestionTotalCount) = listBean

            // Only the value 1 means children. Any other value, including 0, opens
            // ChapterListActivity instead of QuestionTypeSelectActivity.
            val hasChildren = isHaveChild == 1

            //重置
            PreferenceUtils.getInstance().typeId =
                PreferenceUtils.getInstance().defaultTypeId

            // The reset just above replaces any typeId left by skipToChapterPage or
            // buildSpecialData with the subject default, before the target screen reads it.
            val intent = Intent(
                requireContext(),
                if (hasChildren) QuestionTypeSelectActivity::class.java else ChapterListActivity::class.java
            ).apply {
                putExtra("topicCode", code)
                // Titles are stored encoded and are decoded here, so the receiving screen gets
                // display text.
                putExtra("topicTitle", AESUtils.decode(title))
                putExtra("questionTotalCount", currentQuestionTotalCount)
                // The "all" selector and the empty id list are fixed for this entry point. Only
                // the code, title, count and mode vary per row.
                putExtra("questionSingle", "all")
                putExtra("recordQuestionIds", "")
                //需要知道父级的类型编号,
                putExtra(
                    "parentChapterCode",
                    PreferenceUtils.getInstance().cacheKeMuCode
                )
                //用于统计总数
                putExtra(
                    "parentIdAll",
                    PreferenceUtils.getInstance().cacheKeMuCode
                )

                //出题模式
                putExtra("questionRecordMode", chapterListAdapter.getAnswerQuestionMode())

            }
            // Launched through the result launcher so that a RESULT_OK return refreshes the
            // chapter rows.
            startToAnswerQuestion.launch(intent)
        }

        //VIP 广告标题
        vipChapterTitleAdapter = VipChapterTitleLayoutAdapter(
            listOf(
                HomePageMultiItem("", 1)
            )
        )
        // Only the two buy views react. Child clicks on any other view id fall through the when
        // and are ignored.
        vipChapterTitleAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btnItemVipBuy, R.id.buyLayOut -> {
                    startActivity(Intent(requireContext(), MemberCenterActivity::class.java))
                }
            }
        }

        adapter = ConcatAdapter(
            dataTotalAdapter, specialAdapter, bannerAdapter,
            vipChapterTitleAdapter,
            chapterListAdapter
        )
        binding.rvHomePage.adapter = adapter
    }

    /**
     * The subject code and user id are read on the main thread before subscribing. The relation
     * query then runs on io. An empty result throws inside flatMap, so it reaches the error
     * consumer as a toast instead of creating a record. Otherwise a new MkQuestion is built and
     * inserted, and the subscriber opens the answer page for it.
     */
    private fun skipToEverydayPractisePage() {
        val keMuCode = PreferenceUtils.getInstance().cacheKeMuCode
        val userId = PreferenceUtils.getInstance().userId
        val mkQuestionDao = BusinessDatabase.getInstance(context).mkQuestionDao
        Single.fromCallable {
            ListBeanDatabaseDao.getInstance().queryEveryDayQuestionRelationList(database, keMuCode)
        }.flatMap { relations ->
            if (relations.isEmpty()) throw IllegalStateException("暂无试题")
            val addTime = TimeUtils.millisecondConvertFullDate(System.currentTimeMillis())
            val mkQuestion = MkQuestion()
            mkQuestion.userId = userId.toLong()
            mkQuestion.code = keMuCode
            mkQuestion.parentIdAll = keMuCode
            // substring(0, 10) keeps the first ten characters of the formatted time. A string
            // shorter than ten characters throws, and the error consumer shows that as a toast.
            mkQuestion.itemName = "每日一练" + addTime.substring(0, 10)
            mkQuestion.addTime = addTime
            // Each id is followed by a comma, so the ids 12 and 34 become "12,34," with a trailing
            // comma.
            mkQuestion.questionIds = relations.joinToString("") { "${it.questionId}," }
            mkQuestion.totalNum = relations.size
            // The insert's Single emits the new row id, which is copied into the same object so
            // the subscriber can pass a non-null id onward.
            mkQuestionDao.insertMkQuestion(mkQuestion).map { id -> mkQuestion.apply { this.id = id } }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mkQuestion ->
                context?.let { context ->
                    AnswerQuestionActivity.skipToAnswerQuestionPage(
                        context, keMuCode, mkQuestion.totalNum, PaperAnswerQuestionActivity.MODE_PRACTISE_STUDY, mkQuestion.itemName, -1, keMuCode,
                        mkQuestion.id!!, "everyDay", "", keMuCode, "", "", 0L
                    )
                }
            }, { toast(it.message ?: "暂无试题") })
    }

    /**
     * The special's typeCode serves as both topicCode and parentIdAll. Its typeId is written to
     * preferences before the activity starts, so the chapter screen sees it.
     */
    private fun skipToChapterPage(special: Special) {
        context?.let { context ->
            val intent = Intent(context, ChapterListActivity::class.java).apply {
                putExtra("topicCode", special.typeCode)
                putExtra("topicTitle", AESUtils.decode(special.typeName))
                putExtra("parentIdAll", special.typeCode)
            }
            PreferenceUtils.getInstance().typeId = special.typeId
            startActivity(intent)
        }
    }


    //统计记录
    private fun getRecordCount(totalCount: Int) {
        // Loads the answer records of the current user for the cached subject code. Each emission
        // recomputes the totals row.
        BusinessDatabase.getInstance(context).recordsDao.getQuestionListByItemCode(
            PreferenceUtils.getInstance().userId,
            PreferenceUtils.getInstance().cacheKeMuCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { questionList ->
                setQuestionCount(totalCount, questionList)
            }
    }

    /**
     * Every entry counts as answered, including null ones. Only isRight == 1 counts as right. The
     * ratio is rounded HALF_UP to two decimals before scaling by 100. For example, 2 right of 3
     * gives 0.67, then "67.00", and 3 of 4 gives "75.00". With no records the result is "0".
     */
    private fun setQuestionCount(totalCount: Int, questionList: List<Records?>) {
        var i = 0//已做题目
        var rightQuestionCount = 0//正确题目
        for (records in questionList) {
            i++
            if (records?.isRight == 1) {
                rightQuestionCount++
            }
        }
        val bigDecimal = if (i == 0) {
            BigDecimal.ZERO
        } else {
            BigDecimal(rightQuestionCount)
                .divide(BigDecimal(i), 2, RoundingMode.HALF_UP)
                .multiply(BigDecimal(100))
        }
        LogUtils.logInfo("----====0----： $i")

        val bean = QuestionTotalBean(totalCount, i, rightQuestionCount, bigDecimal.toString())

        // The totals adapter always holds exactly one row.
        val mutableList = mutableListOf(bean)
        dataTotalAdapter.setList(mutableList)
    }

    //跳转到会员中心页面
    private fun skipToVipCenterPage() {
        context?.let { context ->
            val intent = Intent(context, MemberCenterActivity::class.java)
            startActivity(intent)
        }
    }

    //我的收藏数据
    private fun skipToMyCollectionPage() {
        context?.let { context ->
            val intent = Intent(context, ListNumActivity::class.java).apply {
                putExtra("pageTitle", "我的收藏")
                putExtra("chapterCode", PreferenceUtils.getInstance().cacheKeMuCode)
                // The same list activity serves collections (1), notes (2) and mistakes (3). Only
                // this number and pageTitle tell them apart.
                putExtra("typeListNum", 1)
            }
            startActivity(intent)
        }
    }

    //我的错题
    private fun skipToMyMistakesPage() {
        context?.let { context ->
            val intent = Intent(context, ListNumActivity::class.java).apply {
                putExtra("pageTitle", "我的错题")
                putExtra("chapterCode", PreferenceUtils.getInstance().cacheKeMuCode)
                putExtra("typeListNum", 3)
            }
            startActivity(intent)
        }
    }

    // 跳转笔记页面
    private fun skipToMyNotesPage() {
        context?.let { context ->
            val startNoteIntent = Intent(context, ListNumActivity::class.java).apply {
                putExtra("pageTitle", "我的笔记")
                putExtra("chapterCode", PreferenceUtils.getInstance().cacheKeMuCode)
                putExtra("typeListNum", 2)
            }
            startActivity(startNoteIntent)
        }
    }


    //跳转到练题历史页面
    private fun skipToPractiseHistoryPage() {
        context?.let { context ->
            val startHistoryIntent = Intent(context, PractiseHistoryActivity::class.java)
            startActivity(startHistoryIntent)
        }
    }

    //获取全部的题目数量
    private fun getAllQuestionCount() {
        // The record query starts only after the total count arrives, so the totals row is built
        // once both values are known.
        ListBeanDatabaseDao.getInstance().getQuestionCount(
            database,
            PreferenceUtils.getInstance().cacheKeMuCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { totalCount ->
                //获取做题准确率
                getRecordCount(totalCount)
            }
    }


    /**
     * Stores the subject code, then starts four independent loads for banner, title, specials and
     * chapters. Their results can arrive in any order, and each one fills only its own adapter.
     */
    @Synchronized
    private fun getHomePageListData(secondKeMu: KeMuBean) {
        defaultSecondKeMuCode = secondKeMu.typeCode
        getHomePageBanner()
        loadTypeName(secondKeMu.typeCode)

        SpecialDataBaseDao.getInstance().getHomPageSpecialList(database, secondKeMu.typeCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                buildSpecialData(it)
            }
        getHomePageChapterList(secondKeMu)
    }

    //加载 科目名称
    private fun loadTypeName(keMuCode: String) {
        // Only the first matching row is used. An empty result leaves the current title and the
        // saved name unchanged.
        KeMuDataBaseDao.getInstance().queryTypeNameByCode(database, keMuCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.size > 0) {
                    val typeName = it[0].typeDesc
                    // The label shows decoded text, while the preference saved next keeps the raw
                    // encoded typeDesc. onResume later copies that value back into a KeMuBean.
                    binding.tvTabStudyTitle.text = AESUtils.decode(typeName)

                    //保存当前科目的名称
                    PreferenceUtils.getInstance().defaultTypeName = typeName
                }
            }
    }


    //构建 特殊栏目（ 如：每日一练、我的收藏等）
    private fun buildSpecialData(specialList: ArrayList<Special>) {
        //更新TypeId
        if (specialList.size > 0) {
            // typeId follows the first database special only when the list has rows. An empty list
            // keeps the previous typeId.
            PreferenceUtils.getInstance().typeId = specialList[0].typeId
        }

        // Five fixed entries are appended after the database rows and matched by label in the
        // click handler. The database rows fall through to its else branch.
        specialList.add(
            Special(typeName = "练题历史")
        )
        specialList.add(
            Special(typeName = "每日一练")
        )
        specialList.add(
            Special(typeName = "我的错题")
        )
        specialList.add(
            Special(typeName = "我的收藏")
        )
        specialList.add(
            Special(typeName = "我的笔记")
        )
        // The adapter receives a one-element list whose single item is the whole special list.
        val mutableList = mutableListOf(specialList)
        specialAdapter.setList(mutableList)
    }

    //根据 科目 和 试题类型 查询章节数据
    private fun getHomePageChapterList(secondKeMu: KeMuBean) {
        // Uses defaultTypeId from preferences. After a subject change, initDefaultTypeId updates
        // that value before this query is issued.
        ListBeanDatabaseDao.getInstance().getHomePageChapterList(
            database, secondKeMu.typeCode, PreferenceUtils.getInstance().defaultTypeId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                chapterListAdapter.setList(it)
            }
    }

    //请求 Banner
    private fun getHomePageBanner() {
        // The banner list is replaced only when the response is non-null and its success flag is
        // set. A failed response leaves the old banner in place, and an HTTP failure shows the
        // error message as a toast.
        CommonNetworkRequestUtils.getInstance().relationActivity(requireActivity())
            .getService(
                APIService::class.java
            )
            .getBanner("dsfks_home_banner")
            .compose(
                CommonNetworkRequestUtils.getInstance().schedulersTransform(

                    object : BaseObserver<BaseBean<List<BannerBean>>>() {
                        override fun onSuccess(data: BaseBean<List<BannerBean>>?) {
                            data?.apply {
                                if (success) {
                                    bannerAdapter.setList(data.data)
                                }
                            }
                        }

                        override fun onFail(e: HandleHttpException.ResponseException) {
                            toast(e.msg)
                        }
                    }
                )
            )
    }

    companion object {
        const val KEY_CODE_SECOND_KE_MU = "codeSecondKeMu"

    }


    /**
     * 点击 重新选择科目
     */
    override fun onClick(v: View) {
        // The cast assumes the host activity is MainActivity. Any other host makes a title-bar
        // click throw ClassCastException.
        super.onClick(v)
        when (v.id) {
            R.id.rlTabHomeTitleBar -> {
                (requireActivity() as MainActivity).showKeMuPopup(binding.rlTabHomeTitleBar)
            }
        }

    }


    /**
     * The default type is saved before getHomePageListData runs, so the chapter query uses the new
     * subject's default. With no specials the old default stays.
     */
    private fun initDefaultTypeId(keMuBean: KeMuBean) {
        SpecialDataBaseDao.getInstance().getHomPageSpecialList(
            database, keMuBean.typeCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                //保存默认的试题类型
                if (it.isNotEmpty()) PreferenceUtils.getInstance().defaultTypeId = it[0].typeId
                getHomePageListData(keMuBean)
                getAllQuestionCount()
            }
    }

    /**
     * cacheKeMuCode is written before initDefaultTypeId, so the loads that its callback starts
     * read the new subject code.
     */
    override fun onSecondKeMuChanged(keMuBean: KeMuBean) {
        PreferenceUtils.getInstance().cacheKeMuCode = keMuBean.typeCode
        //科目改变后默然的试题类型也要更新
        initDefaultTypeId(keMuBean)

        currentKeMuCode = keMuBean.typeCode
        //本地记住选择的科目编码
        PreferenceUtils.getInstance().cacheKeMuCode = keMuBean.typeCode
        PreferenceUtils.getInstance().defaultTypeCode = keMuBean.typeCode
        PreferenceUtils.getInstance().defaultTypeName = keMuBean.typeDesc
    }


    //刷新 试题类型和科目数据
    override fun onResume() {
        super.onResume()
        // The subject is rebuilt from preferences on every resume, so returning from any opened
        // screen reloads the totals and all home sections.
        val secondKeMu = KeMuBean()
        secondKeMu.typeCode = PreferenceUtils.getInstance().cacheKeMuCode
        secondKeMu.typeDesc = PreferenceUtils.getInstance().defaultTypeName

        getAllQuestionCount()
        getHomePageListData(secondKeMu)
    }

    //刷新试题类型
    private fun updateCurrentQuestionMode() {
        vipChapterTitleAdapter.updateCurrentModeText()
    }

}
