/*
 * Shows one course that arrives as JSON in an intent extra: its price, its study count and three
 * pages (introduction, outline, teachers) in a ViewPager2 tied to a TabLayout. Clicks are routed
 * to the contact screen, a subject-switch dialog, or a purchase. A purchase requires login,
 * creates an order through OrderHelper and opens the payment page through an activity-result
 * launcher. Both a confirmed subject switch and a reported successful payment rerun initData, so
 * initData must rebuild the fragments, adapter, mediator and tabs from scratch each time. Video
 * plays in an embedded Jzvd player that is released on pause.
 */
package com.syrovik.question.falvzyzgz.view.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jzvd.Jzvd
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.ActivityCourseDetailBinding
import com.syrovik.question.falvzyzgz.network.entity.KeMuCourseBean
import com.syrovik.question.falvzyzgz.network.entity.OrderBean
import com.syrovik.question.falvzyzgz.utils.ConstantUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import com.syrovik.question.falvzyzgz.view.fragment.CourseIntroduceFragment
import com.syrovik.question.falvzyzgz.view.fragment.CourseListFragment
import com.syrovik.question.falvzyzgz.view.fragment.CourseTeacherFragment
import com.syrovik.question.falvzyzgz.view.helper.ACommonConfirmMode
import com.syrovik.question.falvzyzgz.view.helper.OrderHelper
import com.syrovik.question.falvzyzgz.widget.dialog.CourseKemuSwitchDialog

class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>() {

    companion object {
        /**
         * This is the intent extra that initData parses; switchKeMu overwrites it before calling
         * initData again.
         */
        const val KEY_COURSE_DATA_JSON_STRING = "courseDataJsonString"
    }

    /**
     * The order of these titles must match the fragment order built in initData: introduction,
     * outline, then teachers.
     */
    private val tabTitles = listOf("课程介绍", "课程大纲", "老师介绍")

    private lateinit var course: KeMuCourseBean
    private lateinit var adapter: CourseDetailPagerAdapter
    private lateinit var fragments: ArrayList<Fragment>
    /**
     * The mediator is kept so that a repeat call to initViewPager can detach the old one before a
     * new one is attached.
     */
    private var mediator: TabLayoutMediator? = null
    
    override fun setLayoutViewBinding() = ActivityCourseDetailBinding.inflate(layoutInflater)

    override fun initData() {
        val courseJsonData = intent.getStringExtra(KEY_COURSE_DATA_JSON_STRING)
        courseJsonData?.let {
            course = Gson().fromJson(it, KeMuCourseBean::class.java)
            // The course's classParentId is stored in preferences as videoCode.
            PreferenceUtils.getInstance().videoCode = course.classParentId
            // For example, a salePrice of 99 shows as "￥99", and a saleNum of 120 shows as
            // "120人学习".
            binding.tvCourseDetailPrice.text = "￥${course.salePrice}"
            binding.tvCourseDetailStudyCount.text = "${course.saleNum}人学习"
            fragments = ArrayList()
            fragments.add(CourseIntroduceFragment.newInstance(course.introduce))
            fragments.add(CourseListFragment.newInstance(course.classParentId, course.className, course.salePrice))
            // A null teacher list is passed as an empty string; otherwise the list is serialised
            // back to JSON for the fragment.
            val teacherJson = if (course.videoTeacherDtoList == null) "" else Gson().toJson(course.videoTeacherDtoList)
            fragments.add(CourseTeacherFragment.newInstance(teacherJson))
        }
        initViewPager()
        // initTab must run after the mediator is attached, because attach clears the TabLayout and
        // adds untitled tabs (its configure callback is empty); initTab then replaces those with
        // the titled tabs.
        initTab()
        // The activity itself is the click listener, and onClick dispatches by view id.
        binding.tvCourseDetailContactService.setOnClickListener(this)
        binding.tvCourseDetailSwitchKeMu.setOnClickListener(this)
        binding.tvCourseDetailBuy.setOnClickListener(this)
    }

    private fun initViewPager() {
        adapter = CourseDetailPagerAdapter(this, fragments)
        binding.viewPagerCourseDetail.adapter = adapter
        // Swiping is disabled, so pages change only through the tabs.
        binding.viewPagerCourseDetail.isUserInputEnabled = false
        binding.viewPagerCourseDetail.currentItem = 0
        // A limit of 3 keeps all three pages alive at once.
        binding.viewPagerCourseDetail.offscreenPageLimit = 3
        mediator?.detach()
        mediator = TabLayoutMediator(binding.tlCourseDetail, binding.viewPagerCourseDetail) { _, _ -> }.apply { attach() }
    }

