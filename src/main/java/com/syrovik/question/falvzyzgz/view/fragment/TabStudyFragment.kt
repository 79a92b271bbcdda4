/*
 * Shows the study tab: a banner list followed by a course list in one RecyclerView. initData
 * builds both adapters before starting the banner request, because that request's callback writes
 * into bannerAdapter. Courses reload when the second-level subject changes, either through the
 * MainActivity listener callback or in onResume from MainActivity.currentSecondKeMu. Tapping a
 * course serializes it with Gson and opens CourseDetailActivity with that JSON.
 */
package com.syrovik.question.falvzyzgz.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.databinding.FragmentTabStudyBinding
import com.syrovik.question.falvzyzgz.entity.KeMuBean
import com.syrovik.question.falvzyzgz.network.CommonNetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.NetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.BannerBean
import com.syrovik.question.falvzyzgz.network.entity.KeMuCourseBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.AESUtils
import com.syrovik.question.falvzyzgz.utils.LogUtils
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.activity.CourseDetailActivity
import com.syrovik.question.falvzyzgz.view.activity.MainActivity
import com.syrovik.question.falvzyzgz.view.adapter.BannerAdapter
import com.syrovik.question.falvzyzgz.view.adapter.StudyCourseAdapter
import com.syrovik.question.falvzyzgz.view.base.BaseFragment
import okhttp3.ResponseBody
import java.util.HashMap

class TabStudyFragment : BaseFragment<FragmentTabStudyBinding>(), MainActivity.IKeMuChangedListener {

    /**
     * Only read in this class, so every course request sends classType "0".
     */
    private var courseType = 0
    /**
     * Holds the type code of the last second-level subject received by onSecondKeMuChanged or
     * onResume.
     */
    private var defaultKeMuTypeCode = ""
    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var courseAdapter: StudyCourseAdapter

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabStudyBinding {
        return FragmentTabStudyBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // Must run before initBanner: the banner callback calls bannerAdapter.setList, and reading
        // a lateinit adapter before it is assigned throws.
        initRecyclerView()
        initBanner()
        binding.rlTabStudyTitle.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Asks the host activity to show its subject popup anchored to the title; the cast
            // throws if the host is not MainActivity.
            R.id.rlTabStudyTitle -> {
                (requireActivity() as MainActivity).showKeMuPopup(binding.rlTabStudyTitle)
            }
        }
    }

    private fun initBanner() {
        getBanner()
    }

    private fun initRecyclerView() {
        binding.rvTabStudy.layoutManager = LinearLayoutManager(requireContext())
        bannerAdapter = BannerAdapter(R.layout.item_home_page_type_banner)
        courseAdapter = StudyCourseAdapter(R.layout.item_tab_study_course)
        // ConcatAdapter places every banner item first and every course item after it, so banners
        // always sit above the courses.
        binding.rvTabStudy.adapter = ConcatAdapter(bannerAdapter, courseAdapter)
        courseAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as KeMuCourseBean
            // The whole course bean becomes one JSON string so it can be passed as a plain String
            // extra.
            val json = Gson().toJson(item)
            skipToCourseDetailsPage(json)
        }
    }

    /**
     * 跳转到课程详情界面
     * @param course : String
     */
    fun skipToCourseDetailsPage(course: String) {
        // context is null once the fragment is detached, and then no activity is started.
        context?.let {
            val intent = Intent(it, CourseDetailActivity::class.java)
            intent.putExtra("courseDataJsonString", course)
            startActivity(intent)
        }
    }

    /**
     * 获取课程列表
     */
    private fun getCourseList() {
        val map = HashMap<String, String>()
        // The subject code comes from the cached preference, not from the KeMuBean passed to
        // onSecondKeMuChanged.
        map["kmCode"] = PreferenceUtils.getInstance().cacheKeMuCode
        map["classType"] = courseType.toString()
        NetworkRequestUtils.getInstance().relationActivity(requireActivity()).getService(APIService::class.java).getCourseList(map)
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<List<KeMuCourseBean>>>() {
                override fun onSuccess(data: BaseBean<List<KeMuCourseBean>>) {
                    LogUtils.logInfo("result: ${Gson().toJson(data)}")
                    // When success is false the current list stays unchanged and no message is
                    // shown.
                    if (data.success) {
                        courseAdapter.setList(data.data)
                    }
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    e.msg.toast()
                }
            }))
        // Sends the same parameter map a second time; this response is only logged as raw text.
        NetworkRequestUtils.getInstance().relationActivity(requireActivity()).getService(APIService::class.java).getCourseListTemp(map)
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<ResponseBody>() {
                override fun onSuccess(data: ResponseBody) {
                    // string() reads the response body to its end, so the body can only be read
                    // this way once.
                    LogUtils.logInfo("result: ${data.string()}")
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    e.msg.toast()
                }
            }))
    }

    /**
     * 获取学习界面的轮播图
     */
    private fun getBanner() {
        // Goes through CommonNetworkRequestUtils for the service but uses the NetworkRequestUtils
        // thread-switching transform.
        CommonNetworkRequestUtils.getInstance().relationActivity(requireActivity()).getService(APIService::class.java).getBanner("dsfks_shangke_banner")
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<List<BannerBean>>?>() {
                override fun onSuccess(data: BaseBean<List<BannerBean>>?) {
                    // A null body is ignored, leaving the banner list unchanged.
                    if (data == null) return
                    if (data.success) {
                        bannerAdapter.setList(data.data)
                    }
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    e.msg.toast()
                }
            }))
    }

    override fun onSecondKeMuChanged(keMuBean: KeMuBean) {
        // typeDesc holds encoded text and is decoded with AESUtils before it is shown.
        binding.tvTabStudyTitle.text = AESUtils.decode(keMuBean.typeDesc)// 更改二级科目标题
        defaultKeMuTypeCode = keMuBean.typeCode
        getCourseList()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the list if MainActivity has a current subject; if it is null,
        // neither the title nor the list changes. A subject change followed by a resume therefore
        // requests the list twice.
        val currentSecondKeMu = (requireActivity() as MainActivity).currentSecondKeMu
        currentSecondKeMu?.let {
            binding.tvTabStudyTitle.text = AESUtils.decode(currentSecondKeMu.typeDesc)// 更改二级科目标题
            defaultKeMuTypeCode = currentSecondKeMu.typeCode
            getCourseList()
        }
    }
}
