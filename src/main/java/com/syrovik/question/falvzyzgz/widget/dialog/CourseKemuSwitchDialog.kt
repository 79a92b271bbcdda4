/*
 * Lets the user pick another course within the cached subject. On creation it requests the course
 * list for that subject code and shows it with the current course highlighted. On a tap it saves
 * the chosen course as JSON in preferences, closes and notifies the listener. Call setCourse
 * before the list arrives, because rows read course when they bind. The listener is read only at
 * tap time.
 */
package com.syrovik.question.falvzyzgz.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.syrovik.question.falvzyzgz.R
import com.syrovik.question.falvzyzgz.network.NetworkRequestUtils
import com.syrovik.question.falvzyzgz.network.api.APIService
import com.syrovik.question.falvzyzgz.network.base.BaseObserver
import com.syrovik.question.falvzyzgz.network.entity.KeMuCourseBean
import com.syrovik.question.falvzyzgz.network.entity.base.BaseBean
import com.syrovik.question.falvzyzgz.network.exception.HandleHttpException
import com.syrovik.question.falvzyzgz.utils.PreferenceUtils
import com.syrovik.question.falvzyzgz.utils.toast
import com.syrovik.question.falvzyzgz.view.base.BaseActivity
import com.syrovik.question.falvzyzgz.view.helper.ACommonConfirmMode

/**
 * 课程详情：切换当前科目下的课程
 */
class CourseKemuSwitchDialog private constructor(private val activity: BaseActivity<*>) : Dialog(activity) {

    companion object {
        /**
         * The constructor is private, so instances come only from here and are configured through
         * the chainable setters.
         */
        fun create(activity: BaseActivity<*>) = CourseKemuSwitchDialog(activity)
    }

    private var listener: ACommonConfirmMode? = null
    private var course: KeMuCourseBean? = null
    /**
     * Created with the dialog, so the click handler and the network callback share one list.
     */
    private val adapter = CourseNameAdapter()

    fun setListener(listener: ACommonConfirmMode): CourseKemuSwitchDialog {
        this.listener = listener
        return this
    }

    fun setCourse(course: KeMuCourseBean): CourseKemuSwitchDialog {
        this.course = course
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_answer_course_kemu)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rvCourseNameList = findViewById<RecyclerView>(R.id.rvCouseNameList)
        rvCourseNameList.layoutManager = LinearLayoutManager(context)
        rvCourseNameList.adapter = adapter
        // The choice is written to preferences before dismissing and notifying, so the listener
        // can already read the new course.
        adapter.setOnItemClickListener { _, _, position ->
            PreferenceUtils.getInstance().courseDetail = Gson().toJson(adapter.data[position])
            dismiss()
            listener?.onConfirm()
        }
        // The list stays empty until the reply arrives. A failed request leaves it empty and shows
        // a toast.
        getCourseList()
    }

    private fun getCourseList() {
        val map = HashMap<String, String>()
        map["kmCode"] = PreferenceUtils.getInstance().cacheKeMuCode
        map["classType"] = "0"
        NetworkRequestUtils.getInstance().relationActivity(activity).getService(APIService::class.java).getCourseList(map)
            .compose(NetworkRequestUtils.getInstance().schedulersTransform(object : BaseObserver<BaseBean<List<KeMuCourseBean>>>() {
                override fun onSuccess(data: BaseBean<List<KeMuCourseBean>>) {
                    if (data.success) {
                        // setList replaces whatever rows were shown before.
                        adapter.setList(data.data)
                    } else {
                        toast(data.msg)
                    }
                }

                override fun onFail(e: HandleHttpException.ResponseException) {
                    toast(e.msg)
                }
            }))
    }

    /**
     * Declared inner so convert can read the dialog's course. A row is red when its classParentId
     * equals the current course's and dark grey otherwise, so every course sharing that parent id
     * is highlighted.
     */
    private inner class CourseNameAdapter : BaseQuickAdapter<KeMuCourseBean, BaseViewHolder>(R.layout.item_tab_study_course_swtich) {
        override fun convert(holder: BaseViewHolder, item: KeMuCourseBean) {
            holder.setText(R.id.tvCourseName, item.classAsName)
            holder.setTextColor(R.id.tvCourseName,
                Color.parseColor(if (item.classParentId == course?.classParentId) "#FE3E4F" else "#333333"))
        }
    }
}