    private fun initTab() {
        binding.tlCourseDetail.removeAllTabs()
        for (tabTitle in tabTitles) {
            val tabItem = binding.tlCourseDetail.newTab()
            tabItem.text = tabTitle
            binding.tlCourseDetail.addTab(tabItem)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvCourseDetailContactService -> skipToContactServicePage()
            R.id.tvCourseDetailSwitchKeMu -> switchKeMu()
            R.id.tvCourseDetailBuy -> doBuyCourse()
        }
    }

    /**
     * Loads the given URL and title into the embedded player in normal-screen mode and starts
     * playback right away.
     */
    fun startPlayVideo(videoUrl: String, title: String) {
        // Set up the video player with the provided video URL and title
        binding.videoPlayer.setUp(videoUrl, title, Jzvd.SCREEN_NORMAL)
        binding.videoPlayer.backButton.visibility = View.VISIBLE

        // Set up the back button click listener
        binding.videoPlayer.backButton.setOnClickListener {
            try {
                // With no current player, or one in normal screen, back leaves the activity; in
                // any other screen mode Jzvd.backPress handles it instead.
                if (Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD.screen == Jzvd.SCREEN_NORMAL) {
                    finish()
                } else {
                    Jzvd.backPress()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Start playing the video
        binding.videoPlayer.startVideo()
    }

    private fun doBuyCourse() {
        // Guests get a dialog offering login, and the return stops any order from being created.
        if (!PreferenceUtils.getInstance().isLogin) {
            AlertDialog.Builder(this)
                .setTitle("您当前为游客登录")
                .setMessage("为保证您的权益，方便您购买课程进行同步，建议您进行登录/注册")
                .setPositiveButton("登录/注册") { dialog, _ ->
                    skipToLoginActivity()
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
            return
        }

        val orderHelper = OrderHelper()
        // The order title is TITLE_ORDER_PREFIX followed by the course name; the same 3 is also
        // passed to the payment page.
        orderHelper.generateOrder(
            ConstantUtils.TITLE_ORDER_PREFIX + course.className,
            course.appHomePicUrl,
            course.classParentId,
            course.salePrice,
            3,
            null,
            object : OrderHelper.IOrderListener {
                override fun onGenerateOrderSuccess(waitingPayOrderBean: OrderBean) {
                    // Launching through activityResultLauncher sends the payment result back to
                    // this activity.
                    WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(
                        activityResultLauncher,
                        this@CourseDetailActivity,
                        3,
                        waitingPayOrderBean
                    )
                }
            })
    }

    private fun switchKeMu() {
        PreferenceUtils.getInstance().videoCode = course.classParentId
        val dialog = CourseKemuSwitchDialog.create(this).setListener(object : ACommonConfirmMode() {
            override fun onConfirm() {
                super.onConfirm()
                // The intent extra is replaced with the stored courseDetail value, and initData
                // then reparses it and rebuilds the pages and tabs.
                intent.putExtra(KEY_COURSE_DATA_JSON_STRING, PreferenceUtils.getInstance().courseDetail)
                initData()
            }
        })
        dialog.setCourse(course).show()
    }

    fun skipToLoginActivity() = startActivity(Intent(this, LoginActivity::class.java))

    private fun skipToContactServicePage() = startActivity(Intent(this, ContactServiceActivity::class.java))


    /**
     * The adapter returns the prebuilt fragment instances by position, and the list's size sets
     * the page count.
     */
    class CourseDetailPagerAdapter(fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    /**
     * The launcher is registered in a property initializer so that it exists before the activity
     * starts, which registerForActivityResult requires. Only RESULT_OK with orderPaymentResultFlag
     * set to true reloads the page.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                if (it.getBooleanExtra("orderPaymentResultFlag", false)) {
                    initData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar is set to black again on every resume.
        setStatusBar(R.color.black, false)
    }

    override fun onBackPressed() {
        // When Jzvd.backPress returns true it has handled the back press (for example, by leaving
        // full screen), so the activity stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // All players are released on pause, so playback stops whenever the screen leaves the
        // foreground.
        Jzvd.releaseAllVideos()
    }

}
