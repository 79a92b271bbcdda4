/*
 * Shows a course's chapters and their videos inside CourseDetailActivity, and sends each tap
 * either to playback or to a purchase flow. initData reads the course id, price and name from the
 * arguments that newInstance sets, fetches the course detail list, and passes it to setCourseList,
 * which rebuilds every chapter row from scratch. Bought videos play through the host activity.
 * Unbought ones open buyCourse, which asks a guest to log in or a logged-in user to buy, and
 * generateCourseOrder then opens the payment page through activityResultLauncher. A successful
 * payment result calls initData again, so the list is rebuilt with the new purchase state.
 */
package com.syrovik.question.falvzyzgz.view.fragment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.FragmentCourseListBinding
import com.syrovik.question.falvzyzgz.network.NetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.CourseBean
import com.syrovik.question.falvzyzgz.network.entity.CourseDetailBean
import com.syrovik.question.falvzyzgz.network.entity.OrderBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.ConstantUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.activity.CourseDetailActivity
import com.syrovik.question.falvzyzgz.view.activity.WaitToPaymentOrderActivity
import com.syrovik.question.falvzyzgz.view.base.BaseFragment
import com.syrovik.question.falvzyzgz.view.helper.OrderHelper
import top.androidman.SuperButton

/**
 * 描述 课程章节目录
 *
 */
class CourseListFragment : BaseFragment<FragmentCourseListBinding?>() {
    /**
     * These three fields are set only from the arguments in initData, and later feed the order
     * built in generateCourseOrder; getString gives null for any key that was never put.
     */
    private var courseId: String? = ""
    private var price: String? = ""
    private var courseName: String? = null

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseListBinding {
        return FragmentCourseListBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        if (arguments != null) {
            courseId = arguments!!.getString(KEY_COURSE_ID)

            price = arguments!!.getString(KEY_COURSE_PRICE)

            courseName = arguments!!.getString(KEY_COURSE_NAME)

            // The request is tied to the host activity, and the observer is wrapped by
            // schedulersTransform before use; a success goes straight to setCourseList, while a
            // failure only prints and toasts the message, so the list already shown is kept.
            NetworkRequestUtils.getInstance().relationActivity(requireActivity()).getService(
                APIService::class.java).getCourseDetail(courseId).compose(
                NetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<List<CourseDetailBean>>?>() {
                    override fun onSuccess(data: BaseBean<List<CourseDetailBean>>?) {
                        setCourseList(data)
                    }

                    override fun onFail(e: HandleHttpException.ResponseException?) {
                        e!!.printStackTrace()
                        toast(e.msg)
                    }
                }))
        }
    }

    private fun setCourseList(data: BaseBean<List<CourseDetailBean>>?) {
        // Clearing first lets this method run again, for example after a payment, without
        // appending a second copy of every chapter.
        binding!!.llCourseListContent.removeAllViews()

        if (data != null) {
            val courseList = data.data
            if ((activity != null) && courseList.isNotEmpty()) {
                // Auto-play looks only at the first video in the first sub-list of the first
                // chapter, and playVideo ignores it unless that video is bought, so nothing starts
                // for an unbought first video.
                if ((courseList[0].fourClassifyIdDtoList != null)
                    && courseList[0].fourClassifyIdDtoList!!.isNotEmpty()
                    && (courseList[0].fourClassifyIdDtoList!![0].dictVideoInfoIdDtoList != null)
                    && courseList[0].fourClassifyIdDtoList!![0].dictVideoInfoIdDtoList!!.isNotEmpty()
                ) {
                    //自动播放第一集
                    playVideo(courseList[0].fourClassifyIdDtoList!![0].dictVideoInfoIdDtoList!![0])
                }
            }

            //构建列表
            for (i in courseList.indices) {
                val courseParentItemView =
                    layoutInflater.inflate(R.layout.item_course_detail_course,
                        binding!!.llCourseListContent,
                        false)
                val tvItemCourseTitle = courseParentItemView.findViewById<TextView>(R.id.tvItemCourseTitle)
                tvItemCourseTitle.text = courseList[i].threeClassifyName
                val llItemCourseListContent =
                    courseParentItemView.findViewById<LinearLayout>(R.id.llItemCourseListContent)
                // Tapping a chapter title switches its video container between VISIBLE and GONE;
                // the starting state comes from the item layout.
                tvItemCourseTitle.setOnClickListener {
                    llItemCourseListContent.visibility =
                        if (llItemCourseListContent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                // For each chapter only the first entry of fourClassifyIdDtoList is rendered. A
                // chapter whose list is null or empty keeps just its title row, and orEmpty turns
                // a null video list into zero rows.
                if (courseList[i].fourClassifyIdDtoList != null && courseList[i].fourClassifyIdDtoList!!.isNotEmpty()) {
                    llItemCourseListContent.removeAllViews()
                    val videoList = courseList[i].fourClassifyIdDtoList!![0].dictVideoInfoIdDtoList.orEmpty()
                    for (j in videoList.indices) {
                        val courseChildItemView =
                            layoutInflater.inflate(R.layout.item_course_detail_course_list,
                                llItemCourseListContent,
                                false)
                        val tvItemCourseListCourseName =
                            courseChildItemView.findViewById<TextView>(R.id.tvItemCourseListCourseName)
                        tvItemCourseListCourseName.text = videoList[j].videoName
                        val tvItemCourseListCourseTime =
                            courseChildItemView.findViewById<TextView>(R.id.tvItemCourseListCourseTime)
                        tvItemCourseListCourseTime.text = "时长：" + videoList[j].videoHms
                        val btnItemCourseListBuy =
                            courseChildItemView.findViewById<SuperButton>(R.id.btnItemCourseListBuy)
                        // The buy button is shown exactly when the click handler below would route
                        // to buyCourse instead of playing.
                        btnItemCourseListBuy.visibility =
                            if (videoList[j].isBuy) View.GONE else View.VISIBLE
                        //点击视频：已购买则播放，否则提示购买
                        courseChildItemView.setOnClickListener {
                            if (videoList[j].isBuy) {
                                //播放视频
                                playVideo(videoList[j])
                            } else {
                                //弹窗提示购买视频
                                buyCourse()
                            }
                        }
                        llItemCourseListContent.addView(courseChildItemView)
                    }
                }

                binding!!.llCourseListContent.addView(courseParentItemView)
            }
        }
    }

    /**
     * 购买课程
     */
    private fun buyCourse() {
        // Guests are sent to login through the host activity, which is cast to
        // CourseDetailActivity, so hosting this fragment elsewhere would throw; only logged-in
        // users reach the purchase dialog.
        if (!PreferenceUtils.getInstance().isLogin) {
            AlertDialog.Builder(requireContext())
                .setTitle("您当前为游客登录")
                .setMessage("为保证您的权益，方便您购买课程进行同步，建议您进行登录/注册")
                .setPositiveButton("登录/注册") { dialog: DialogInterface, _: Int ->
                    if (activity != null) {
                        (activity as CourseDetailActivity).skipToLoginActivity()
                    }
                    dialog.dismiss()
                }
                .setNegativeButton("取消") { dialog: DialogInterface?, _: Int -> dialog!!.dismiss() }
                .create()
                .show()
        } else {
            // The purchase dialog stays open while the order is being created, and
            // generateCourseOrder dismisses it only once the order succeeds.
            AlertDialog.Builder(requireContext())
                .setTitle("该章节为付费内容，请购买后观看")
                .setMessage("购买后再有效期内容可以无限制观看此课程")
                .setPositiveButton("购买") { dialog: DialogInterface, _: Int ->
                    generateCourseOrder(dialog)
                }
                .setNegativeButton("取消") { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .create()
                .show()
        }
    }

    /**
     * 生成课程订单
     */
    private fun generateCourseOrder(dialog: DialogInterface) {
        // The order title is ConstantUtils.TITLE_ORDER_PREFIX followed by the course name, and the
        // price falls back to an empty string when null. The same value 3 passed here is passed
        // again to the payment page, and only the success callback is implemented.
        OrderHelper().generateOrder(ConstantUtils.TITLE_ORDER_PREFIX + courseName,
            "",
            courseId.toString(),
            price ?: "",
            3,
            null,
            object : OrderHelper.IOrderListener {
                override fun onGenerateOrderSuccess(order: OrderBean?) {
                    dialog.dismiss()
                    // The payment page is launched through activityResultLauncher, so its result
                    // returns to this fragment and can trigger the reload.
                    WaitToPaymentOrderActivity.skipToWaitToPaymentOrderPage(activityResultLauncher,
                        context,
                        3,
                        order)
                }
            })
    }

    /**
     * 播放指定课程视频
     */
    private fun playVideo(currentCourse: CourseBean) {
        // Plays only bought videos and only while attached to an activity, so callers such as the
        // auto-play in setCourseList need not check isBuy themselves.
        if (activity != null && currentCourse.isBuy)
        //开始播放
            (requireActivity() as CourseDetailActivity).startPlayVideo(currentCourse.videoUrl, currentCourse.videoName)
    }

    /**
     * 获取订单支付结果
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // The launcher is created in a property initializer, so it is registered during
            // construction, before the fragment is created, as AndroidX requires. The list reloads
            // only when the returned intent has orderPaymentResultFlag set to true; a cancelled
            // result, missing data or a false flag leaves the list as it is.
            if (result.data!!.getBooleanExtra("orderPaymentResultFlag", false)) {
                //确认购买成功，重新获取课程列表数据
                initData()
            }
        }
    }

    companion object {
        /**
         * newInstance writes these argument keys and initData reads them, so the two must stay in
         * step.
         */
        private const val KEY_COURSE_ID = "courseId"
        private const val KEY_COURSE_PRICE = "coursePrice"
        private const val KEY_COURSE_NAME = "courseName"

        /**
         * Use this factory rather than the constructor, so the three values live in the arguments
         * Bundle and survive fragment recreation.
         */
        fun newInstance(courseId: String, courseName: String, price: String): CourseListFragment {
            val courseListFragment = CourseListFragment()
            val bundle = Bundle()
            bundle.putString(KEY_COURSE_ID, courseId)
            bundle.putString(KEY_COURSE_NAME, courseName)
            bundle.putString(KEY_COURSE_PRICE, price)
            courseListFragment.arguments = bundle
            return courseListFragment
        }
    }
}
